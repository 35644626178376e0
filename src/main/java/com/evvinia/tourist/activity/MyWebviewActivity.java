/*
 * In-app browser. It loads the URL from the "user_url" extra with JavaScript enabled and copies
 * each page's title into the centred toolbar title. The back key steps through the WebView history
 * before it leaves the screen.
 */
package com.evvinia.tourist.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.presenter.MyWebViewPresenter;
import com.evvinia.tourist.view.IMyWebView;

/**
 * 网页: shows the page named by the extra "user_url" (agreements, ads, self-tour rules).
 */
public class MyWebviewActivity extends BaseActivity<IMyWebView, MyWebViewPresenter> implements IMyWebView {

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_webview);
        // Declared final because the WebChromeClient below captures it to set the page title.
        final CustomToolbar titleBar = findViewById(R.id.title_bar);
        setSupportActionBar(titleBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleBar.setNavigationIcon(R.drawable.icon_back_black);
        titleBar.setNavigationOnClickListener(v -> onBackPressed());
        mWebView = findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleBar.setCenterTitle(title);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("user_url"));
    }

    @Override
    protected MyWebViewPresenter createPresenter() {
        return new MyWebViewPresenter();
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first, and the activity closes only from the first page. For
        // example, after following two links it takes three presses to leave.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
