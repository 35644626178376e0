package com.evvinia.tourist.activity;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;

import me.yokeyword.indexablerv.IndexableLayout;

public class CurrencySelectActivity_ViewBinding implements Unbinder {
  private CurrencySelectActivity target;

  public CurrencySelectActivity_ViewBinding(CurrencySelectActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CurrencySelectActivity_ViewBinding(CurrencySelectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception carrying the quoted field text if the id is
    // missing or the view has the wrong type.
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
    target.svSearchCity = Utils.findRequiredViewAsType(source, R.id.sv_search_city, "field 'svSearchCity'", SearchView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CustomToolbar.class);
  }

  @Override
  public void unbind() {
    CurrencySelectActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexableLayout = null;
    target.svSearchCity = null;
    target.titleBar = null;
  }
}
