package com.evvinia.tourist.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evvinia.tourist.activity.ImagePreviewActivity;
import com.evvinia.tourist.bean.ImageInfo;
import com.evvinia.tourist.customview.NineGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Nine-grid adapter whose tap opens the full-screen preview at the tapped image. Each image's
 * thumbnail place and size on screen go along, so the preview can grow out of the thumbnail and
 * shrink back into it.
 */
public class NineGridViewClickAdapter extends NineGridView.Adapter {

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        // The children are the thumbnails on screen. With none laid out, no places are recorded
        // and the infos keep whatever they held.
        int shown = nineGridView.getChildCount();
        for (int i = 0; i < imageInfo.size(); i++) {
            if (shown == 0) {
                break;
            }
            // Images past the ninth are not shown; they take the last thumbnail's place.
            View view = nineGridView.getChildAt(Math.min(i, shown - 1));
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            ImageInfo info = imageInfo.get(i);
            info.imageViewWidth = view.getWidth();
            info.imageViewHeight = view.getHeight();
            info.imageViewX = location[0];
            info.imageViewY = location[1];
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // Copied into an ArrayList so the extra is Serializable whatever List type came in; the
        // infos carry the places set above.
        intent.putExtra(ImagePreviewActivity.IMAGE_INFO, (Serializable) new ArrayList<>(imageInfo));
        intent.putExtra(ImagePreviewActivity.CURRENT_ITEM, index);
        // From an activity the system transition is turned off so the preview's own zoom shows.
        // Any other context needs NEW_TASK to start an activity at all.
        if (context instanceof Activity) {
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(0, 0);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
