package com.evvinia.tourist.untils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours every occurrence of a keyword inside a text.
 */
public class HighLightKeyWordUtil {

    /**
     * @param color   colour of the keyword
     * @param text    the whole text
     * @param keyword the part to colour (matched literally)
     */
    public static SpannableString getHighLightKeyWord(int color, String text, String keyword) {
        SpannableString s = new SpannableString(text);
        // An empty keyword matches at every index without advancing, so the loop below would never
        // end.
        if (keyword == null || keyword.isEmpty()) {
            return s;
        }
        int start = text.indexOf(keyword);
        while (start >= 0) {
            int end = start + keyword.length();
            // Each match needs its own span object, because a span instance can be set only once
            // per text.
            s.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes from the end of the last match, so matches never overlap: in
            // "aaa", the keyword "aa" colours only the first two characters.
            start = text.indexOf(keyword, end);
        }
        return s;
    }
}
