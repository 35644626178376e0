/*
 * Searches users by text, pages the results in a pull-to-refresh list and keeps each row's follow
 * state. currentContent holds the last submitted text: the intent seeds it and the edit box,
 * search() replaces it with the box text, and refresh, retry and load-more all reuse it.
 * onSearchResultSuccess replaces the list and resets both counters, onSearchMoreSuccess appends,
 * and load-more stops once loadDataTotal reaches the server total. The follow answers set the
 * matching user's status to 1 or 0 by id through upFocusStatus.
 */
package com.evvinia.tourist.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.SearchUserAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.SearchUserData;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.presenter.SearchUserPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.StatusBarUtils;
import com.evvinia.tourist.view.ISearchUserView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户搜索结果页. Opened from SearchActivity with the query under "search_content"; searches on
 * open, on the keyboard search action or the search button, and pages with load-more. The follow
 * button of a row goes through the presenter, and its answer updates that row.
 */
public class SearchUserActivity extends BaseActivity<ISearchUserView, SearchUserPresenter> implements ISearchUserView, OnRefreshListener, View.OnClickListener {

    /**
     * Found by findViewById in onCreate before initView, which uses them.
     */
    LRecyclerView recyclerview;
    EditText searchEt;
    TextView searchTv;
    ImageView ivBack;
    LoadingLayout mloadingLayout;
    SearchUserAdapter searchUserAdapter;
    SearchUserPresenter searchUserPresenter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * 最近一次提交的搜索内容, reused by refresh, retry and load-more
     */
    private String currentContent;
    /**
     * Total row count from data.getTotal() of the last first-page answer; 0 for a null answer.
     */
    private int serviceDataTotal = 0;
    /**
     * Rows now in the adapter, counted page by page.
     */
    private int loadDataTotal = 0;

    @Override
    protected SearchUserPresenter createPresenter() {
        searchUserPresenter = new SearchUserPresenter(this);
        return searchUserPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusTextColor(true, this);
        setContentView(R.layout.activity_search_user);
        recyclerview = findViewById(R.id.recyclerview);
        searchEt = findViewById(R.id.search_et);
        searchTv = findViewById(R.id.search_tv);
        ivBack = findViewById(R.id.iv_back);
        mloadingLayout = findViewById(R.id.loading);
        initView();
        // initData must run before the check below, since getContent reads the currentContent it
        // sets.
        initData();
        // With no text, no search is sent and the page stays on the loading view set in initView.
        if (getContent() != null && !getContent().equals("")) {
            searchUserPresenter.searchContent(getContent(), getType());
        }
    }

    private void initData() {
        currentContent = getIntent().getStringExtra("search_content");
        searchEt.setText(currentContent);
        if (currentContent != null) {
            // Puts the cursor at the end of the passed text.
            searchEt.setSelection(currentContent.length());
        }
        recyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: total 25 with 10 loaded asks for more; at 25 loaded it shows the
                // no-more footer.
                if (loadDataTotal < serviceDataTotal) {
                    searchUserPresenter.searchMore(getContent(), getType());
                } else {
                    recyclerview.setNoMore(true);
                }
            }
        });
    }

    private void initView() {
        mloadingLayout.showLoading();
        mloadingLayout.setRetryListener(this);
        List<SearchUserData.RowsBean> rowsBeans = new ArrayList<>();
        // Gets the presenter set in createPresenter, which must already have run when initView is
        // called.
        searchUserAdapter = new SearchUserAdapter(this, rowsBeans, searchUserPresenter);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(searchUserAdapter);
        recyclerview.setAdapter(mLRecyclerViewAdapter);
        recyclerview.setFooterViewHint("加载中...", "没有更多数据了", "请检查网络");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setPullRefreshEnabled(true);
        recyclerview.setLoadMoreEnabled(true);
        recyclerview.setOnRefreshListener(this);
        ivBack.setOnClickListener(v -> onBackPressed());
        searchTv.setOnClickListener(v -> search());
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning false leaves the editor's own handling of the action in place.
                return false;
            }
        });
    }

    /**
     * 以输入框内容重新搜索
     */
    private void search() {
        // The box text becomes the current query even when empty.
        currentContent = getSearchContent();
        mloadingLayout.showLoading();
        searchUserPresenter.searchContent(currentContent, getType());
    }

    @Override
    public void onSearchResultSuccess(SearchUserData data) {
        // A null answer is treated as an empty result.
        List<SearchUserData.RowsBean> list = data == null ? null : data.getRows();
        loadDataTotal = 0;
        recyclerview.setLoadMoreEnabled(true);
        recyclerview.refreshComplete(10);
        // Clears a no-more state left by an earlier search so load-more works again.
        recyclerview.setNoMore(false);
        serviceDataTotal = data == null ? 0 : data.getTotal();
        // Empties the adapter's list in place before refilling it.
        searchUserAdapter.getData().clear();
        if (list != null && list.size() > 0) {
            mloadingLayout.showContent();
            searchUserAdapter.addData(list);
            loadDataTotal += list.size();
        } else {
            mloadingLayout.setEmptyText(getResources().getString(R.string.loading_empty_lead));
            mloadingLayout.showEmpty();
        }
        // Notifies the wrapper after the whole list was replaced.
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSearchResultError(String error) {
        recyclerview.refreshComplete(10);
        mloadingLayout.showError();
        CustomToast.makeText(this, error, 1000L).show();
    }

    @Override
    public void onSearchMoreSuccess(SearchUserData data) {
        List<SearchUserData.RowsBean> list = data == null ? null : data.getRows();
        recyclerview.refreshComplete(10);
        if (list != null && list.size() > 0) {
            // Item count before the append, so the inserted range starts at the first new row.
            int start = searchUserAdapter.getItemCount();
            searchUserAdapter.addData(list);
            loadDataTotal += list.size();
            searchUserAdapter.notifyItemRangeInserted(start, list.size());
        }
    }

    @Override
    public void onSearchMoreError(String error) {
        recyclerview.refreshComplete(10);
        CustomToast.makeText(this, error, 1000L).show();
    }

    @Override
    public String getContent() {
        return currentContent;
    }

    /**
     * 搜索类型: 1 = 用户 (2 is notes and 3 scenic spots, as SearchNoteActivity and the hot words use)
     */
    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void onFocusSuccess(String id, String msg) {
        // Marks the user with this id as followed (1) once the presenter reports success.
        searchUserAdapter.upFocusStatus(id, 1);
        CustomToast.makeText(this, msg, 1000L).show();
    }

    /**
     * On failure the row's status is left unchanged.
     */
    @Override
    public void onFucusError(String msg) {
        CustomToast.makeText(this, msg, 1000L).show();
    }

    @Override
    public void onCancelFocusSuccess(String id, String msg) {
        // Marks the user with this id as not followed (0).
        searchUserAdapter.upFocusStatus(id, 0);
        CustomToast.makeText(this, msg, 1000L).show();
    }

    @Override
    public void onCancelFocusError(String msg) {
        CustomToast.makeText(this, msg, 1000L).show();
    }

    @Override
    public String getSearchContent() {
        // The current box text, which may differ from the last submitted query.
        return searchEt.getText().toString();
    }

    @Override
    public void onRefresh() {
        // Refresh reuses the last submitted query, not the box text.
        searchUserPresenter.searchContent(getContent(), getType());
    }

    // 加载失败页的重试
    @Override
    public void onClick(View v) {
        // Retry shows the loading view again and repeats the last submitted search.
        mloadingLayout.showLoading();
        searchUserPresenter.searchContent(getContent(), getType());
    }
}
