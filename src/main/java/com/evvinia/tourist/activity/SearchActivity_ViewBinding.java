/*
 * Binds SearchActivity's views into its fields, wires two clickable views to its handlers, and
 * clears all of them in unbind. The title-right view calls onViewClicked(View). buttomBtnScan
 * calls onViewClicked(View) and then the no-argument onViewClicked, in that order. A missing or
 * wrongly typed view fails during construction, and a second unbind throws.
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

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.DropdownButton;
import com.evvinia.tourist.customview.FlowLayout;

/**
 * description: 搜索界面 -
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view7f090338;

  private View view7f090092;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.flScenic = Utils.findRequiredViewAsType(source, R.id.fl_scenic, "field 'flScenic'", FlowLayout.class);
    target.flNote = Utils.findRequiredViewAsType(source, R.id.fl_note, "field 'flNote'", FlowLayout.class);
    target.dbSelect = Utils.findRequiredViewAsType(source, R.id.db_select, "field 'dbSelect'", DropdownButton.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onViewClicked'");
    target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", TextView.class);
    view7f090338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two annotated methods share this id, so one listener calls both: first the switch-based
    // handler, which leads to onBackPressed, then the no-argument one.
    view = Utils.findRequiredView(source, R.id.buttomBtnScan, "field 'buttomBtnScan', method 'onViewClicked', and method 'onViewClicked'");
    target.buttomBtnScan = Utils.castView(view, R.id.buttomBtnScan, "field 'buttomBtnScan'", ImageView.class);
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    target.llSearchContent = Utils.findRequiredViewAsType(source, R.id.ll_search_content, "field 'llSearchContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Nulling the target first makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flScenic = null;
    target.flNote = null;
    target.dbSelect = null;
    target.searchView = null;
    target.ivTitleRight = null;
    target.buttomBtnScan = null;
    target.llSearchContent = null;

    // Detaches the listeners, which hold the activity, from the kept views before dropping them.
    view7f090338.setOnClickListener(null);
    view7f090338 = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
  }
}
