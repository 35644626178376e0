/*
 * Shows one travel note as an HTML page that the code builds itself and loads into a
 * RichTextWebView. onCreate sets up the toolbar, then buildPage reads the intent extras and turns
 * them into markup loaded from a string. Every extra value is HTML-escaped before it goes into the
 * page. Each section appears only when its extra is non-empty.
 */
package com.evvinia.tourist.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.RichTextWebView;
import com.evvinia.tourist.untils.StatusBarUtils;

/**
 * 游记详情: one note as a page: its author, title, the note picture ("note_url") and its text.
 * Extras: "note_url", and, from the list screens, "key_note_author_name", "key_note_author_url",
 * "key_note_title", "key_note_content". Callers also put "target_id" (the note's id), which no
 * request of this screen needs.
 */
public class MicroTravelsDetailActivity extends BaseActivity {

    private CustomToolbar titleBar;
    private RichTextWebView webView;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, because the page is built from the intent extras alone.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusTextColor(true, this);
        setContentView(R.layout.activity_micro_travels_detail);
        titleBar = findViewById(R.id.title_bar);
        webView = findViewById(R.id.web_view);
        initToolbar();
        // The page is built and loaded once, here in onCreate. It is not refreshed later.
        webView.loadDataWithBaseURL(null, buildPage(), "text/html", "utf-8", null);
    }

    private void initToolbar() {
        setSupportActionBar(titleBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleBar.setCenterTitle("游记详情");
        titleBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        titleBar.setNavigationIcon(R.drawable.icon_back_black);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * The page from the extras; parts whose extra is missing or empty are left out.
     */
    private String buildPage() {
        String authorName = getIntent().getStringExtra("key_note_author_name");
        String authorUrl = getIntent().getStringExtra("key_note_author_url");
        String title = getIntent().getStringExtra("key_note_title");
        String content = getIntent().getStringExtra("key_note_content");
        String noteUrl = getIntent().getStringExtra("note_url");
        StringBuilder html = new StringBuilder();
        // The viewport meta fits the page to the device width. Note images span the full width and
        // keep their aspect ratio. Author avatars are 36px squares with an 18px radius, which
        // makes them circles.
        html.append("<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"/>")
                .append("<style>body{margin:12px;color:#333;font-size:15px;}")
                .append("img.note{width:100%;height:auto;}")
                .append("img.author{width:36px;height:36px;border-radius:18px;vertical-align:middle;margin-right:8px;}")
                .append("</style></head><body>");
        // The author paragraph appears when either the name or the avatar URL is present, so a
        // note with only a name still gets an author line, with no image.
        if (!TextUtils.isEmpty(authorName) || !TextUtils.isEmpty(authorUrl)) {
            html.append("<p>");
            if (!TextUtils.isEmpty(authorUrl)) {
                // URLs are escaped too, so a quote inside one cannot end the src attribute early.
                html.append("<img class=\"author\" src=\"").append(TextUtils.htmlEncode(authorUrl)).append("\"/>");
            }
            if (!TextUtils.isEmpty(authorName)) {
                html.append(TextUtils.htmlEncode(authorName));
            }
            html.append("</p>");
        }
        if (!TextUtils.isEmpty(title)) {
            html.append("<h3>").append(TextUtils.htmlEncode(title)).append("</h3>");
        }
        if (!TextUtils.isEmpty(noteUrl)) {
            html.append("<img class=\"note\" src=\"").append(TextUtils.htmlEncode(noteUrl)).append("\"/>");
        }
        if (!TextUtils.isEmpty(content)) {
            // Escaping runs before the newline replacement so the inserted <br/> tags are not
            // escaped themselves; for example "a<b\nc" becomes "a&lt;b<br/>c".
            html.append("<p>").append(TextUtils.htmlEncode(content).replace("\n", "<br/>")).append("</p>");
        }
        return html.append("</body></html>").toString();
    }
}
