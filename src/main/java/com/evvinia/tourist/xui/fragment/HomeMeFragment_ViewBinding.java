/*
 * Looks up every required child view of a HomeMeFragment's layout by resource id, stores each one
 * in a field of the fragment, and wires the twelve tappable views so their clicks reach the
 * fragment. Construction does all the lookups and listener wiring in one pass, and unbind reverses
 * it. The fragment must build this object once it has its root view and call unbind once, before
 * that view hierarchy is discarded. A missing view or a view of the wrong class fails at
 * construction rather than at first use.
 */
package com.evvinia.tourist.xui.fragment;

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

/**
 * Holds just enough state to undo a binding: the fragment whose fields were filled, and the
 * clickable views whose listeners must later be removed.
 */
public class HomeMeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills. It stays non-null until unbind runs, and unbind
   * uses the null value to detect a repeated call.
   */
  private HomeMeFragment target;

  /**
   * Each of these twelve views has a click listener that points back into the fragment. They are
   * kept here, apart from the fragment's own fields, so unbind can still reach every view to
   * detach its listener after it has nulled those fields.
   */
  private View editIvView;
  private View personalCdUserCardView;
  private View personalToolBarIvEditView;
  private View personalToolBarIvPostboxView;
  private View mIvIMMessageView;
  private View personalToolBarIvSettingView;
  private View personalIvBackgroundView;
  private View personalCardTvStrokeCollectView;
  private View personalCardTvStrokeIngView;
  private View personalCardTvStrokeEdView;
  private View personalBtnShopOrderView;
  private View personalBtnShopCollectView;

  /**
   * Runs each lookup in layout order against source, the root view passed in. Because every lookup
   * is required, an id that is absent from source makes ButterKnife throw before the constructor
   * finishes, leaving the fragment only partly filled.
   */
  public HomeMeFragment_ViewBinding(final HomeMeFragment target, View source) {
    this.target = target;

    // A scratch slot reused for each clickable view: it holds the found view while that view is
    // cast into the fragment's field, saved for unbind, and given its listener.
    View view;
    // The quoted string is used only in the error message ButterKnife raises when the id is
    // missing or the view's class does not match.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CustomToolbar.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    // Clickable views take two steps. The untyped lookup comes first so the same View object can
    // be cast for the field, stored here for later listener removal, and given a listener.
    view = Utils.findRequiredView(source, R.id.edit_iv, "field 'editIv' and method 'onViewClicked'");
    // castView throws if the view found for edit_iv is not an ImageView, so a layout change of
    // widget type fails here rather than at a later ClassCastException.
    target.editIv = Utils.castView(view, R.id.edit_iv, "field 'editIv'", ImageView.class);
    editIvView = view;
    // The debouncing listener filters rapid repeat clicks before its doClick runs, so a double tap
    // does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All twelve clickable views forward to this one fragment method, which has to tell them
        // apart by the clicked view, for example by its id. A new clickable view therefore also
        // needs a branch there.
        target.onViewClicked(clickedView);
      }
    });
    target.sexIv = Utils.findRequiredViewAsType(source, R.id.sex_iv, "field 'sexIv'", ImageView.class);
    target.llViewHeader = Utils.findRequiredViewAsType(source, R.id.ll_view_header, "field 'llViewHeader'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.personal_cd_userCard, "field 'personalCdUserCard' and method 'onViewClicked'");
    target.personalCdUserCard = Utils.castView(view, R.id.personal_cd_userCard, "field 'personalCdUserCard'", CardView.class);
    personalCdUserCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.personal_toolBar_iv_back, "field 'mIvBack'", ImageView.class);
    target.personalToolBarIvHead = Utils.findRequiredViewAsType(source, R.id.personal_toolBar_iv_head, "field 'personalToolBarIvHead'", ImageView.class);
    target.personalToolBarTvName = Utils.findRequiredViewAsType(source, R.id.personal_toolBar_tv_name, "field 'personalToolBarTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_toolBar_iv_edit, "field 'personalToolBarIvEdit' and method 'onViewClicked'");
    target.personalToolBarIvEdit = Utils.castView(view, R.id.personal_toolBar_iv_edit, "field 'personalToolBarIvEdit'", ImageView.class);
    personalToolBarIvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.personalAppBar = Utils.findRequiredViewAsType(source, R.id.personal_appBar, "field 'personalAppBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.personal_toolBar_iv_postbox, "field 'personalToolBarIvPostbox' and method 'onViewClicked'");
    target.personalToolBarIvPostbox = Utils.castView(view, R.id.personal_toolBar_iv_postbox, "field 'personalToolBarIvPostbox'", ImageView.class);
    personalToolBarIvPostboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_toolBar_iv_IMMessage, "field 'mIvIMMessage' and method 'onViewClicked'");
    target.mIvIMMessage = Utils.castView(view, R.id.personal_toolBar_iv_IMMessage, "field 'mIvIMMessage'", ImageView.class);
    mIvIMMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_toolBar_iv_setting, "field 'personalToolBarIvSetting' and method 'onViewClicked'");
    target.personalToolBarIvSetting = Utils.castView(view, R.id.personal_toolBar_iv_setting, "field 'personalToolBarIvSetting'", ImageView.class);
    personalToolBarIvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_iv_background, "field 'personalIvBackground' and method 'onViewClicked'");
    target.personalIvBackground = Utils.castView(view, R.id.personal_iv_background, "field 'personalIvBackground'", ImageView.class);
    personalIvBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound as a plain View with no cast, so any widget type can sit at this id. It gets no
    // listener and has no saved copy here.
    target.personalToolBarVLine = Utils.findRequiredView(source, R.id.personal_toolBar_v_line, "field 'personalToolBarVLine'");
    target.personalCardTvMyStrokeTitle = Utils.findRequiredViewAsType(source, R.id.personalCard_tv_myStrokeTitle, "field 'personalCardTvMyStrokeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personalCard_tv_strokeCollect, "field 'personalCardTvStrokeCollect' and method 'onViewClicked'");
    target.personalCardTvStrokeCollect = Utils.castView(view, R.id.personalCard_tv_strokeCollect, "field 'personalCardTvStrokeCollect'", TextView.class);
    personalCardTvStrokeCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.personalCard_tv_strokeIng, "field 'personalCardTvStrokeIng' and method 'onViewClicked'");
    target.personalCardTvStrokeIng = Utils.castView(view, R.id.personalCard_tv_strokeIng, "field 'personalCardTvStrokeIng'", TextView.class);
    personalCardTvStrokeIngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.personalCard_tv_strokeEd, "field 'personalCardTvStrokeEd' and method 'onViewClicked'");
    target.personalCardTvStrokeEd = Utils.castView(view, R.id.personalCard_tv_strokeEd, "field 'personalCardTvStrokeEd'", TextView.class);
    personalCardTvStrokeEdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.personalLayoutCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.personal_layout_collapsingToolbar, "field 'personalLayoutCollapsingToolbar'", XCollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.personal_btn_shopOrder, "field 'personalBtnShopOrder' and method 'onViewClicked'");
    target.personalBtnShopOrder = Utils.castView(view, R.id.personal_btn_shopOrder, "field 'personalBtnShopOrder'", TextView.class);
    personalBtnShopOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_btn_shopCollect, "field 'personalBtnShopCollect' and method 'onViewClicked'");
    target.personalBtnShopCollect = Utils.castView(view, R.id.personal_btn_shopCollect, "field 'personalBtnShopCollect'", TextView.class);
    personalBtnShopCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Reverses the constructor in two phases. It first drops the fragment's references to every
   * bound view, then detaches the listeners so the views no longer keep the fragment reachable
   * through their anonymous listeners.
   */
  @Override
  public void unbind() {
    HomeMeFragment target = this.target;
    // A second call, or a call after a failed construction has cleared nothing, reaches here with
    // target already null. It then throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that, even if a later step throws, the binding is already
    // marked finished.
    this.target = null;

    // Every field assigned in the constructor is nulled here, including the non-clickable ones. A
    // field added to the constructor needs a matching line in this list.
    target.titleBar = null;
    target.ivUserIcon = null;
    target.nameTv = null;
    target.idTv = null;
    target.addressTv = null;
    target.editIv = null;
    target.sexIv = null;
    target.llViewHeader = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.personalCdUserCard = null;
    target.mIvBack = null;
    target.personalToolBarIvHead = null;
    target.personalToolBarTvName = null;
    target.personalToolBarIvEdit = null;
    target.personalAppBar = null;
    target.personalToolBarIvPostbox = null;
    target.mIvIMMessage = null;
    target.personalToolBarIvSetting = null;
    target.personalIvBackground = null;
    target.personalToolBarVLine = null;
    target.personalCardTvMyStrokeTitle = null;
    target.personalCardTvStrokeCollect = null;
    target.personalCardTvStrokeIng = null;
    target.personalCardTvStrokeEd = null;
    target.personalLayoutCollapsingToolbar = null;
    target.personalBtnShopOrder = null;
    target.personalBtnShopCollect = null;

    // Setting the listener to null drops the anonymous listener, which captured target, so the
    // view no longer points back at the fragment. The saved copy is then nulled so this binding
    // holds no views either.
    editIvView.setOnClickListener(null);
    editIvView = null;
    personalCdUserCardView.setOnClickListener(null);
    personalCdUserCardView = null;
    personalToolBarIvEditView.setOnClickListener(null);
    personalToolBarIvEditView = null;
    personalToolBarIvPostboxView.setOnClickListener(null);
    personalToolBarIvPostboxView = null;
    mIvIMMessageView.setOnClickListener(null);
    mIvIMMessageView = null;
    personalToolBarIvSettingView.setOnClickListener(null);
    personalToolBarIvSettingView = null;
    personalIvBackgroundView.setOnClickListener(null);
    personalIvBackgroundView = null;
    personalCardTvStrokeCollectView.setOnClickListener(null);
    personalCardTvStrokeCollectView = null;
    personalCardTvStrokeIngView.setOnClickListener(null);
    personalCardTvStrokeIngView = null;
    personalCardTvStrokeEdView.setOnClickListener(null);
    personalCardTvStrokeEdView = null;
    personalBtnShopOrderView.setOnClickListener(null);
    personalBtnShopOrderView = null;
    // The last of the twelve pairs. Each clickable view added to the constructor needs a saved
    // field, a listener removal and a null assignment here, or its listener keeps the fragment
    // reachable.
    personalBtnShopCollectView.setOnClickListener(null);
    personalBtnShopCollectView = null;
  }
}
