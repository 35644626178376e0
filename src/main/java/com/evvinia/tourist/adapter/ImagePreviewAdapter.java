package com.evvinia.tourist.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.ImagePreviewActivity;
import com.evvinia.tourist.bean.ImageInfo;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * Pages of the image preview: each page is a zoomable picture (the big URL, or the thumbnail when
 * there is none); a tap closes the preview. The current page and its picture are kept for the
 * preview's zoom animations.
 */
public class ImagePreviewAdapter extends PagerAdapter {

    private final ImagePreviewActivity activity;
    private final List<ImageInfo> imageInfo;
    /**
     * Set by the pager in setPrimaryItem; null until the first page has been made primary.
     */
    private View currentView;

    public ImagePreviewAdapter(ImagePreviewActivity activity, List<ImageInfo> imageInfo) {
        this.activity = activity;
        this.imageInfo = imageInfo;
    }

    @Override
    public int getCount() {
        return imageInfo == null ? 0 : imageInfo.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page's view itself as its key, so identity is the whole
        // test.
        return view == object;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // Every page object is the PhotoView from instantiateItem, so the cast holds.
        currentView = (View) object;
    }

    /** The page shown now. */
    public View getPrimaryItem() {
        return currentView;
    }

    /** The picture of the page shown now. */
    public ImageView getPrimaryImageView() {
        // Casting holds because every page is a PhotoView. This is null before the first
        // setPrimaryItem.
        return (ImageView) currentView;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(activity);
        ImageInfo info = imageInfo.get(position);
        // The thumbnail is used only when the big URL is null; an empty big URL is still loaded as
        // is.
        String url = info.getBigImageUrl() != null ? info.getBigImageUrl() : info.getThumbnailUrl();
        Glide.with(activity)
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.img_load_fail).error(R.drawable.img_load_fail))
                .into(photoView);
        // A tap on the picture leaves through the activity's exit animation, not a plain finish.
        photoView.setOnPhotoTapListener((view, x, y) -> activity.finishActivityAnim());
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
