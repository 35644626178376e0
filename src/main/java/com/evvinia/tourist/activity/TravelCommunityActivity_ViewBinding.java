/*
 * Links TravelCommunityActivity's bound fields and click handler to its views. The constructor
 * looks up each view by id under source, casts it to the field's type, and for iv_back and
 * search_tv installs a DebouncingOnClickListener that forwards to onViewClicked. view2131297041
 * and view2131297523 keep those two clickable views so unbind can detach their listeners. unbind
 * works once; a second call throws.
 */
package com.evvinia.tourist.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.evvinia.tourist.R;

public class TravelCommunityActivity_ViewBinding implements Unbinder {
  private TravelCommunityActivity target;

  private View view2131297041;

  private View view2131297523;

  public TravelCommunityActivity_ViewBinding(TravelCommunityActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public TravelCommunityActivity_ViewBinding(final TravelCommunityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method from this string in
    // the error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    view2131297523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvTravelCommunity = Utils.findRequiredViewAsType(source, R.id.rv_travel_community, "field 'rvTravelCommunity'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    TravelCommunityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before releasing anything makes any later unbind call fail the check above.
    this.target = null;

    target.ivBack = null;
    target.searchEt = null;
    target.searchTv = null;
    target.rvTravelCommunity = null;

    view2131297041.setOnClickListener(null);
    view2131297041 = null;
    view2131297523.setOnClickListener(null);
    view2131297523 = null;
  }
}
