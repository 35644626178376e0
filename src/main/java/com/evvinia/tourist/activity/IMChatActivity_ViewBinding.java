/*
 * Binds IMChatActivity's view fields from a root view and hands clicks on the send text view to
 * the activity's onViewClicked through a debouncing listener. unbind clears those fields and
 * detaches the listener, and it may run only once per binding.
 */
package com.evvinia.tourist.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.BaseEditText;
import com.evvinia.tourist.customview.CustomToolbar;

public class IMChatActivity_ViewBinding implements Unbinder {
  private IMChatActivity target;

  private View view7f09022d;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required-view lookups throw.
   */
  public IMChatActivity_ViewBinding(IMChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IMChatActivity_ViewBinding(final IMChatActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.imChat_toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mRvMsg = Utils.findRequiredViewAsType(source, R.id.imChat_rv_msg, "field 'mRvMsg'", RecyclerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.imChat_swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.mEtEditMsg = Utils.findRequiredViewAsType(source, R.id.imChat_et_editMsg, "field 'mEtEditMsg'", BaseEditText.class);
    view = Utils.findRequiredView(source, R.id.imChat_tv_sendMsg, "field 'mTvSendMsg' and method 'onViewClicked'");
    target.mTvSendMsg = Utils.castView(view, R.id.imChat_tv_sendMsg, "field 'mTvSendMsg'", TextView.class);
    // Kept so unbind can remove the click listener from this exact view after the target fields
    // are cleared.
    view7f09022d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvNetStatus = Utils.findRequiredViewAsType(source, R.id.imChat_tv_netStatus, "field 'mTvNetStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    IMChatActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvMsg = null;
    target.mSwipe = null;
    target.mEtEditMsg = null;
    target.mTvSendMsg = null;
    target.mTvNetStatus = null;

    view7f09022d.setOnClickListener(null);
    view7f09022d = null;
  }
}
