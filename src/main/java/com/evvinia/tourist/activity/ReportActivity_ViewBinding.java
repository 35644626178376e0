/*
 * Finds the views of a ReportActivity in a root view, assigns them to the activity's fields, and
 * attaches click listeners to three of them. Clicks on the submit button and the contact-type text
 * go to onViewClicked(View), which switches on the view id. Clicks on the help row go to the
 * no-argument onViewClicked overload. unbind clears the fields and the listeners and may run only
 * once.
 */
package com.evvinia.tourist.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.StateButton;

public class ReportActivity_ViewBinding implements Unbinder {
    private ReportActivity target;

    /**
     * The three clickable views, held so that unbind can remove their listeners.
     */
    private View view7f09008b;
    private View view7f090386;
    private View view7f09047f;

    public ReportActivity_ViewBinding(ReportActivity target) {
        // Binds against the window's decor view, so each id must exist somewhere in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public ReportActivity_ViewBinding(final ReportActivity target, View source) {
        this.target = target;

        View view;
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        // If the id is missing, the description string names the field and the method in the
        // resulting error.
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
        target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", StateButton.class);
        view7f09008b = view;
        // Debounced listener: it ignores rapid repeat clicks and forwards the clicked view so the
        // activity can tell the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CustomToolbar.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_call_help, "field 'llCallHelp' and method 'onViewClicked'");
        target.llCallHelp = Utils.castView(view, R.id.ll_call_help, "field 'llCallHelp'", LinearLayout.class);
        view7f090386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the overload without a view argument, which opens the dialer.
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.report_tv_selectContactType, "field 'reportTvSelectContactType' and method 'onViewClicked'");
        target.reportTvSelectContactType = Utils.castView(view, R.id.report_tv_selectContactType, "field 'reportTvSelectContactType'", TextView.class);
        view7f09047f = view;
        // Shares onViewClicked(View) with the submit button; the activity picks the dialog branch
        // by this view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReportActivity target = this.target;
        // A second call finds target already set to null below and throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;
        target.btSubmit = null;
        target.rvImage = null;
        target.titleBar = null;
        target.etPhone = null;
        target.llCallHelp = null;
        target.reportTvSelectContactType = null;

        // Removing the listeners ends the anonymous classes' hold on the activity after its fields
        // have been nulled.
        view7f09008b.setOnClickListener(null);
        view7f09008b = null;
        view7f090386.setOnClickListener(null);
        view7f090386 = null;
        view7f09047f.setOnClickListener(null);
        view7f09047f = null;
    }
}
