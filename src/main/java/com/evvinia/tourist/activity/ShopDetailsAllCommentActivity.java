/*
 * Shows one scenic spot's comments, taken from the "key_scenicId" extra, as a list that loads more
 * pages as the user scrolls. The list starts at page 1 behind a loading layout. loadPage records
 * the page it asks for and sets isLoading before calling the presenter. The presenter answers
 * through RefreshCommentDataSuccess or RefreshCommentDataError, and both clear isLoading. They
 * read page to decide whether to replace or extend the list. Pull-to-refresh and the retry button
 * both restart at page 1.
 */
package com.evvinia.tourist.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.ShopDetailAllCommentAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.ScenicCommentData;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.presenter.ShopDetailsAllCommentPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.view.IShopDetailsAllCommentView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * 门票景区的全部评论（extra key_scenicId）：下拉刷新，滑到底部时在未取完总数前加载下一页（每页 10 条）。
 */
public class ShopDetailsAllCommentActivity extends BaseActivity<IShopDetailsAllCommentView, ShopDetailsAllCommentPresenter>
        implements IShopDetailsAllCommentView, SwipeRefreshLayout.OnRefreshListener {

    CustomToolbar titleBar;
    LoadingLayout loading;
    SwipeRefreshLayout swipe;
    RecyclerView rvAllComment;

    private ShopDetailsAllCommentPresenter shopDetailsAllCommentPresenter;
    private ShopDetailAllCommentAdapter commentAdapter;
    private int scenicId;
    //当前已加载的页码
    private int page = 1;
    //服务器返回的评论总数
    private int serviceDataTotal;
    /**
     * True from loadPage until either callback runs. It keeps the scroll listener from asking for
     * another page while a request is still out.
     */
    private boolean isLoading;

    @Override
    protected ShopDetailsAllCommentPresenter createPresenter() {
        // Kept in a field because loadPage calls the presenter directly.
        return shopDetailsAllCommentPresenter = new ShopDetailsAllCommentPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_details_all_comment);
        titleBar = findViewById(R.id.title_bar);
        loading = findViewById(R.id.loading);
        swipe = findViewById(R.id.swipe);
        rvAllComment = findViewById(R.id.rv_all_comment);
        initToolbar();
        initView();

        // Falls back to 0 when the extra is absent.
        scenicId = getIntent().getIntExtra("key_scenicId", 0);
        loading.showLoading();
        loadPage(1);
    }

    private void initToolbar() {
        ImmersionBar.setTitleBar(this, titleBar);
        setSupportActionBar(titleBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleBar.setCenterTitle("全部评论");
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

    private void initView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvAllComment.setLayoutManager(layoutManager);
        // Starts with no data. Rows arrive only through addAll in RefreshCommentDataSuccess.
        commentAdapter = new ShopDetailAllCommentAdapter(this, null, R.layout.activity_comment_items);
        rvAllComment.setAdapter(commentAdapter);
        swipe.setOnRefreshListener(this);
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showLoading();
                loadPage(1);
            }
        });
        rvAllComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // 最后一条可见且还没取完时加载下一页
                if (dy > 0 && !isLoading && commentAdapter.getItemCount() < serviceDataTotal
                        && layoutManager.findLastVisibleItemPosition() >= commentAdapter.getItemCount() - 1) {
                    // dy > 0 limits this to downward scrolls. Example: with 10 items loaded and a
                    // total of 25, reaching position 9 calls loadPage(2). Once 25 items are
                    // loaded, the count check stops further requests.
                    loadPage(page + 1);
                }
            }
        });
    }

    private void loadPage(int pageNo) {
        isLoading = true;
        // Set before the request so that the callbacks know which page the response belongs to.
        page = pageNo;
        // 第二个参数在模型里是 sceneryId
        shopDetailsAllCommentPresenter.getShopCommentData(pageNo, scenicId);
    }

    @Override
    public void RefreshCommentDataSuccess(List<ScenicCommentData> data, int pages) {
        isLoading = false;
        swipe.setRefreshing(false);
        // Refreshed on every response. The value passed as pages is what the scroll listener
        // compares with the adapter's item count.
        serviceDataTotal = pages;
        if (page == 1) {
            // A first-page response replaces the old rows, so a pull-to-refresh does not duplicate
            // them.
            commentAdapter.getData().clear();
        }
        if (data != null) {
            commentAdapter.addAll(data);
        }
        commentAdapter.notifyDataSetChanged();
        // The empty view is used only when nothing is loaded at all. A later page that comes back
        // empty just leaves the list as it was.
        if (commentAdapter.getItemCount() == 0) {
            loading.setEmptyText(getResources().getString(R.string.loading_empty_lead));
            loading.showEmpty();
        } else {
            loading.showContent();
        }
    }

    @Override
    public void RefreshCommentDataError(String errorMsg) {
        isLoading = false;
        swipe.setRefreshing(false);
        if (page == 1) {
            // With no rows to show, the full-screen error view offers the retry button. That
            // button reloads page 1.
            loading.showError();
        } else {
            // 下一页失败时回到已加载的页码，再次滑到底部会重试
            page--;
        }
        CustomToast.makeText(this, errorMsg, 1000).show();
    }

    //SwipeRefreshLayout监听器回调
    @Override
    public void onRefresh() {
        // Reloads from page 1. The success callback then clears the list because page is 1 again.
        loadPage(1);
    }
}
