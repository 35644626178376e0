/*
 * Replaces TextView's text drawing with its own pass over the layout's lines. The last line of the
 * text and any line that ends in a newline are drawn as they are. Any other line is drawn one code
 * point at a time, with the spare width shared equally between neighbours so the line ends at the
 * right edge. If there is no layout yet, the normal TextView drawing is used.
 */
package com.evvinia.tourist.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 两端对齐的 TextView：除段落最后一行外，每行把多出的宽度平分到字与字之间，让行尾对齐右边。
 */
public class JustifyTextView extends AppCompatTextView {

    public JustifyTextView(Context context) {
        super(context);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        // super.onDraw is skipped, so the current color and drawable state have to be copied onto
        // the paint by hand.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        String text = getText().toString();
        int left = getCompoundPaddingLeft();
        int top = getExtendedPaddingTop();
        float viewWidth = getWidth() - left - getCompoundPaddingRight();
        // A non-positive max-lines value is treated as no limit; otherwise only the first maxLines
        // lines are drawn.
        int lineCount = Math.min(layout.getLineCount(), getMaxLines() > 0 ? getMaxLines() : Integer.MAX_VALUE);
        for (int i = 0; i < lineCount; i++) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            String line = text.substring(start, end);
            float baseline = top + layout.getLineBaseline(i);
            // Compared with the layout's real last line, not the capped count, so a line cut off
            // by maxLines is still justified.
            boolean paragraphEnd = i == layout.getLineCount() - 1 || line.endsWith("\n");
            if (paragraphEnd) {
                canvas.drawText(trimEnd(line), left, baseline, paint);
                continue;
            }
            String trimmed = trimEnd(line);
            int count = trimmed.codePointCount(0, trimmed.length());
            if (count < 2) {
                canvas.drawText(trimmed, left, baseline, paint);
                continue;
            }
            // Example: content width 300 and a 240 px line of 7 code points give a gap of (300 -
            // 240) / 6 = 10 after each character but the last.
            float gap = (viewWidth - paint.measureText(trimmed)) / (count - 1);
            float x = left;
            for (int c = 0; c < trimmed.length(); ) {
                // Steps by code point so that surrogate pairs are drawn as one unit and not split.
                int next = c + Character.charCount(trimmed.codePointAt(c));
                String ch = trimmed.substring(c, next);
                canvas.drawText(ch, x, baseline, paint);
                x += paint.measureText(ch) + gap;
                c = next;
            }
        }
    }

    /**
     * Drops trailing whitespace, including the newline, so it is neither drawn nor counted when
     * the gap is worked out.
     */
    private static String trimEnd(String line) {
        int end = line.length();
        while (end > 0 && Character.isWhitespace(line.charAt(end - 1))) {
            end--;
        }
        return line.substring(0, end);
    }
}
