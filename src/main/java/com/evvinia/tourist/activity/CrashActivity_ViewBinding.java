/*
 * Binds the crash screen's two required StateButton views to the activity's fields and sends
 * clicks on both to one onViewClicked(View) handler, which tells them apart by the view it
 * receives. The constructor does every lookup and listener setup at once. unbind reverses that
 * work and may run only once per binding.
 */
package com.evvinia.tourist.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.StateButton;

public class CrashActivity_ViewBinding implements Unbinder {
  private CrashActivity target;

  private View crashBtnRestartView;

  private View crashBtnOutLogView;

  /**
   * Uses the window's decor view as the search root, so the activity must have set its content
   * view before this runs.
   */
  public CrashActivity_ViewBinding(CrashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CrashActivity_ViewBinding(final CrashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.crash_btn_restart, "field 'crashBtnRestart' and method 'onViewClicked'");
    target.crashBtnRestart = Utils.castView(view, R.id.crash_btn_restart, "field 'crashBtnRestart'", StateButton.class);
    crashBtnRestartView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.crash_btn_outLog, "field 'crashBtnOutLog' and method 'onViewClicked'");
    target.crashBtnOutLog = Utils.castView(view, R.id.crash_btn_outLog, "field 'crashBtnOutLog'", StateButton.class);
    crashBtnOutLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CrashActivity target = this.target;
    // Clearing target before anything else makes a second unbind call throw instead of working on
    // views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crashBtnRestart = null;
    target.crashBtnOutLog = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the
    // binding no longer holds the activity once it is unbound.
    crashBtnRestartView.setOnClickListener(null);
    crashBtnRestartView = null;
    crashBtnOutLogView.setOnClickListener(null);
    crashBtnOutLogView = null;
  }
}
