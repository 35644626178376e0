/*
 * Binds TravelEditorActivity's three @BindView fields to views found by id, and sets them back to
 * null on unbind.
 */
package com.evvinia.tourist.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;

public class TravelEditorActivity_ViewBinding implements Unbinder {
  private TravelEditorActivity target;

  public TravelEditorActivity_ViewBinding(TravelEditorActivity target) {
    // Searches the activity window's decor view, so any id in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public TravelEditorActivity_ViewBinding(TravelEditorActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has another type; the quoted field name appears in
    // that error.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
  }

  @Override
  public void unbind() {
    TravelEditorActivity target = this.target;
    // A second unbind fails, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.imageView = null;
    target.imageView1 = null;
  }
}
