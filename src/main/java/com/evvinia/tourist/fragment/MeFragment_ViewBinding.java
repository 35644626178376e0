/*
 * Connects MeFragment to its layout. The constructor finds each view by id, assigns it to the
 * fragment's matching field and, for the twelve clickable views, keeps a reference and installs a
 * listener that forwards to onViewClicked. unbind reverses this exactly once, clearing the twenty
 * fragment fields and removing every listener so the views no longer reference the fragment.
 */
package com.evvinia.tourist.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.NiceImageView;
import com.evvinia.tourist.customview.StateButton;

public class MeFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and doubles as the marker that bindings were already released.
     */
    private MeFragment target;

    /**
     * Each clickable view is held here only so unbind can remove its listener after the fragment's
     * own fields are cleared.
     */
    private View view2131297085;
    private View view2131297152;
    private View view2131297181;
    private View view2131298057;
    private View view2131297432;
    private View view2131297073;
    private View view2131297062;
    private View view2131297198;
    private View view2131297194;
    private View view2131297167;
    private View view2131296765;
    private View view2131297431;

    /**
     * source must be the root of MeFragment's layout; a missing id throws IllegalStateException
     * naming the field, and a view of the wrong type fails in castView.
     */
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the exception message when the view is absent.
        view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon' and method 'onViewClicked'");
        target.ivUserIcon = Utils.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'", NiceImageView.class);
        view2131297085 = view;
        // All twelve listeners call the same onViewClicked, which tells them apart by view id; the
        // debouncing listener drops a repeated click before the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without a click handler are found and cast in one call and are not kept for
        // unbinding.
        target.tvMyFavorite = Utils.findRequiredViewAsType(source, R.id.tv_my_favorite, "field 'tvMyFavorite'", TextView.class);
        view = Utils.findRequiredView(source, R.id.litle_note_tv, "field 'litle_note_tv' and method 'onViewClicked'");
        target.litle_note_tv = Utils.castView(view, R.id.litle_note_tv, "field 'litle_note_tv'", TextView.class);
        view2131297152 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These three counters are filled by diaryStatisticSuccess and are not clickable.
        target.all_good_tv = Utils.findRequiredViewAsType(source, R.id.all_good_tv, "field 'all_good_tv'", TextView.class);
        target.all_collect_tv = Utils.findRequiredViewAsType(source, R.id.all_collect_tv, "field 'all_collect_tv'", TextView.class);
        target.all_comment_tv = Utils.findRequiredViewAsType(source, R.id.all_comment_tv, "field 'all_comment_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_record, "field 'llRecord' and method 'onViewClicked'");
        target.llRecord = Utils.castView(view, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
        view2131297181 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Written in onResume and hidden while logged out.
        target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_draft, "field 'tvDraft' and method 'onViewClicked'");
        target.tvDraft = Utils.castView(view, R.id.tv_draft, "field 'tvDraft'", TextView.class);
        view2131298057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // Clickable; opens ScenicHomepageActivity when logged in.
        view = Utils.findRequiredView(source, R.id.rl_my_favorite, "field 'rlMyFavorite' and method 'onViewClicked'");
        target.rlMyFavorite = Utils.castView(view, R.id.rl_my_favorite, "field 'rlMyFavorite'", RelativeLayout.class);
        view2131297432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Field rlMyOrder takes the ll_my_order view as a LinearLayout and gets no click handler;
        // the order screen opens from rl_my_all_order instead.
        target.rlMyOrder = Utils.findRequiredViewAsType(source, R.id.ll_my_order, "field 'rlMyOrder'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
        target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
        view2131297073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
        target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        view2131297062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Not clickable; loadBackground sets its background from a loaded bitmap.
        target.rlBackground = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rlBackground'", RelativeLayout.class);
        // This and the next two order shortcuts each open their own order activity through
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_unpaid, "field 'llUnpaid' and method 'onViewClicked'");
        target.llUnpaid = Utils.castView(view, R.id.ll_unpaid, "field 'llUnpaid'", LinearLayout.class);
        view2131297198 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_to_travel, "field 'llToTravel' and method 'onViewClicked'");
        target.llToTravel = Utils.castView(view, R.id.ll_to_travel, "field 'llToTravel'", LinearLayout.class);
        view2131297194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_evaluate, "field 'llEvaluate' and method 'onViewClicked'");
        target.llEvaluate = Utils.castView(view, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
        view2131297167 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Listener installed even though the click switch takes no action for it when logged in.
        view = Utils.findRequiredView(source, R.id.go_login_btn, "field 'go_login_btn' and method 'onViewClicked'");
        target.go_login_btn = Utils.castView(view, R.id.go_login_btn, "field 'go_login_btn'", StateButton.class);
        view2131296765 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Last binding; after this every field used in onResume is non-null.
        view = Utils.findRequiredView(source, R.id.rl_my_all_order, "field 'rlMyAllOrder' and method 'onViewClicked'");
        target.rlMyAllOrder = Utils.castView(view, R.id.rl_my_all_order, "field 'rlMyAllOrder'", RelativeLayout.class);
        view2131297431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MeFragment target = this.target;
        // A second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a failure below still leaves the binder marked as released.
        this.target = null;

        // Nulling the fragment's fields lets the destroyed view hierarchy be collected while the
        // fragment instance lives on.
        target.ivUserIcon = null;
        target.tvMyFavorite = null;
        target.litle_note_tv = null;
        target.all_good_tv = null;
        target.all_collect_tv = null;
        target.all_comment_tv = null;
        target.llRecord = null;
        target.tvIntroduction = null;
        target.tvDraft = null;
        target.tvName = null;
        target.rlMyFavorite = null;
        target.rlMyOrder = null;
        target.ivSetting = null;
        target.ivMessage = null;
        target.rlBackground = null;
        target.llUnpaid = null;
        target.llToTravel = null;
        target.llEvaluate = null;
        target.go_login_btn = null;
        target.rlMyAllOrder = null;

        // Each listener is removed before the reference is dropped, so a late click cannot reach
        // the fragment.
        view2131297085.setOnClickListener(null);
        view2131297085 = null;
        view2131297152.setOnClickListener(null);
        view2131297152 = null;
        view2131297181.setOnClickListener(null);
        view2131297181 = null;
        view2131298057.setOnClickListener(null);
        view2131298057 = null;
        view2131297432.setOnClickListener(null);
        view2131297432 = null;
        view2131297073.setOnClickListener(null);
        view2131297073 = null;
        view2131297062.setOnClickListener(null);
        view2131297062 = null;
        view2131297198.setOnClickListener(null);
        view2131297198 = null;
        view2131297194.setOnClickListener(null);
        view2131297194 = null;
        view2131297167.setOnClickListener(null);
        view2131297167 = null;
        view2131296765.setOnClickListener(null);
        view2131296765 = null;
        view2131297431.setOnClickListener(null);
        view2131297431 = null;
    }
}
