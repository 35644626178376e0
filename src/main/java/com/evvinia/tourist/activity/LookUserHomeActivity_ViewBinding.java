/*
 * Binds the fields of a LookUserHomeActivity to the views in its layout and wires the back
 * button's clicks to the activity's onViewClicked. The constructor does all the lookups in one
 * pass, and unbind undoes them: it nulls every field and detaches the click listener. Binding
 * happens once per instance, and unbind may be called only once after it; a second call throws.
 * Every lookup is required, so a layout without any of these ids, or with a view of another class,
 * fails at construction.
 */
package com.evvinia.tourist.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.XCollapsingToolbarLayout;
import com.evvinia.tourist.customview.XTabLayout;

public class LookUserHomeActivity_ViewBinding implements Unbinder {
  private LookUserHomeActivity target;

  /**
   * The back button view is kept here so that unbind can remove its click listener; no other view
   * gets a listener.
   */
  private View view7f09043a;

  public LookUserHomeActivity_ViewBinding(LookUserHomeActivity target) {
    // The window's decor view is the search root, so every id in the activity's window can be
    // found; it only works once the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public LookUserHomeActivity_ViewBinding(final LookUserHomeActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not of the given class, and
    // the quoted description names the field in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CustomToolbar.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.editIv = Utils.findRequiredViewAsType(source, R.id.edit_iv, "field 'editIv'", ImageView.class);
    target.sexIv = Utils.findRequiredViewAsType(source, R.id.sex_iv, "field 'sexIv'", ImageView.class);
    target.llViewHeader = Utils.findRequiredViewAsType(source, R.id.ll_view_header, "field 'llViewHeader'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.personalCdUserCard = Utils.findRequiredViewAsType(source, R.id.personal_cd_userCard, "field 'personalCdUserCard'", CardView.class);
    View view;
    // The back button is fetched as a plain View first because it is both a field and a click
    // source, which is why the description names the field and the method.
    view = Utils.findRequiredView(source, R.id.personal_toolBar_iv_back, "field 'personalToolBarIvBack' and method 'onViewClicked'");
    target.personalToolBarIvBack = Utils.castView(view, R.id.personal_toolBar_iv_back, "field 'personalToolBarIvBack'", ImageView.class);
    view7f09043a = view;
    // The debouncing listener suppresses rapid repeat clicks, so a burst of taps reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.personalToolBarIvHead = Utils.findRequiredViewAsType(source, R.id.personal_toolBar_iv_head, "field 'personalToolBarIvHead'", ImageView.class);
    target.personalToolBarTvName = Utils.findRequiredViewAsType(source, R.id.personal_toolBar_tv_name, "field 'personalToolBarTvName'", TextView.class);
    target.personalToolBarIvEdit = Utils.findRequiredViewAsType(source, R.id.personal_toolBar_iv_edit, "field 'personalToolBarIvEdit'", ImageView.class);
    target.personalAppBar = Utils.findRequiredViewAsType(source, R.id.personal_appBar, "field 'personalAppBar'", AppBarLayout.class);
    target.mIvIMMessage = Utils.findRequiredViewAsType(source, R.id.personal_toolBar_iv_IMMessage, "field 'mIvIMMessage'", ImageView.class);
    target.personalToolBarIvPostbox = Utils.findRequiredViewAsType(source, R.id.personal_toolBar_iv_postbox, "field 'personalToolBarIvPostbox'", ImageView.class);
    target.personalToolBarIvSetting = Utils.findRequiredViewAsType(source, R.id.personal_toolBar_iv_setting, "field 'personalToolBarIvSetting'", ImageView.class);
    target.personalIvBackground = Utils.findRequiredViewAsType(source, R.id.personal_iv_background, "field 'personalIvBackground'", ImageView.class);
    // This field is filled with a plain View, so the lookup has no class check or cast.
    target.personalToolBarVLine = Utils.findRequiredView(source, R.id.personal_toolBar_v_line, "field 'personalToolBarVLine'");
    target.personalCardTvMyStrokeTitle = Utils.findRequiredViewAsType(source, R.id.personalCard_tv_myStrokeTitle, "field 'personalCardTvMyStrokeTitle'", TextView.class);
    target.personalCardTvStrokeCollect = Utils.findRequiredViewAsType(source, R.id.personalCard_tv_strokeCollect, "field 'personalCardTvStrokeCollect'", TextView.class);
    target.personalCardTvStrokeIng = Utils.findRequiredViewAsType(source, R.id.personalCard_tv_strokeIng, "field 'personalCardTvStrokeIng'", TextView.class);
    target.personalCardTvStrokeEd = Utils.findRequiredViewAsType(source, R.id.personalCard_tv_strokeEd, "field 'personalCardTvStrokeEd'", TextView.class);
    target.personalLayoutCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.personal_layout_collapsingToolbar, "field 'personalLayoutCollapsingToolbar'", XCollapsingToolbarLayout.class);
  }

  @Override
  public void unbind() {
    LookUserHomeActivity target = this.target;
    // The target is read and cleared before the fields are nulled, so a second call finds null and
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivUserIcon = null;
    target.nameTv = null;
    target.idTv = null;
    target.addressTv = null;
    target.editIv = null;
    target.sexIv = null;
    target.llViewHeader = null;
    target.tablayout = null;
    target.viewpager = null;
    target.personalCdUserCard = null;
    target.personalToolBarIvBack = null;
    target.personalToolBarIvHead = null;
    target.personalToolBarTvName = null;
    target.personalToolBarIvEdit = null;
    target.personalAppBar = null;
    target.mIvIMMessage = null;
    target.personalToolBarIvPostbox = null;
    target.personalToolBarIvSetting = null;
    target.personalIvBackground = null;
    target.personalToolBarVLine = null;
    target.personalCardTvMyStrokeTitle = null;
    target.personalCardTvStrokeCollect = null;
    target.personalCardTvStrokeIng = null;
    target.personalCardTvStrokeEd = null;
    target.personalLayoutCollapsingToolbar = null;

    // Removing the listener drops the anonymous listener, which captures the activity, from the
    // back button.
    view7f09043a.setOnClickListener(null);
    view7f09043a = null;
  }
}
