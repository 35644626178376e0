/*
 * Connects C_UserInfoActivity's annotated fields to their views and sends clicks on the five
 * editable rows to onViewClicked. The constructor looks up each view under the given root and
 * assigns the typed field. For each row it also attaches a debouncing click listener and keeps the
 * row in a field of its own. unbind reverses this: it clears the activity's view fields, detaches
 * the row listeners and drops every reference, and it may run only once per binding.
 */
package com.evvinia.tourist.correcting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;

public class C_UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value afterwards marks the binding as already released.
     */
    private C_UserInfoActivity target;

    /**
     * Each of these five fields holds one clickable row, so unbind can remove that row's listener
     * after the activity's fields have been cleared.
     */
    private View view2131296412;

    private View view2131296413;

    private View view2131296410;

    private View view2131296414;

    private View view2131296411;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * activity layout.
     */
    public C_UserInfoActivity_ViewBinding(C_UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public C_UserInfoActivity_ViewBinding(final C_UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with a message naming the field when the id is absent or
        // the view has another type, so a layout mismatch shows up at bind time.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CustomToolbar.class);
        target.cUserInfoIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.cUserInfo_iv_headIcon, "field 'cUserInfoIvHeadIcon'", ImageView.class);
        // Each row is looked up once and reused for both the field and the listener; the
        // description string names both the field and the handler for the error message.
        view = Utils.findRequiredView(source, R.id.cUserInfo_ll_head, "field 'cUserInfoLlHead' and method 'onViewClicked'");
        target.cUserInfoLlHead = Utils.castView(view, R.id.cUserInfo_ll_head, "field 'cUserInfoLlHead'", LinearLayout.class);
        view2131296412 = view;
        // DebouncingOnClickListener drops a click that follows right after another, so a double
        // tap opens one dialog or picker, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cUserInfoTvName = Utils.findRequiredViewAsType(source, R.id.cUserInfo_tv_name, "field 'cUserInfoTvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cUserInfo_ll_name, "field 'cUserInfoLlName' and method 'onViewClicked'");
        target.cUserInfoLlName = Utils.castView(view, R.id.cUserInfo_ll_name, "field 'cUserInfoLlName'", LinearLayout.class);
        view2131296413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cUserInfoTvSex = Utils.findRequiredViewAsType(source, R.id.cUserInfo_tv_sex, "field 'cUserInfoTvSex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cUserInfo_ll_sex, "field 'cUserInfoLlSex' and method 'onViewClicked'");
        target.cUserInfoLlSex = Utils.castView(view, R.id.cUserInfo_ll_sex, "field 'cUserInfoLlSex'", LinearLayout.class);
        view2131296414 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cUserInfoTvAge = Utils.findRequiredViewAsType(source, R.id.cUserInfo_tv_birthday, "field 'cUserInfoTvAge'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cUserInfo_ll_birthday, "field 'cUserInfoLlAge' and method 'onViewClicked'");
        target.cUserInfoLlAge = Utils.castView(view, R.id.cUserInfo_ll_birthday, "field 'cUserInfoLlAge'", LinearLayout.class);
        view2131296411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cUserInfoTvAddress = Utils.findRequiredViewAsType(source, R.id.cUserInfo_tv_address, "field 'cUserInfoTvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cUserInfo_ll_address, "field 'cUserInfoLlAddress' and method 'onViewClicked'");
        target.cUserInfoLlAddress = Utils.castView(view, R.id.cUserInfo_ll_address, "field 'cUserInfoLlAddress'", LinearLayout.class);
        view2131296410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        C_UserInfoActivity target = this.target;
        // A second call to unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.cUserInfoIvHeadIcon = null;
        target.cUserInfoLlHead = null;
        target.cUserInfoTvName = null;
        target.cUserInfoLlName = null;
        target.cUserInfoTvSex = null;
        target.cUserInfoLlSex = null;
        target.cUserInfoTvAge = null;
        target.cUserInfoLlAge = null;
        target.cUserInfoTvAddress = null;
        target.cUserInfoLlAddress = null;

        // Removing the listeners means the rows no longer hold the anonymous listeners, which
        // reference the activity.
        view2131296412.setOnClickListener(null);
        view2131296412 = null;
        view2131296413.setOnClickListener(null);
        view2131296413 = null;
        view2131296414.setOnClickListener(null);
        view2131296414 = null;
        view2131296411.setOnClickListener(null);
        view2131296411 = null;
        view2131296410.setOnClickListener(null);
        view2131296410 = null;
    }
}
