/*
 * Binds the five annotated views of MessageContentActivity from its content and clears them on
 * unbind; no click handlers are attached. unbind may run only once.
 */
package com.evvinia.tourist.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;

public class MessageContentActivity_ViewBinding implements Unbinder {
  private MessageContentActivity target;

  public MessageContentActivity_ViewBinding(MessageContentActivity target) {
    // Uses the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MessageContentActivity_ViewBinding(MessageContentActivity target, View source) {
    this.target = target;

    // The field titleBar is bound from R.id.toolbar; the quoted field name is used only in the
    // error message if the lookup fails.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", CustomToolbar.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.send_people_tv = Utils.findRequiredViewAsType(source, R.id.send_people_tv, "field 'send_people_tv'", TextView.class);
    target.send_time = Utils.findRequiredViewAsType(source, R.id.send_time, "field 'send_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageContentActivity target = this.target;
    // A second unbind throws, because the target reference is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.title_tv = null;
    target.send_people_tv = null;
    target.send_time = null;
    target.tv_content = null;
  }
}
