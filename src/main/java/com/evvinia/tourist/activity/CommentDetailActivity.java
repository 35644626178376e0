/*
 * Shows a single scenic comment in a one-row list. The comment arrives as JSON in an extra, is
 * parsed with Gson, and is displayed with ShopDetailAllCommentAdapter using the
 * activity_comment_items row layout. When nothing could be read, the LoadingLayout switches to its
 * empty state.
 */
package com.evvinia.tourist.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.ShopDetailAllCommentAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.ScenicCommentData;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.LoadingLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 单条景区评论的详情。评论以 JSON 放在 extra key_comment_data 里（ScenicCommentData 不可序列化）；
 * 没有传评论时显示空页面。
 */
public class CommentDetailActivity extends BaseActivity {

    CustomToolbar titleBar;
    LoadingLayout loading;
    RecyclerView rvComment;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);
        titleBar = findViewById(R.id.title_bar);
        loading = findViewById(R.id.loading);
        rvComment = findViewById(R.id.rv_comment);
        initToolbar();

        List<ScenicCommentData> list = new ArrayList<>();
        String json = getIntent().getStringExtra("key_comment_data");
        // TextUtils.isEmpty treats a missing extra (null) and "" alike, and both leave the list
        // empty.
        if (!TextUtils.isEmpty(json)) {
            ScenicCommentData comment = new Gson().fromJson(json, ScenicCommentData.class);
            // A JSON null parses to null, which this check drops.
            if (comment != null) {
                list.add(comment);
            }
        }
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is set even when the list is empty, so the list is simply blank behind the
        // empty view.
        rvComment.setAdapter(new ShopDetailAllCommentAdapter(this, list, R.layout.activity_comment_items));
        if (list.isEmpty()) {
            // The empty text is set before showEmpty so that the empty view shows it.
            loading.setEmptyText(getResources().getString(R.string.loading_empty_lead));
            loading.showEmpty();
        }
    }

    private void initToolbar() {
        // ImmersionBar.setTitleBar shifts the toolbar down by the status bar height, so it is not
        // covered by a transparent status bar.
        ImmersionBar.setTitleBar(this, titleBar);
        setSupportActionBar(titleBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleBar.setCenterTitle("评论详情");
        titleBar.setCenterSize(17);
        titleBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        titleBar.setNavigationIcon(R.drawable.icon_back_black);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
