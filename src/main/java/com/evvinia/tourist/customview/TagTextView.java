/*
 * Builds one spannable text in which each non-empty tag is covered by a TagSpan chip, with the
 * content appended after the chips, and gives it to the TextView. The tag size, colour and
 * background are read from the fields when setMultiTagAndContent runs, so changing them later only
 * affects the next call. TagSpan does the layout work. Its getSize reserves the chip width plus a
 * trailing gap and makes the line tall enough for the padded chip. Its draw paints the background,
 * the text and an optional close icon at the x the layout passes in.
 */
package com.evvinia.tourist.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * TextView that shows a row of tags (each drawn as a small chip on the tag background) followed
 * by a content text. Set the tag size, colour and background before setMultiTagAndContent.
 */
public class TagTextView extends AppCompatTextView {

    private float tagTextSize;
    private int tagTextColor = Color.GRAY;
    private int tagsBackgroundRes;

    public TagTextView(Context context) {
        this(context, null);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts as the view's own text size in pixels, so tags match the content until
        // setTagTextSize is called.
        tagTextSize = getTextSize();
    }

    /** Tag text size in sp. */
    public void setTagTextSize(int sp) {
        // Converts sp to pixels with the current display metrics; for example, 12sp becomes 24px
        // when the text scale is 2.0.
        tagTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    /** Tag text colour as "#AARRGGBB" or "#RRGGBB". */
    public void setTagTextColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, and the
        // previous colour is then kept.
        tagTextColor = Color.parseColor(color);
    }

    /** Drawable resource drawn behind each tag. */
    public void setTagsBackgroundStyle(int drawableRes) {
        // A value of 0 means no background: setMultiTagAndContent then passes a null drawable, and
        // the chip is only text and padding.
        tagsBackgroundRes = drawableRes;
    }

    public void setMultiTagAndContent(List<String> tags, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (tags != null) {
            for (String tag : tags) {
                // Null and empty tags are skipped, so no zero-width span is created.
                if (tag == null || tag.isEmpty()) continue;
                int start = builder.length();
                builder.append(tag);
                // Loaded once per tag, so each TagSpan holds its own Drawable instance.
                Drawable background = tagsBackgroundRes != 0 ? ContextCompat.getDrawable(getContext(), tagsBackgroundRes) : null;
                // Uses 6dp horizontal padding, 2dp vertical padding, a 6dp gap and no close icon.
                // Tags are appended with no separator, so the gap reserved in getSize is the only
                // thing that keeps chips apart.
                builder.setSpan(new TagSpan(background, tagTextColor, tagTextSize, dp(6), dp(2), dp(6), null, 0),
                        start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The content carries no span, so it is drawn with the view's own paint right after the
        // last chip's gap.
        if (content != null) builder.append(content);
        setText(builder);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel; for example, 6dp at density 1.5 gives 9px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    /**
     * Draws its text range as a chip: the background drawable, the text in the tag size and colour
     * (a trailing ',' of the range is not drawn) and, if given, a close icon on the right. Leaves
     * a gap after the chip. Also used by TagsEditText.
     */
    static class TagSpan extends ReplacementSpan {
        private final Drawable background;
        private final int textColor;
        private final float textSize;
        private final int paddingH;
        private final int paddingV;
        private final int gap;
        /**
         * Null means no icon is drawn and closeSize reserves no width for one.
         */
        private final Drawable close;
        private final int closePadding;

        TagSpan(Drawable background, int textColor, float textSize, int paddingH, int paddingV, int gap,
                Drawable close, int closePadding) {
            this.background = background;
            this.textColor = textColor;
            this.textSize = textSize;
            this.paddingH = paddingH;
            this.paddingV = paddingV;
            this.gap = gap;
            this.close = close;
            this.closePadding = closePadding;
        }

        private int textEnd(CharSequence text, int start, int end) {
            // Leaves out a trailing comma, because TagsEditText spans cover "tag," including the
            // comma. For "abc," over 0..4 this returns 3, so only "abc" is measured and drawn. An
            // empty range returns end unchanged.
            return end > start && text.charAt(end - 1) == ',' ? end - 1 : end;
        }

        private int closeSize(Paint paint) {
            // The icon is a square whose side is the tag text size rounded to pixels; closePadding
            // is added to the reserved width only.
            return close == null ? 0 : Math.round(paint.getTextSize()) + closePadding;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Works on a copy so that changing the size does not alter the TextView's own paint.
            Paint tagPaint = new Paint(paint);
            tagPaint.setTextSize(textSize);
            if (fm != null) {
                Paint.FontMetricsInt own = paint.getFontMetricsInt();
                Paint.FontMetricsInt tag = tagPaint.getFontMetricsInt();
                // Ascent is negative, so min makes the line taller when the padded tag needs it.
                // For example, with own ascent -30, tag ascent -24 and paddingV 3, min(-30, -27)
                // keeps -30.
                fm.ascent = Math.min(own.ascent, tag.ascent - paddingV);
                fm.top = Math.min(own.top, fm.ascent);
                fm.descent = Math.max(own.descent, tag.descent + paddingV);
                fm.bottom = Math.max(own.bottom, fm.descent);
            }
            float width = tagPaint.measureText(text, start, textEnd(text, start, end));
            // Worked example: text 40.4px rounds to 40, plus paddingH 9 on each side, no icon and
            // gap 9, gives 40 + 18 + 0 + 9 = 67. The gap is reserved here but never painted.
            return Math.round(width) + paddingH * 2 + closeSize(tagPaint) + gap;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint tagPaint = new Paint(paint);
            tagPaint.setTextSize(textSize);
            tagPaint.setColor(textColor);
            int textEnd = textEnd(text, start, end);
            float textWidth = tagPaint.measureText(text, start, textEnd);
            Paint.FontMetricsInt fm = tagPaint.getFontMetricsInt();
            int closeSize = closeSize(tagPaint);
            int left = Math.round(x);
            // right leaves out the gap, so the background stops short of the next span.
            int right = left + Math.round(textWidth) + paddingH * 2 + closeSize;
            // The chip is placed around the baseline y using the tag font's ascent and descent,
            // not the line's top and bottom.
            int chipTop = y + fm.ascent - paddingV;
            int chipBottom = y + fm.descent + paddingV;
            if (background != null) {
                background.setBounds(left, chipTop, right, chipBottom);
                background.draw(canvas);
            }
            // The text starts paddingH after x, on the same baseline as the rest of the line.
            canvas.drawText(text, start, textEnd, x + paddingH, y, tagPaint);
            if (close != null) {
                int size = Math.round(tagPaint.getTextSize());
                // The icon sits inside the right padding. Its side is the unpadded size, so
                // closePadding shows up only as space between the text and the icon.
                int closeLeft = right - paddingH - size;
                // Centres the icon vertically in the chip; integer division rounds down.
                int closeTop = (chipTop + chipBottom - size) / 2;
                close.setBounds(closeLeft, closeTop, closeLeft + size, closeTop + size);
                close.draw(canvas);
            }
        }
    }
}
