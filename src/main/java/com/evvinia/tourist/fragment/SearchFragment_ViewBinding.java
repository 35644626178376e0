/*
 * Binds SearchFragment's pinyin RecyclerView and its no-result TextView from the inflated root
 * view, and nulls both again on unbind. Each lookup is required, so a layout missing either id
 * fails while binding.
 */
package com.evvinia.tourist.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    target.rvPinyinCity = Utils.findRequiredViewAsType(source, R.id.rv_pinyin_city, "field 'rvPinyinCity'", RecyclerView.class);
    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tvNoResult'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // The target is cleared first, so unbinding twice throws rather than touching a released
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPinyinCity = null;
    target.tvNoResult = null;
  }
}
