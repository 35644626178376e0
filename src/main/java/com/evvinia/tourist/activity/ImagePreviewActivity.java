/*
 * Full-screen pager over the ImageInfo list passed in the Intent, opening at CURRENT_ITEM with a
 * position-of-total label. On the first pre-draw, the current page animates from the thumbnail
 * rectangle in its ImageInfo to its fitted full-screen size while the background fades to black.
 * Back runs the reverse, then finishes with no window transition. Both animations get the fitted
 * size from computeImageWidthAndHeight, which sets shared fields, and interpolate by hand with the
 * evaluate helpers.
 */
package com.evvinia.tourist.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.ImagePreviewAdapter;
import com.evvinia.tourist.bean.ImageInfo;
import com.evvinia.tourist.untils.StatusBarUtils;

import java.util.List;

public class ImagePreviewActivity extends Activity implements ViewTreeObserver.OnPreDrawListener{

    /**
     * Read from the IMAGE_INFO extra; it must be non-null and hold an entry at currentItem.
     */
    private List<ImageInfo> imageInfo;
    /**
     * Updated on each page change, so the exit animation returns to the thumbnail of the page
     * being shown.
     */
    private int currentItem;
    private int screenWidth;
    private int screenHeight;
    /**
     * Milliseconds, as passed to ValueAnimator.setDuration.
     */
    public static final int ANIMATE_DURATION = 200;
    /**
     * Drawable size scaled to fit the screen; written by computeImageWidthAndHeight and used as
     * the denominator of the thumbnail scale.
     */
    private int imageWidth;
    private int imageHeight;
    private ImagePreviewAdapter imagePreviewAdapter;
    public static final String CURRENT_ITEM = "CURRENT_ITEM";
    public static final String IMAGE_INFO = "IMAGE_INFO";

