/*
 * Looks up every view PersonalActivity declares for injection inside a source view, casts each to
 * its declared type and writes it into the activity's fields. It then attaches click listeners to
 * eleven of those views, all of which call the activity's single onViewClicked(View) handler. The
 * binding keeps the activity and the clickable views in its own fields so that unbind() can later
 * null every injected field and detach every listener. The binding must be built after the
 * activity's content view is set, since a missing id fails the lookup, and unbind() may run only
 * once per binding.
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

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind() sets it to null, which is how a second unbind()
   * call is detected.
   */
  private PersonalActivity target;

  /**
   * Each *ClickedView field keeps the exact view that received a listener, separate from the
   * activity's field for the same view, so unbind() can still reach it and remove the listener
   * after the activity's fields have been cleared.
   */
  private View editIvClickedView;

  private View personalCdUserCardClickedView;

  private View personalToolBarIvBackClickedView;

  private View personalToolBarIvEditClickedView;

  private View personalToolBarIvPostboxClickedView;

  private View mIvIMMessageClickedView;

  private View personalToolBarIvSettingClickedView;

  private View personalIvBackgroundClickedView;

  private View personalCardTvStrokeCollectClickedView;

  private View personalCardTvStrokeIngClickedView;

  private View personalCardTvStrokeEdClickedView;

  /**
   * Convenience form that searches the whole window; the decor view contains the content set by
   * setContentView, so every required id must already be inflated when this runs.
   */
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in source order; Butter Knife's findRequiredView and castView throw an
   * IllegalStateException naming the quoted field description when an id is absent or the view has
   * another type, so one layout mismatch stops the binding partway, leaving earlier fields set and
   * later ones null.
   */
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view, so the same object is stored in the activity field,
    // stored in the matching *ClickedView field and given the listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CustomToolbar.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    // Clickable views take two steps: an untyped lookup whose error message names both the field
    // and the handler, then castView to the field's declared type.
    view = Utils.findRequiredView(source, R.id.edit_iv, "field 'editIv' and method 'onViewClicked'");
    target.editIv = Utils.castView(view, R.id.edit_iv, "field 'editIv'", ImageView.class);
    editIvClickedView = view;
    // The debouncing listener drops a second tap delivered before the first has been handled; the
    // anonymous class captures target, so the view holds a reference to the activity until
    // unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners call the same method with the tapped view, so onViewClicked must
        // tell them apart by v.getId(), for example R.id.edit_iv for this one.
        target.onViewClicked(v);
      }
    });
    target.sexIv = Utils.findRequiredViewAsType(source, R.id.sex_iv, "field 'sexIv'", ImageView.class);
    target.llViewHeader = Utils.findRequiredViewAsType(source, R.id.ll_view_header, "field 'llViewHeader'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.personal_cd_userCard, "field 'personalCdUserCard' and method 'onViewClicked'");
    target.personalCdUserCard = Utils.castView(view, R.id.personal_cd_userCard, "field 'personalCdUserCard'", CardView.class);
    personalCdUserCardClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_toolBar_iv_back, "field 'personalToolBarIvBack' and method 'onViewClicked'");
    target.personalToolBarIvBack = Utils.castView(view, R.id.personal_toolBar_iv_back, "field 'personalToolBarIvBack'", ImageView.class);
    personalToolBarIvBackClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.personalToolBarIvHead = Utils.findRequiredViewAsType(source, R.id.personal_toolBar_iv_head, "field 'personalToolBarIvHead'", ImageView.class);
    target.personalToolBarTvName = Utils.findRequiredViewAsType(source, R.id.personal_toolBar_tv_name, "field 'personalToolBarTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_toolBar_iv_edit, "field 'personalToolBarIvEdit' and method 'onViewClicked'");
    target.personalToolBarIvEdit = Utils.castView(view, R.id.personal_toolBar_iv_edit, "field 'personalToolBarIvEdit'", ImageView.class);
    personalToolBarIvEditClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.personalAppBar = Utils.findRequiredViewAsType(source, R.id.personal_appBar, "field 'personalAppBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.personal_toolBar_iv_postbox, "field 'personalToolBarIvPostbox' and method 'onViewClicked'");
    target.personalToolBarIvPostbox = Utils.castView(view, R.id.personal_toolBar_iv_postbox, "field 'personalToolBarIvPostbox'", ImageView.class);
    personalToolBarIvPostboxClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_toolBar_iv_IMMessage, "field 'mIvIMMessage' and method 'onViewClicked'");
    target.mIvIMMessage = Utils.castView(view, R.id.personal_toolBar_iv_IMMessage, "field 'mIvIMMessage'", ImageView.class);
    mIvIMMessageClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_toolBar_iv_setting, "field 'personalToolBarIvSetting' and method 'onViewClicked'");
    target.personalToolBarIvSetting = Utils.castView(view, R.id.personal_toolBar_iv_setting, "field 'personalToolBarIvSetting'", ImageView.class);
    personalToolBarIvSettingClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_iv_background, "field 'personalIvBackground' and method 'onViewClicked'");
    target.personalIvBackground = Utils.castView(view, R.id.personal_iv_background, "field 'personalIvBackground'", ImageView.class);
    personalIvBackgroundClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View without a cast, so any view type with this id is accepted.
    target.personalToolBarVLine = Utils.findRequiredView(source, R.id.personal_toolBar_v_line, "field 'personalToolBarVLine'");
    target.personalCardTvMyStrokeTitle = Utils.findRequiredViewAsType(source, R.id.personalCard_tv_myStrokeTitle, "field 'personalCardTvMyStrokeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personalCard_tv_strokeCollect, "field 'personalCardTvStrokeCollect' and method 'onViewClicked'");
    target.personalCardTvStrokeCollect = Utils.castView(view, R.id.personalCard_tv_strokeCollect, "field 'personalCardTvStrokeCollect'", TextView.class);
    personalCardTvStrokeCollectClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personalCard_tv_strokeIng, "field 'personalCardTvStrokeIng' and method 'onViewClicked'");
    target.personalCardTvStrokeIng = Utils.castView(view, R.id.personalCard_tv_strokeIng, "field 'personalCardTvStrokeIng'", TextView.class);
    personalCardTvStrokeIngClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personalCard_tv_strokeEd, "field 'personalCardTvStrokeEd' and method 'onViewClicked'");
    target.personalCardTvStrokeEd = Utils.castView(view, R.id.personalCard_tv_strokeEd, "field 'personalCardTvStrokeEd'", TextView.class);
    personalCardTvStrokeEdClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup; it runs only if every earlier lookup and cast succeeded.
    target.personalLayoutCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.personal_layout_collapsingToolbar, "field 'personalLayoutCollapsingToolbar'", XCollapsingToolbarLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local before clearing the field so the rest of the method still works on the
    // activity after this.target is null.
    PersonalActivity target = this.target;
    // A second call on the same binding lands here because the line below nulled target on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the injected references lets the views be collected even if the activity object
    // outlives its layout; any code touching these fields afterwards sees null.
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

    // Removing each listener breaks the view-to-activity link held by the anonymous listener;
    // every *ClickedView field is non-null here, because the constructor either sets all eleven or
    // throws before a binding exists.
    editIvClickedView.setOnClickListener(null);
    editIvClickedView = null;
    personalCdUserCardClickedView.setOnClickListener(null);
    personalCdUserCardClickedView = null;
    personalToolBarIvBackClickedView.setOnClickListener(null);
    personalToolBarIvBackClickedView = null;
    personalToolBarIvEditClickedView.setOnClickListener(null);
    personalToolBarIvEditClickedView = null;
    personalToolBarIvPostboxClickedView.setOnClickListener(null);
    personalToolBarIvPostboxClickedView = null;
    mIvIMMessageClickedView.setOnClickListener(null);
    mIvIMMessageClickedView = null;
    personalToolBarIvSettingClickedView.setOnClickListener(null);
    personalToolBarIvSettingClickedView = null;
    personalIvBackgroundClickedView.setOnClickListener(null);
    personalIvBackgroundClickedView = null;
    personalCardTvStrokeCollectClickedView.setOnClickListener(null);
    personalCardTvStrokeCollectClickedView = null;
    personalCardTvStrokeIngClickedView.setOnClickListener(null);
    personalCardTvStrokeIngClickedView = null;
    personalCardTvStrokeEdClickedView.setOnClickListener(null);
    personalCardTvStrokeEdClickedView = null;
  }
}
