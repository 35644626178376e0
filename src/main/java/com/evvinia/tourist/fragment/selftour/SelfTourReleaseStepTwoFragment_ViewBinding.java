/*
 * Connects the fragment's slogan field and banner grid to views found by id under the given root,
 * and sets those fields to null again on unbind.
 */
package com.evvinia.tourist.fragment.selftour;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;

public class SelfTourReleaseStepTwoFragment_ViewBinding implements Unbinder {
  private SelfTourReleaseStepTwoFragment target;

  public SelfTourReleaseStepTwoFragment_ViewBinding(SelfTourReleaseStepTwoFragment target,
      View source) {
    this.target = target;

    // Throws if no view with this id exists or it has the wrong type. The quoted field name
    // appears in that error.
    target.mEtSlogan = Utils.findRequiredViewAsType(source, R.id.selftourReleaseStepTwo_et_slogan, "field 'mEtSlogan'", EditText.class);
    target.mRvBanner = Utils.findRequiredViewAsType(source, R.id.selftourReleaseStepTwo_rv_banner, "field 'mRvBanner'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelfTourReleaseStepTwoFragment target = this.target;
    // A second unbind call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSlogan = null;
    target.mRvBanner = null;
  }
}