    private RelativeLayout rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this, false, false);
        setContentView(R.layout.activity_preview);
        ViewPager mViewPager = (ViewPager) findViewById(R.id.viewPager);
        rootView = (RelativeLayout)findViewById(R.id.rootView);
        final TextView tvPager = (TextView) findViewById(R.id.tv_pager);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        Intent intent = getIntent();
        imageInfo = (List<ImageInfo>)intent.getSerializableExtra(IMAGE_INFO);
        // Defaults to the first image when the extra is absent.
        currentItem = intent.getIntExtra(CURRENT_ITEM,0);

        imagePreviewAdapter = new ImagePreviewAdapter(this,imageInfo);
        mViewPager.setAdapter(imagePreviewAdapter);
        mViewPager.setCurrentItem(currentItem);
        // The entry animation waits for the first pre-draw, so the adapter's primary item and its
        // image view exist.
        mViewPager.getViewTreeObserver().addOnPreDrawListener(this);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                // Position is shown 1-based: page index 0 of 5 images passes 1 and 5 to
                // R.string.select.
                tvPager.setText(String.format(getString(R.string.select), currentItem + 1, imageInfo.size()));
            }
        });
        tvPager.setText(String.format(getString(R.string.select), currentItem + 1, imageInfo.size()));

    }

    @Override
    public void onBackPressed() {
        // Runs the exit animation instead of finishing at once; finish happens when that animation
        // ends.
        finishActivityAnim();
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so the entry animation starts only once; returning true lets this frame
        // draw.
        rootView.getViewTreeObserver().removeOnPreDrawListener(this);
        final View view = imagePreviewAdapter.getPrimaryItem();
        final ImageView imageView = imagePreviewAdapter.getPrimaryImageView();
        // Needs the primary image view to already hold a drawable.
        computeImageWidthAndHeight(imageView);
        final ImageInfo imageData = imageInfo.get(currentItem);
        // Start scale is thumbnail size over fitted size: a 270-pixel thumbnail against a
        // 1080-pixel fitted width gives 0.25.
        final float vx = (imageData.imageViewWidth * 1.0f / imageWidth);
        final float vy = (imageData.imageViewHeight * 1.0f / imageHeight);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1.0f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                long duration = valueAnimator.getDuration();
                long currentPlayTime = valueAnimator.getCurrentPlayTime();
                // Progress comes from play time rather than the animated value and is capped at 1;
                // a zero duration gives 1 at once.
                float fraction = duration > 0 ? (float) currentPlayTime / duration : 1f;
                // fraction最大取1
                if (fraction>1){
                    fraction = 1;
                }
                // Starts at the offset between the thumbnail centre and the image view centre and
                // moves to 0. Thumbnail x 100 with width 200 and a 1080-wide view gives 100 + 100
                // - 540 = -340.
                view.setTranslationX(evaluateInt(fraction,
                        imageData.imageViewX + imageData.imageViewWidth / 2 - imageView.getWidth() / 2
                        , 0));
                view.setTranslationY(evaluateInt(fraction,
                        imageData.imageViewY + imageData.imageViewHeight / 2 - imageView.getHeight() / 2
                        , 0));
                view.setScaleX(evaluateFloat(fraction, vx, 1));
                view.setScaleY(evaluateFloat(fraction, vy,1));
                view.setAlpha(fraction);
                // Background goes from fully transparent to opaque black in step with the image.
                rootView.setBackgroundColor(evaluateArgb(fraction, 0x00000000, 0xff000000));
            }
        });
        addIntoListener(valueAnimator);
        valueAnimator.setDuration(ANIMATE_DURATION);
        valueAnimator.start();

        return true;
    }


    /**
     * Mirror of onPreDraw: translation and scale go from full size back to the thumbnail rectangle
     * of the current page while image and background fade out.
     */
    public void finishActivityAnim() {
        final View view = imagePreviewAdapter.getPrimaryItem();
        final ImageView imageView = imagePreviewAdapter.getPrimaryImageView();

        computeImageWidthAndHeight(imageView);

        final ImageInfo imageData = imageInfo.get(currentItem);
        final float vx = (imageData.imageViewWidth * 1.0f / imageWidth);
        final float vy = (imageData.imageViewHeight * 1.0f / imageHeight);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1.0f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                long duration = valueAnimator.getDuration();
                long currentPlayTime = valueAnimator.getCurrentPlayTime();
                float fraction = duration > 0 ? (float) currentPlayTime / duration : 1f;
                if (fraction>1){
                    fraction=1;
                }
                view.setTranslationX(evaluateInt(fraction, 0,
                        imageData.imageViewX + imageData.imageViewWidth / 2 - imageView.getWidth() / 2));
                view.setTranslationY(evaluateInt(fraction, 0,
                        imageData.imageViewY + imageData.imageViewHeight / 2 - imageView.getHeight() / 2));
                view.setScaleX(evaluateFloat(fraction, 1, vx));
                view.setScaleY(evaluateFloat(fraction, 1, vy));
                // Image fades from opaque to invisible as it shrinks.
                view.setAlpha(1 - fraction);
                rootView.setBackgroundColor(evaluateArgb(fraction, 0xff000000, 0x00000000));
            }
        });
        addOutListener(valueAnimator);
        valueAnimator.setDuration(ANIMATE_DURATION);
        valueAnimator.start();
    }

    private void computeImageWidthAndHeight(ImageView imageView){
        Drawable drawable = imageView.getDrawable();
        int drawableIntrinsicHeight = drawable.getIntrinsicHeight();
        int drawableIntrinsicWidth = drawable.getIntrinsicWidth();
        // Fit-centre: the smaller of the two ratios keeps the whole drawable on screen. A
        // 1080x1920 screen and a 540x540 drawable give ratios 3.56 and 2, so ratio 2 and a
        // 1080x1080 image.
        float ratioHeight = (screenHeight*1.0f/drawableIntrinsicHeight);
        float ratioWidth = (screenWidth*1.0f/drawableIntrinsicWidth);
        float ratio = ratioHeight>ratioWidth ? ratioWidth : ratioHeight;
        imageHeight = (int)(drawableIntrinsicHeight*ratio);
        imageWidth = (int)(drawableIntrinsicWidth*ratio);
    }

    /**
     * 动画入场监听
     * @param valueAnimator
     */
    private void addIntoListener(ValueAnimator valueAnimator) {
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Background is set transparent as the animation starts.
                rootView.setBackgroundColor(0x00000000);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }
        });
    }

    /**
     * 动画出场监听
     * @param animator
     */
    private void addOutListener(ValueAnimator animator){
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                rootView.setBackgroundColor(0x00000000);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Finishing with a 0, 0 transition leaves this animation as the only visible exit.
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }

    public Integer evaluateInt(float fraction, Integer startValue, Integer endValue) {
        // Linear interpolation truncated toward zero: fraction 0.5 from -340 to 0 gives -170.
        return (int) (startValue + fraction * (endValue - startValue));
    }

    public Float evaluateFloat(float fraction, Number startValue, Number endValue) {
        return startValue.floatValue() + fraction * (endValue.floatValue() - startValue.floatValue());
    }


    public int evaluateArgb(float fraction, int startValue, int endValue) {
        // Each channel is shifted down and masked to 0..255; the mask also removes the sign bits
        // that >> carries in from 0xff000000.
        int startA = (startValue >> 24) & 0xff;
        int startR = (startValue >> 16) & 0xff;
        int startG = (startValue >> 8) & 0xff;
        int startB = startValue & 0xff;

        int endA = (endValue >> 24) & 0xff;
        int endR = (endValue >> 16) & 0xff;
        int endG = (endValue >> 8) & 0xff;
        int endB = endValue & 0xff;

        // Each channel is interpolated on its own and truncated, then packed back; alpha from 0 to
        // 255 at fraction 0.5 gives 127.
        return (int) ((startA + (int) (fraction * (endA - startA))) << 24) |
                (int) ((startR + (int) (fraction * (endR - startR))) << 16) |
                (int) ((startG + (int) (fraction * (endG - startG))) << 8) |
                (int) ((startB + (int) (fraction * (endB - startB))));
    }
}
