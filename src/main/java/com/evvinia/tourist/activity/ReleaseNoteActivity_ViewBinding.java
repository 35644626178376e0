/*
 * Looks up the views of a ReleaseNoteActivity inside a root view, stores each one in the
 * activity's fields, and forwards clicks on the release button and the city row to the activity's
 * onViewClicked(View). The constructor does all the binding at once, and unbind undoes it. unbind
 * may run only once: it clears target first, so a second call throws. The two clickable views are
 * also held here so that their listeners can be removed on unbind.
 */
package com.evvinia.tourist.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.StateButton;
import com.evvinia.tourist.customview.TagsEditText;

public class ReleaseNoteActivity_ViewBinding implements Unbinder {
    private ReleaseNoteActivity target;

    /**
     * Held only so that unbind can detach their click listeners; the views that are bound without
     * a click need no handle here.
     */
    private View view7f09008a;
    private View view7f090388;

    public ReleaseNoteActivity_ViewBinding(ReleaseNoteActivity target) {
        // Uses the window's decor view as the root, so every id below is searched for in the
        // activity's whole view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public ReleaseNoteActivity_ViewBinding(final ReleaseNoteActivity target, View source) {
        this.target = target;

        View view;
        // If the id is absent, findRequiredView fails with an error built from this description
        // string; castView then checks that the view really is a StateButton.
        view = Utils.findRequiredView(source, R.id.bt_release, "field 'btRelease' and method 'onViewClicked'");
        target.btRelease = Utils.castView(view, R.id.bt_release, "field 'btRelease'", StateButton.class);
        view7f09008a = view;
        // The debouncing listener filters out repeated rapid clicks and passes the clicked view
        // on, so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar_new, "field 'titleBar'", Toolbar.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.etCategory = Utils.findRequiredViewAsType(source, R.id.et_category, "field 'etCategory'", TagsEditText.class);
        target.etShare = Utils.findRequiredViewAsType(source, R.id.et_share, "field 'etShare'", EditText.class);
        target.ivNote = Utils.findRequiredViewAsType(source, R.id.iv_note, "field 'ivNote'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
        target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
        view7f090388 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReleaseNoteActivity target = this.target;
        // Guards against a second unbind: target is set to null just below, so a later call finds
        // null here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btRelease = null;
        target.tvRelease = null;
        target.titleBar = null;
        target.etTitle = null;
        target.tvCity = null;
        target.etCategory = null;
        target.etShare = null;
        target.ivNote = null;
        target.llCity = null;

        // Removing the listeners drops the anonymous classes' hold on the activity, whose fields
        // were already cleared above.
        view7f09008a.setOnClickListener(null);
        view7f09008a = null;
        view7f090388.setOnClickListener(null);
        view7f090388 = null;
    }
}
