/*
 * Binds a self-tour release fragment's views from a root view by resource id into the fragment's
 * fields, and routes taps on four of them to the fragment's onViewClicked. The constructor does
 * all lookups and listener wiring in one pass; unbind() undoes it by clearing the fragment's view
 * fields, detaching the four listeners and dropping its own references. The target field is the
 * shared state that marks a live binding, so unbind() works once and throws on any later call.
 */
package com.evvinia.tourist.fragment.selftour;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.RightFlowLayout;

/**
 * Implements ButterKnife's Unbinder so the owner can keep this object and release the views
 * through unbind() when they are torn down.
 */
public class SelfTourReleaseStepOneFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind(); null means the bindings are already gone.
     */
    private SelfTourReleaseStepOneFragment target;

    /**
     * These four clickable views are kept only so unbind() can remove the listeners it attached;
     * without them the views would keep calling into the fragment.
     */
    private View view7f09056b;
    private View view7f09056d;
    private View view7f090567;
    private View view7f090569;

    /**
     * Each Utils lookup searches under source, and the quoted description is the text ButterKnife
     * uses in its error if the required view is missing or not of the expected type, so a layout
     * change fails here rather than later with a null field.
     */
    public SelfTourReleaseStepOneFragment_ViewBinding(final SelfTourReleaseStepOneFragment target, View source) {
        this.target = target;

        // Reused for each of the four clickable views: it is found once untyped, cast into the
        // fragment's field, kept in a view7f field and then given a listener.
        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.selftourReleaseStepOne_tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvChufadiTitle = Utils.findRequiredViewAsType(source, R.id.selftourReleaseStepOne_tv_chufadi_title, "field 'mTvChufadiTitle'", TextView.class);
        // Looked up untyped instead of with findRequiredViewAsType because the same View is needed
        // both for the typed field and for the listener.
        view = Utils.findRequiredView(source, R.id.selftourReleaseStepOne_tv_chufadi, "field 'mTvChufadi' and method 'onViewClicked'");
        target.mTvChufadi = Utils.castView(view, R.id.selftourReleaseStepOne_tv_chufadi, "field 'mTvChufadi'", TextView.class);
        view7f09056b = view;
        // The debouncing listener filters out rapid repeat taps, so a quick double tap does not
        // reach the fragment twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view through, so a single fragment method serves all four
                // clickable views.
                target.onViewClicked(p0);
            }
        });
        target.mTvXingchengdianTitle = Utils.findRequiredViewAsType(source, R.id.selftourReleaseStepOne_tv_xingchengdian_title, "field 'mTvXingchengdianTitle'", TextView.class);
        target.mTvChuyoushijianTitle = Utils.findRequiredViewAsType(source, R.id.selftourReleaseStepOne_tv_chuyoushijian_title, "field 'mTvChuyoushijianTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.selftourReleaseStepOne_tv_chuyoushijian, "field 'mTvChuyoushijian' and method 'onViewClicked'");
        target.mTvChuyoushijian = Utils.castView(view, R.id.selftourReleaseStepOne_tv_chuyoushijian, "field 'mTvChuyoushijian'", TextView.class);
        view7f09056d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvBaomingjiezhiTitle = Utils.findRequiredViewAsType(source, R.id.selftourReleaseStepOne_tv_baomingjiezhi_title, "field 'mTvBaomingjiezhiTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.selftourReleaseStepOne_tv_baomingjiezhi, "field 'mTvBaomingjiezhi' and method 'onViewClicked'");
        target.mTvBaomingjiezhi = Utils.castView(view, R.id.selftourReleaseStepOne_tv_baomingjiezhi, "field 'mTvBaomingjiezhi'", TextView.class);
        view7f090567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvChengtuanrenshuTitle = Utils.findRequiredViewAsType(source, R.id.selftourReleaseStepOne_tv_chengtuanrenshu_title, "field 'mTvChengtuanrenshuTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.selftourReleaseStepOne_tv_chengtuanrenshu, "field 'mTvChengtuanrenshu' and method 'onViewClicked'");
        target.mTvChengtuanrenshu = Utils.castView(view, R.id.selftourReleaseStepOne_tv_chengtuanrenshu, "field 'mTvChengtuanrenshu'", TextView.class);
        view7f090569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvDanrenfeiyongTitle = Utils.findRequiredViewAsType(source, R.id.selftourReleaseStepOne_tv_danrenfeiyong_title, "field 'mTvDanrenfeiyongTitle'", TextView.class);
        // The only EditText bound here; the remaining fields are TextViews, CheckBoxes, a Group
        // and a RightFlowLayout.
        target.mEtDanrenfeiyong = Utils.findRequiredViewAsType(source, R.id.selftourReleaseStepOne_et_danrenfeiyong, "field 'mEtDanrenfeiyong'", EditText.class);
        target.mCbTuancan = Utils.findRequiredViewAsType(source, R.id.selftourReleaseStepOne_cb_tuancan, "field 'mCbTuancan'", CheckBox.class);
        target.mCbJiaotong = Utils.findRequiredViewAsType(source, R.id.selftourReleaseStepOne_cb_jiaotong, "field 'mCbJiaotong'", CheckBox.class);
        target.mCbZhusu = Utils.findRequiredViewAsType(source, R.id.selftourReleaseStepOne_cb_zhusu, "field 'mCbZhusu'", CheckBox.class);
        target.mCbMenpiao = Utils.findRequiredViewAsType(source, R.id.selftourReleaseStepOne_cb_menpiao, "field 'mCbMenpiao'", CheckBox.class);
        target.mCbBaoxian = Utils.findRequiredViewAsType(source, R.id.selftourReleaseStepOne_cb_baoxian, "field 'mCbBaoxian'", CheckBox.class);
        target.mCbQita = Utils.findRequiredViewAsType(source, R.id.selftourReleaseStepOne_cb_qita, "field 'mCbQita'", CheckBox.class);
        // A ConstraintLayout Group, whose visibility setting is applied to all views it
        // references.
        target.mGroupFeeInfo = Utils.findRequiredViewAsType(source, R.id.selftourReleaseStepOne_group_feeInfo, "field 'mGroupFeeInfo'", Group.class);
        target.mFlXingchengdian = Utils.findRequiredViewAsType(source, R.id.selftourReleaseStepOne_fl_xingchengdian, "field 'mFlXingchengdian'", RightFlowLayout.class);
        target.mToastChuyoushijian = Utils.findRequiredViewAsType(source, R.id.selftourReleaseStepOne_toast_chuyoushijian, "field 'mToastChuyoushijian'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the fragment's fields are reset.
        SelfTourReleaseStepOneFragment target = this.target;
        // Guards against a second unbind(), which would otherwise find the view7f fields null and
        // fail less clearly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references stops the fragment from holding views after they are released;
        // fragment code that reads them afterwards gets null.
        target.mTvTitle = null;
        target.mTvChufadiTitle = null;
        target.mTvChufadi = null;
        target.mTvXingchengdianTitle = null;
        target.mTvChuyoushijianTitle = null;
        target.mTvChuyoushijian = null;
        target.mTvBaomingjiezhiTitle = null;
        target.mTvBaomingjiezhi = null;
        target.mTvChengtuanrenshuTitle = null;
        target.mTvChengtuanrenshu = null;
        target.mTvDanrenfeiyongTitle = null;
        target.mEtDanrenfeiyong = null;
        target.mCbTuancan = null;
        target.mCbJiaotong = null;
        target.mCbZhusu = null;
        target.mCbMenpiao = null;
        target.mCbBaoxian = null;
        target.mCbQita = null;
        target.mGroupFeeInfo = null;
        target.mFlXingchengdian = null;
        target.mToastChuyoushijian = null;

        // Each listener is removed before its reference is dropped, so the view no longer calls
        // back into the fragment.
        view7f09056b.setOnClickListener(null);
        view7f09056b = null;
        view7f09056d.setOnClickListener(null);
        view7f09056d = null;
        view7f090567.setOnClickListener(null);
        view7f090567 = null;
        view7f090569.setOnClickListener(null);
        view7f090569 = null;
    }
}
