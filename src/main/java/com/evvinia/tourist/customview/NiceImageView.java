/*
 * When neither the circle flag nor a corner radius is set, the image is drawn normally. Otherwise
 * the canvas is clipped to a centered circle with a radius of half the shorter side, or to a
 * rounded rectangle over the whole view. The image is drawn inside that clip and the clip is
 * restored. The border is then stroked after the restore, so the clip never cuts it.
 */
package com.evvinia.tourist.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that can clip its picture to a circle or to rounded corners and draw a border around
 * it. With no setter called it draws like a plain ImageView.
 */
public class NiceImageView extends AppCompatImageView {

    private boolean isCircle;
    private int cornerRadius;
    private int borderWidth;
    /**
     * White by default; used only when borderWidth is above 0.
     */
    private int borderColor = 0xFFFFFFFF;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void isCircle(boolean isCircle) {
        this.isCircle = isCircle;
        invalidate();
    }

    /** Corner radius in px. */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    /** Border width in px; 0 draws no border. */
    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A zero or negative radius with no circle takes this plain path, but the border is still
        // drawn.
        if (!isCircle && cornerRadius <= 0) {
            super.onDraw(canvas);
            drawBorder(canvas);
            return;
        }
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        if (isCircle) {
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        // Save and restore limit the clip to the image, so the border and later drawing are not
        // clipped.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        drawBorder(canvas);
    }

    private void drawBorder(Canvas canvas) {
        if (borderWidth <= 0) return;
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);
        // A stroke is centered on its path, so the shape is inset by half the width. Example: a
        // width of 4 insets by 2, and the stroke then spans 0 to 4 px from the edge.
        float half = borderWidth / 2f;
        if (isCircle) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f - half, borderPaint);
        } else {
            rect.set(half, half, getWidth() - half, getHeight() - half);
            // The rounded border uses the same radius as the clip, drawn on the inset rectangle.
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
        }
    }
}
