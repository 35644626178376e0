/*
 * Binds the views of a MapSearchActivity layout into the activity's fields and sends clicks from
 * the clear, go-to and back views to the single onViewClicked handler. The clicked view is passed
 * along so the handler can tell the three apart. The constructor needs the layout already set,
 * because each lookup is required and throws if the id is missing or the view has another type.
 * unbind undoes this once: it nulls the activity's fields and detaches the three click listeners,
 * and a second call throws.
 */
package com.evvinia.tourist.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.customview.StateButton;

public class MapSearchActivity_ViewBinding implements Unbinder {
  private MapSearchActivity target;

  /**
   * Holds the clicked view itself so unbind can still reach it and detach its listener after the
   * matching target field has been nulled.
   */
  private View clickClearView;

  private View clickTogoView;

  private View clickBackView;

  /**
   * Uses the window's decor view as the search root so lookups cover the whole activity content;
   * setContentView must have run before this.
   */
  public MapSearchActivity_ViewBinding(MapSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapSearchActivity_ViewBinding(final MapSearchActivity target, View source) {
    this.target = target;

    // The quoted description is used only in the exception message when the id is missing or the
    // view has the wrong type.
    target.flMap = Utils.findRequiredViewAsType(source, R.id.fl_map, "field 'flMap'", FrameLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    // Looks the view up and then casts it in two steps, because the same untyped reference is also
    // needed for the listener; the description names both the field and the method so one error
    // message covers both.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    clickClearView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // them, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", CoordinatorLayout.class);
    target.rvMapSearchContent = Utils.findRequiredViewAsType(source, R.id.rv_map_search_content, "field 'rvMapSearchContent'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.popView = Utils.findRequiredView(source, R.id.pop_view, "field 'popView'");
    target.llPop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'llPop'", LinearLayout.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.tvDialogDistance = Utils.findRequiredViewAsType(source, R.id.tv_dialog_distance, "field 'tvDialogDistance'", TextView.class);
    target.tvDialogLocation = Utils.findRequiredViewAsType(source, R.id.tv_dialog_location, "field 'tvDialogLocation'", TextView.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.btDialogLocation = Utils.findRequiredViewAsType(source, R.id.bt_dialog_location, "field 'btDialogLocation'", StateButton.class);
    view = Utils.findRequiredView(source, R.id.bt_dialog_togo, "field 'btDialogTogo' and method 'onViewClicked'");
    target.btDialogTogo = Utils.castView(view, R.id.bt_dialog_togo, "field 'btDialogTogo'", StateButton.class);
    clickTogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    clickBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapSearchActivity target = this.target;
    // Makes unbind single-use; the target is read into a local first so its fields can still be
    // cleared after the member has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMap = null;
    target.etSearch = null;
    target.ivClear = null;
    target.llRoot = null;
    target.rvMapSearchContent = null;
    target.loading = null;
    target.popView = null;
    target.llPop = null;
    target.tvDialogTitle = null;
    target.tvDialogDistance = null;
    target.tvDialogLocation = null;
    target.llLabel = null;
    target.btDialogLocation = null;
    target.btDialogTogo = null;
    target.llDialog = null;
    target.ivBack = null;

    // Detaching the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the activity reachable.
    clickClearView.setOnClickListener(null);
    clickClearView = null;
    clickTogoView.setOnClickListener(null);
    clickTogoView = null;
    clickBackView.setOnClickListener(null);
    clickBackView = null;
  }
}
