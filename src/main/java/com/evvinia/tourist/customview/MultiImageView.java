/*
 * Clears the old images and, once the view has been laid out, builds rows of up to three square
 * ImageViews. The side of each square comes from the content width less the two gaps. Each address
 * is loaded with Glide, and the same fallback drawable is used while loading and on error.
 */
package com.evvinia.tourist.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.evvinia.tourist.R;
import com.evvinia.tourist.untils.SizeUtils;

import java.util.List;

/**
 * 评论里的多图：图片按每行 3 张的方格排列，每张是正方形，用 Glide 加载。
 * （调用方目前只持有这个 View，没有给它图片。）
 */
public class MultiImageView extends LinearLayout {

    private static final int COLUMNS = 3;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * 显示这些图片地址
     */
    public void setList(final List<String> urls) {
        // The old images are cleared at once, even when the new list is null or empty.
        removeAllViews();
        if (urls == null || urls.isEmpty()) {
            return;
        }
        // Posting defers the work until after layout, when getWidth returns the real width rather
        // than 0. Example: 330 px of content and a 12 px gap give squares of (330 - 24) / 3 = 102
        // px.
        post(new Runnable() {
            @Override
            public void run() {
                int gap = SizeUtils.dp2px(getContext(), 4);
                int width = getWidth() - getPaddingLeft() - getPaddingRight();
                int size = (width - gap * (COLUMNS - 1)) / COLUMNS;
                LinearLayout row = null;
                for (int i = 0; i < urls.size(); i++) {
                    // A new row starts at indices 0, 3, 6 and so on, so 7 images make rows of 3, 3
                    // and 1.
                    if (i % COLUMNS == 0) {
                        row = new LinearLayout(getContext());
                        row.setOrientation(HORIZONTAL);
                        LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                        rowParams.topMargin = i == 0 ? 0 : gap;
                        addView(row, rowParams);
                    }
                    ImageView image = new ImageView(getContext());
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    LayoutParams params = new LayoutParams(size, size);
                    params.leftMargin = i % COLUMNS == 0 ? 0 : gap;
                    row.addView(image, params);
                    // Glide.with(getContext()) binds each load to the context's lifecycle.
                    Glide.with(getContext()).load(urls.get(i)).placeholder(R.drawable.img_load_fail)
                            .error(R.drawable.img_load_fail).into(image);
                }
            }
        });
    }
}
