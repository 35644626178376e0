/*
 * Binds MessageReplyActivity's views from its content and wires the send icon's click to the
 * activity's no-argument onViewClicked. unbind nulls the fields and detaches that listener, and it
 * may run only once.
 */
package com.evvinia.tourist.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;

public class MessageReplyActivity_ViewBinding implements Unbinder {
  private MessageReplyActivity target;

  /**
   * Keeps the send view so unbind can detach its listener after target.ivSendMessage has been
   * nulled.
   */
  private View sendMessageView;

  public MessageReplyActivity_ViewBinding(MessageReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageReplyActivity_ViewBinding(final MessageReplyActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etReply = Utils.findRequiredViewAsType(source, R.id.et_reply, "field 'etReply'", EditText.class);
    View view;
    // The view is looked up and cast in two steps because the raw reference is also needed for the
    // listener; the description covers both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_send_message, "field 'ivSendMessage' and method 'onViewClicked'");
    target.ivSendMessage = Utils.castView(view, R.id.iv_send_message, "field 'ivSendMessage'", ImageView.class);
    sendMessageView = view;
    // The debounced listener drops rapid repeat taps, so one double tap sends the reply once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageReplyActivity target = this.target;
    // A second unbind throws, because the target reference is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etReply = null;
    target.ivSendMessage = null;
    target.rvMessage = null;

    // Removing the listener drops the anonymous class that captures target, so the view no longer
    // keeps the activity reachable.
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
  }
}
