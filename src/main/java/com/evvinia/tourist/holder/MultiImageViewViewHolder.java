/*
 * Comment row of the image type. It inflates a multi-image layout into the stub it is given and
 * keeps the image view found there.
 */
package com.evvinia.tourist.holder;

import android.view.View;
import android.view.ViewStub;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.MultiImageView;

public class MultiImageViewViewHolder extends CommentViewHolder {

    public MultiImageView multiImageView;

    public MultiImageViewViewHolder(View itemView) {
        super(itemView, TYPE_IMAGE);
    }

    @Override
    public void initSubView(int viewType, ViewStub stub) {
        // A null stub is rejected at once, because inflation below needs it.
        if (stub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        stub.setLayoutResource(R.layout.layout_viewstub_multi_img);
        View inflatedView = stub.inflate();
        MultiImageView multiImageView = inflatedView.findViewById(R.id.multiImagView);
        // If the inflated layout has no view with this id, the field keeps its previous value,
        // which is null on a fresh holder.
        if (multiImageView != null) {
            this.multiImageView = multiImageView;
        }

    }
}
