/*
 * Keeps the chips in step with the edited text. Every change reaches afterTextChanged, which runs
 * buildTags to turn separators into commas, drop empty tags and rebuild one TagSpan over each
 * range that ends in a comma. Span appearance comes from the fields, and each setter except the
 * spaces switch calls refresh, so existing chips are rebuilt with the new values. The updating
 * flag is shared by the watcher and refresh, so that buildTags' own edits do not run it again.
 * Lifting a finger on a chip deletes its characters, which fires the watcher and rebuilds the
 * spans.
 */
package com.evvinia.tourist.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * EditText that turns what is typed into tags: a comma (',' or '，'), the keyboard's done key, or
 * a space when tags with spaces are not enabled, closes the current tag, which is then drawn as a
 * chip with a close icon. Tapping a chip removes it; backspace over a chip opens it again for
 * editing. The text itself stays "tag1,tag2,typing", so getTags() reads the tags back from it.
 */
public class TagsEditText extends AppCompatEditText {

    private boolean tagsWithSpacesEnabled;
    private int tagsBackgroundRes;
    private int tagsTextColor = Color.DKGRAY;
    private float tagsTextSize;
    private int closeDrawableRes;
    private int closeDrawablePadding;
    /**
     * True while buildTags runs. Its edits fire afterTextChanged again, and this flag turns those
     * nested calls into no-ops.
     */
    private boolean updating;

    public TagsEditText(Context context) {
        this(context, null);
    }

    public TagsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // By default, chips use the field's own text size in pixels.
        tagsTextSize = getTextSize();
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        setOnEditorActionListener((v, actionId, event) -> {
            Editable text = getText();
            // The done key appends a comma, which closes the tag being typed, unless the text is
            // empty or already ends with one. Returning true marks the action as handled.
            if (text != null && text.length() > 0 && text.charAt(text.length() - 1) != ',') {
                text.append(',');
            }
            return true;
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!updating) {
                    updating = true;
                    buildTags(s);
                    updating = false;
                }
            }
        });
    }

    public void setTagsWithSpacesEnabled(boolean enabled) {
        // Changing this does not call refresh, so it takes effect from the next edit.
        tagsWithSpacesEnabled = enabled;
    }

    public void setTagsBackground(int drawableRes) {
        tagsBackgroundRes = drawableRes;
        refresh();
    }

    public void setTagsTextColor(int colorRes) {
        // Takes a colour resource id, not a colour value, unlike TagTextView.setTagTextColor.
        tagsTextColor = ContextCompat.getColor(getContext(), colorRes);
        refresh();
    }

    public void setTagsTextSize(int dimenRes) {
        // Resolves a dimension resource to pixels without rounding.
        tagsTextSize = getResources().getDimension(dimenRes);
        refresh();
    }

    public void setCloseDrawableRight(int drawableRes) {
        closeDrawableRes = drawableRes;
        refresh();
    }

    public void setCloseDrawablePadding(int dimenRes) {
        // Rounded to whole pixels; each span adds it to the width it reserves for the close icon.
        closeDrawablePadding = getResources().getDimensionPixelSize(dimenRes);
        refresh();
    }

    /**
     * The closed tags and the one being typed, trimmed, without empty ones.
     */
    public List<String> getTags() {
        List<String> tags = new ArrayList<>();
        if (getText() == null) return tags;
        // split drops trailing empty strings, and blank pieces are skipped; for example, "a, b,,c
        // " gives [a, b, c].
        for (String tag : getText().toString().split(",")) {
            if (!tag.trim().isEmpty()) tags.add(tag.trim());
        }
        return tags;
    }

    /**
     * Uses the same guard as the watcher, so afterTextChanged ignores the edits made inside
     * buildTags.
     */
    private void refresh() {
        if (getText() != null) {
            updating = true;
            buildTags(getText());
            updating = false;
        }
    }

    /** Normalises separators and puts a chip span over every closed "tag," range. */
    private void buildTags(Editable s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // A full-width comma, a newline and, unless spaces are allowed, a space each become
            // ','. The replacement keeps the length, so the index stays valid.
            if (c == '，' || c == '\n' || (c == ' ' && !tagsWithSpacesEnabled)) {
                s.replace(i, i + 1, ",");
            }
        }
        // Walks backwards so that a deletion at i does not shift characters still to be checked;
        // for example, ",a,,b" becomes "a,b".
        for (int i = s.length() - 1; i >= 0; i--) {
            // no empty tags: drop a comma at the start or right after another one
            if (s.charAt(i) == ',' && (i == 0 || s.charAt(i - 1) == ',')) {
                s.delete(i, i + 1);
            }
        }
        // Old chips are removed first, so the rebuilt spans match the current commas with none
        // stale or overlapping.
        for (TagTextView.TagSpan span : s.getSpans(0, s.length(), TagTextView.TagSpan.class)) {
            s.removeSpan(span);
        }
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ',') {
                Drawable background = tagsBackgroundRes != 0 ? ContextCompat.getDrawable(getContext(), tagsBackgroundRes) : null;
                Drawable close = closeDrawableRes != 0 ? ContextCompat.getDrawable(getContext(), closeDrawableRes) : null;
                // Padding and gap follow the text size; for example, 42px gives paddingH 21,
                // paddingV 7 and a gap of 21.
                int paddingH = Math.round(tagsTextSize / 2);
                // The span covers "tag," including the comma, which TagSpan does not draw. Text
                // after the last comma gets no span and stays plain, editable text.
                s.setSpan(new TagTextView.TagSpan(background, tagsTextColor, tagsTextSize, paddingH, paddingH / 3,
                                paddingH, close, closeDrawablePadding),
                        start, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = i + 1;
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Layout layout = getLayout();
        Editable text = getText();
        // Only a finger release is handled, and only once a layout exists.
        if (event.getAction() == MotionEvent.ACTION_UP && text != null && layout != null) {
            // Converts the touch into layout coordinates by removing the padding and adding the
            // scroll offset.
            float x = event.getX() - getTotalPaddingLeft() + getScrollX();
            int line = layout.getLineForVertical(Math.round(event.getY()) - getTotalPaddingTop() + getScrollY());
            for (TagTextView.TagSpan span : text.getSpans(0, text.length(), TagTextView.TagSpan.class)) {
                int start = text.getSpanStart(span);
                int end = text.getSpanEnd(span);
                // Chips on other lines are skipped, because the x test below compares horizontal
                // offsets only.
                if (layout.getLineForOffset(start) != line) continue;
                float left = layout.getPrimaryHorizontal(start);
                // The hit width is the span's full size, including its trailing gap; a null fm
                // leaves line metrics untouched. Deleting start..end removes the tag together with
                // its comma.
                if (x >= left && x < left + span.getSize(getPaint(), text, start, end, null)) {
                    text.delete(start, end);
                    return true;
                }
            }
        }
        // Touches that hit no chip get normal EditText handling.
        return super.onTouchEvent(event);
    }
}
