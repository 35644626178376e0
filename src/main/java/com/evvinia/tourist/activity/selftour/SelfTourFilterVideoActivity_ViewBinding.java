/*
 * Connects a SelfTourFilterVideoActivity to its layout. The constructors look up each required
 * view by id, cast it to the field's declared type and store it on the activity. They also wire
 * the back icon and the search text to the activity's onViewClicked. The two clickable views are
 * kept here so that unbind, which may run only once, can detach their listeners and clear every
 * field it filled.
 */
package com.evvinia.tourist.activity.selftour;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.customview.SearchEditText;

public class SelfTourFilterVideoActivity_ViewBinding implements Unbinder {
  private SelfTourFilterVideoActivity target;

  private View view2131297041;

  private View view2131297523;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * before this runs.
   */
  public SelfTourFilterVideoActivity_ViewBinding(SelfTourFilterVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelfTourFilterVideoActivity_ViewBinding(final SelfTourFilterVideoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297041 = view;
    // The debouncing listener drops a rapid second click instead of forwarding both to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search field is bound for reading only and gets no click handler.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", SearchEditText.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    view2131297523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.selfttourFilterVideo_rv_video, "field 'mRvVideo'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.selfttourFilterVideo_loading, "field 'mLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    SelfTourFilterVideoActivity target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.searchEt = null;
    target.searchTv = null;
    target.toolbar = null;
    target.mRvVideo = null;
    target.mLoading = null;

    // Removing the listeners releases the anonymous classes that captured the activity, so the
    // views stop referencing it.
    view2131297041.setOnClickListener(null);
    view2131297041 = null;
    view2131297523.setOnClickListener(null);
    view2131297523 = null;
  }
}
