/*
 * Connects the release screen's views to SelfTourReleaseActivity fields and hooks up click
 * handling. The constructor looks up each view by id and casts it into the matching activity
 * field. For the preview button, the two next buttons and the three step labels, it also keeps the
 * view and attaches a debouncing listener that passes the tapped view to target.onViewClicked. The
 * toolbar, view pager and step bar are only assigned to fields. unbind() may run only once: it
 * nulls the activity fields, then detaches and drops the six kept views.
 */
package com.evvinia.tourist.activity.selftour;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.NoScrollViewPager;
import com.evvinia.tourist.customview.StageProgressLayout;

/**
 * Binds the views of SelfTourReleaseActivity; the next, preview and step title views all go to
 * onViewClicked(View), which switches between the three release steps. unbind() clears them again.
 */
public class SelfTourReleaseActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and read first in unbind(), which treats null here as a sign that
     * unbinding already happened.
     */
    private SelfTourReleaseActivity target;

    /**
     * These six clickable views are kept only so unbind() can remove the listeners attached to
     * them.
     */
    private View viewBtnNext2;
    private View viewBtnNext3;
    private View viewBtnPreview;
    private View viewStepOne;
    private View viewStepTwo;
    private View viewStepThree;

    /**
     * Uses the window's decor view as the search root, so every id must exist somewhere in the
     * activity's inflated content.
     */
    public SelfTourReleaseActivity_ViewBinding(SelfTourReleaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelfTourReleaseActivity_ViewBinding(final SelfTourReleaseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
        // id is absent or the view is not of the given class. A layout change therefore fails at
        // bind time instead of later.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.selftourRelease_toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.selftourRelease_viewPager, "field 'mViewPager'", NoScrollViewPager.class);
        // The view is found untyped first because it serves both as the field value and as the
        // click source; castView then checks that it is a Button.
        view = Utils.findRequiredView(source, R.id.selftourRelease_btn_preview, "field 'mBtnPreview' and method 'onViewClicked'");
        target.mBtnPreview = Utils.castView(view, R.id.selftourRelease_btn_preview, "field 'mBtnPreview'", Button.class);
        viewBtnPreview = view;
        // DebouncingOnClickListener drops any click that arrives before the previous debounced
        // click's re-enable has run on the main thread, so a double tap does not run onViewClicked
        // twice. The view is passed through so the handler can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.selftourReleaseStepBar = Utils.findRequiredViewAsType(source, R.id.selftourRelease_stepBar, "field 'selftourReleaseStepBar'", StageProgressLayout.class);
        view = Utils.findRequiredView(source, R.id.selftourRelease_btn_next2, "field 'mBtnNext2' and method 'onViewClicked'");
        target.mBtnNext2 = Utils.castView(view, R.id.selftourRelease_btn_next2, "field 'mBtnNext2'", Button.class);
        viewBtnNext2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.selftourRelease_btn_next3, "field 'mBtnNext3' and method 'onViewClicked'");
        target.mBtnNext3 = Utils.castView(view, R.id.selftourRelease_btn_next3, "field 'mBtnNext3'", Button.class);
        viewBtnNext3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stepOne, "field 'stepOne' and method 'onViewClicked'");
        target.stepOne = Utils.castView(view, R.id.stepOne, "field 'stepOne'", TextView.class);
        viewStepOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stepTwo, "field 'stepTwo' and method 'onViewClicked'");
        target.stepTwo = Utils.castView(view, R.id.stepTwo, "field 'stepTwo'", TextView.class);
        viewStepTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stepThree, "field 'stepThree' and method 'onViewClicked'");
        target.stepThree = Utils.castView(view, R.id.stepThree, "field 'stepThree'", TextView.class);
        viewStepThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelfTourReleaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All nine view fields are cleared so the activity keeps no view references after
        // unbinding.
        target.mToolbar = null;
        target.mViewPager = null;
        target.mBtnPreview = null;
        target.selftourReleaseStepBar = null;
        target.mBtnNext2 = null;
        target.mBtnNext3 = null;
        target.stepOne = null;
        target.stepTwo = null;
        target.stepThree = null;

        // Listeners hold the target, so they are removed to let it be collected after unbind.
        viewBtnNext2.setOnClickListener(null);
        viewBtnNext2 = null;
        viewBtnNext3.setOnClickListener(null);
        viewBtnNext3 = null;
        viewBtnPreview.setOnClickListener(null);
        viewBtnPreview = null;
        viewStepOne.setOnClickListener(null);
        viewStepOne = null;
        viewStepTwo.setOnClickListener(null);
        viewStepTwo = null;
        viewStepThree.setOnClickListener(null);
        viewStepThree = null;
    }
}
