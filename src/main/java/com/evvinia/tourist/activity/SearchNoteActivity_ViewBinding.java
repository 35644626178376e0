/*
 * Connects a SearchNoteActivity to its layout: each view field is filled by looking up its id
 * under a source view, and the search text and back icon get click listeners that call the
 * activity's onViewClicked. The two clickable views are kept so unbind can detach their listeners.
 * unbind then clears every field and the target, and a second call throws.
 */
package com.evvinia.tourist.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.DropdownButton;
import com.evvinia.tourist.customview.LoadingLayout;

public class SearchNoteActivity_ViewBinding implements Unbinder {
  private SearchNoteActivity target;

  private View searchTvClickView;
  private View ivBackClickView;

  public SearchNoteActivity_ViewBinding(SearchNoteActivity target) {
    // Without an explicit source, views are looked up under the window's decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchNoteActivity_ViewBinding(SearchNoteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted description names the field in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", LRecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    searchTvClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid repeated
    // taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dbNew = Utils.findRequiredViewAsType(source, R.id.db_new, "field 'dbNew'", DropdownButton.class);
    target.dbHot = Utils.findRequiredViewAsType(source, R.id.db_hot, "field 'dbHot'", DropdownButton.class);
    target.dbNear = Utils.findRequiredViewAsType(source, R.id.db_near, "field 'dbNear'", DropdownButton.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.filtrateLl = Utils.findRequiredViewAsType(source, R.id.filtrate_ll, "field 'filtrateLl'", LinearLayout.class);
    target.mloadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mloadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    SearchNoteActivity target = this.target;
    // target doubles as the bound flag: it is nulled first, so calling unbind twice throws instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.llRoot = null;
    target.searchEt = null;
    target.searchTv = null;
    target.dbNew = null;
    target.dbHot = null;
    target.dbNear = null;
    target.ivBack = null;
    target.filtrateLl = null;
    target.mloadingLayout = null;

    // Listeners are removed so the views no longer hold a reference to the activity through them.
    searchTvClickView.setOnClickListener(null);
    searchTvClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
