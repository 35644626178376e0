package com.evvinia.tourist.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView for showing an HTML fragment (a product's rich text) inside a scrolling page: no scroll
 * bars, transparent background, UTF-8 text at its normal size, no zoom.
 */
public class RichTextWebView extends WebView {

    public RichTextWebView(Context context) {
        this(context, null);
    }

    public RichTextWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        // A transparent background lets the surrounding page show behind the fragment.
        setBackgroundColor(Color.TRANSPARENT);
        WebSettings settings = getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        // Fixed at 100 so the system font-size setting does not rescale the fragment's text.
        settings.setTextZoom(100);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
    }
}
