/*
 * Lays out up to nine image thumbnails as a square grid inside this view group. setAdapter reads
 * the images from the adapter, builds one ImageView per image, loads each thumbnail with Glide and
 * works out the column and row counts. onMeasure then sizes every cell from the available width,
 * and onLayout places the cells row by row. The layout code relies on setAdapter being the only
 * place that adds children, because the row count it stores must match the child count.
 */
package com.evvinia.tourist.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.ImageInfo;
import com.evvinia.tourist.untils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of up to nine thumbnails: one image is shown large, four as 2 x 2, any other count in rows
 * of three. The images come from an {@link Adapter}; a tap on one is handed to the adapter.
 */
public class NineGridView extends ViewGroup {

    /**
     * Images past the ninth are ignored, but the click callback still receives the adapter's full
     * list.
     */
    private static final int MAX_COUNT = 9;

    private final int gridSpacing;
    private final int singleImageSize;
    /**
     * The click listeners read this field when a tap happens, so a tap always goes to the current
     * adapter.
     */
    private Adapter adapter;
    /**
     * Zero only when the grid is empty; onLayout divides by it, which is safe because an empty
     * grid has no children to lay out.
     */
    private int columnCount;
    private int rowCount;
    private int gridWidth;
    private int gridHeight;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridSpacing = SizeUtils.dp2px(context, 3);
        singleImageSize = SizeUtils.dp2px(context, 200);
    }

    /**
     * A null adapter, or an adapter with an empty list, leaves the grid with no children, so
     * onMeasure reports zero height.
     */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        List<ImageInfo> images = adapter != null ? adapter.getImageInfo() : null;
        int count = images == null ? 0 : Math.min(images.size(), MAX_COUNT);
        // Four images use two columns so they form a 2 x 2 block. Any other count uses up to three
        // columns: for example, two images give two columns and seven give three.
        columnCount = count == 4 ? 2 : Math.min(count, 3);
        // This is ceiling division. Five images with three columns give (5 + 2) / 3 = 2 rows, and
        // four images with two columns give 2 rows.
        rowCount = count == 0 ? 0 : (count + columnCount - 1) / columnCount;
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.img_load_fail)
                .error(R.drawable.img_load_fail);
        for (int i = 0; i < count; i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured per cell, so the adapter gets the index of the tapped
                    // view, which is also its child index.
                    NineGridView.this.adapter.onImageItemClick(getContext(), NineGridView.this, position,
                            NineGridView.this.adapter.getImageInfo());
                }
            });
            addView(imageView);
            // The same drawable is shown while loading and when the load fails.
            Glide.with(getContext()).load(images.get(i).getThumbnailUrl()).apply(options).into(imageView);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken from the spec's size whatever its mode, and the height is computed
        // from the rows.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int available = width - getPaddingLeft() - getPaddingRight();
        int height = 0;
        int count = getChildCount();
        if (count > 0) {
            if (count == 1) {
                gridWidth = Math.min(singleImageSize, available);
            } else {
                // Each cell is a third of the width minus two gaps, even with four images. Two
                // columns of that size therefore leave the right third empty. For example, an
                // available width of 306 px with 3 px spacing gives (306 - 6) / 3 = 100 px cells.
                gridWidth = (available - gridSpacing * 2) / 3;
            }
            gridHeight = gridWidth;
            int childSpec = MeasureSpec.makeMeasureSpec(gridWidth, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(childSpec, childSpec);
            }
            // For example, two rows of 100 px cells with 3 px spacing give 203 px plus top and
            // bottom padding.
            height = gridHeight * rowCount + gridSpacing * (rowCount - 1) + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int row = i / columnCount;
            int column = i % columnCount;
            // A cell's offset is its index within its row or column times one cell plus one gap.
            int left = getPaddingLeft() + (gridWidth + gridSpacing) * column;
            int top = getPaddingTop() + (gridHeight + gridSpacing) * row;
            getChildAt(i).layout(left, top, left + gridWidth, top + gridHeight);
        }
    }

    /**
     * Holds the images of one grid. Subclasses react to a tap by overriding onImageItemClick.
     */
    public static class Adapter {
        /**
         * This is kept for subclasses; nothing in the grid reads it.
         */
        protected Context context;
        private List<ImageInfo> imageInfo;

        public Adapter(Context context, List<ImageInfo> imageInfo) {
            this.context = context;
            // A null list becomes an empty list, so getImageInfo never returns null for an adapter
            // built here.
            this.imageInfo = imageInfo != null ? imageInfo : new ArrayList<ImageInfo>();
        }

        public List<ImageInfo> getImageInfo() {
            return imageInfo;
        }

        /**
         * Called with the tapped position; the grid's children are the image views in order.
         */
        protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        }
    }
}
