/*
 * Wires a SelfTourReleaseStepThreeFragment to its inflated layout: the constructor finds the day
 * RecyclerView and the add-day TextView in source, stores them in the fragment's fields and sends
 * taps on the TextView to onViewClicked. unbind reverses this and may run only once.
 */
package com.evvinia.tourist.fragment.selftour;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;

/**
 * Binds the day list and the add-day button of the fragment; the button goes to onViewClicked.
 */
public class SelfTourReleaseStepThreeFragment_ViewBinding implements Unbinder {
  private SelfTourReleaseStepThreeFragment target;

  private View viewAddDay;

  public SelfTourReleaseStepThreeFragment_ViewBinding(final SelfTourReleaseStepThreeFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRvDay = Utils.findRequiredViewAsType(source, R.id.selftourReleaseStepThree_rv_day, "field 'mRvDay'", RecyclerView.class);
    // The view is looked up as a plain View first so that one reference serves both the cast into
    // mTvAddDay and the listener kept for unbind.
    view = Utils.findRequiredView(source, R.id.selftourReleaseStepThree_tv_addDay, "field 'mTvAddDay' and method 'onViewClicked'");
    target.mTvAddDay = Utils.castView(view, R.id.selftourReleaseStepThree_tv_addDay, "field 'mTvAddDay'", TextView.class);
    viewAddDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelfTourReleaseStepThreeFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDay = null;
    target.mTvAddDay = null;

    viewAddDay.setOnClickListener(null);
    viewAddDay = null;
  }
}
