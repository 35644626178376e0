/*
 * Runs a note search screen: a query from the launching intent or the search box goes to the
 * presenter with a fixed type, and the presenter answers through the four success and error
 * callbacks. A first-page result replaces the list and resets the paging counters, while load-more
 * results are appended. currentContent holds the last submitted query, and refresh, retry and
 * load-more all reuse it rather than the box text. The loading layout moves between loading,
 * content, empty and error states as results arrive.
 */
package com.evvinia.tourist.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.SearchNoteAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.DropBean;
import com.evvinia.tourist.bean.SearchNoteData;
import com.evvinia.tourist.customview.DropdownButton;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.presenter.SearchNotePresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.StatusBarUtils;
import com.evvinia.tourist.view.ISearchNoteView;

import java.util.ArrayList;
import java.util.List;

public class SearchNoteActivity extends BaseActivity<ISearchNoteView, SearchNotePresenter> implements ISearchNoteView, OnRefreshListener, View.OnClickListener {

    @BindView(R.id.recyclerview)
    LRecyclerView recyclerview;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.db_new)
    DropdownButton dbNew;
    @BindView(R.id.db_hot)
    DropdownButton dbHot;
    @BindView(R.id.db_near)
    DropdownButton dbNear;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.filtrate_ll)
    LinearLayout filtrateLl;
    @BindView(R.id.loading)
    LoadingLayout mloadingLayout;
    SearchNoteAdapter searchNoteAdapter;
    /**
     * Set in createPresenter and used for every search request in this class, so it must be
     * assigned before any of them runs.
     */
    SearchNotePresenter searchNotePresenter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private List<DropBean> newList;
    private List<DropBean> hotList;
    private List<DropBean> nearList;
    /**
     * Last query actually submitted; it starts as the intent's search_content extra and changes
     * only when a search is triggered, so editing the box alone does not change what refresh or
     * paging use.
     */
    private String currentContent;
    /**
     * Total row count the server reported for the current query; compared with loadDataTotal to
     * decide whether another page is requested.
     */
    private int serviceDataTotal = 0;
    /**
     * Rows currently shown for this query; reset on each first-page result and also used as the
     * insertion position for appended pages.
     */
    private int loadDataTotal = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusTextColor(true, this);
        setContentView(R.layout.activity_search_note);
        ButterKnife.bind(this);
        // initView runs first because it creates the adapter and listeners, and initData must run
        // before the check below since it is what fills currentContent.
        initView();
        initData();
        // A null or empty extra sends no request, so the screen stays in the loading state set in
        // initView until the user searches.
        if (getContent() != null && !getContent().equals("")) {
            searchNotePresenter.searchContent(getContent(), getType());
        }
    }

    private void initData() {
        currentContent = getIntent().getStringExtra("search_content");
        searchEt.setText(currentContent);
        // Guarded because the extra may be absent; setSelection puts the cursor after the
        // prefilled text.
        if (currentContent != null) {
            searchEt.setSelection(currentContent.length());
        }
        newList = new ArrayList<>();
        hotList = new ArrayList<>();
        nearList = new ArrayList<>();

        newList.add(new DropBean("", "最新"));
        newList.add(new DropBean("", "最近三天"));
        newList.add(new DropBean("", "最近七天"));
        newList.add(new DropBean("", "最近一个月"));


        hotList.add(new DropBean("", "最热门"));
        hotList.add(new DropBean("", "最多评论"));
        hotList.add(new DropBean("", "最多点赞"));


        nearList.add(new DropBean("", "最近"));
        nearList.add(new DropBean("", "国内"));
        nearList.add(new DropBean("", "国外"));

        // Each dropdown button gets its own fixed option list; the choices are not passed to any
        // search call here.
        dbNew.setData(newList);
        dbHot.setData(hotList);
        dbNear.setData(nearList);

        recyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Another page is requested only while fewer rows are shown than the server total;
                // e.g. total 25 with 10 loaded asks for more, and after pages of 10 and 5 the
                // count reaches 25 and the footer switches to its no-more state.
                if (loadDataTotal < serviceDataTotal) {
                    searchNotePresenter.searchMore(getContent(), getType());
                } else {
                    recyclerview.setNoMore(true);
                }
            }
        });
    }

    private void initView() {
        // The retry listener is this activity, whose onClick reruns the last query.
        mloadingLayout.showLoading();
        mloadingLayout.setRetryListener(this);
        // The adapter starts empty and is wrapped in LRecyclerViewAdapter, which is what the
        // recycler view actually receives.
        List<SearchNoteData.RowsBean> rowsBeans = new ArrayList<>();
        searchNoteAdapter = new SearchNoteAdapter(this,rowsBeans);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(searchNoteAdapter);
        recyclerview.setAdapter(mLRecyclerViewAdapter);
        recyclerview.setFooterViewHint("加载中...", "没有更多数据了", "请检查网络");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setPullRefreshEnabled(true);
        recyclerview.setLoadMoreEnabled(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setOnRefreshListener(this);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchNotePresenter.searchContent(getSearchContent(), getType());
                    // Updated after the request so later refresh, retry and paging use this query.
                    currentContent = getSearchContent();
                }
                // Returning false lets the default editor action handling continue after the
                // search is sent.
                return false;
            }
        });
    }

    @Override
    protected SearchNotePresenter createPresenter() {
        searchNotePresenter = new SearchNotePresenter(this);
        return searchNotePresenter;
    }

    @Override
    public void onSearchResultSuccess(SearchNoteData data) {
        List<SearchNoteData.RowsBean> list = data.getRows();
        // A first-page result starts a new paging run: the counter is cleared and load-more and
        // the no-more flag are reset, since an earlier query may have reached its end.
        loadDataTotal = 0;
        recyclerview.setLoadMoreEnabled(true);
        recyclerview.refreshComplete(10);
        recyclerview.setNoMore(false);
        serviceDataTotal = data.getTotal();
        if (list != null && list.size() > 0) {
            mloadingLayout.showContent();
            // Old rows are cleared before setData so the new query's rows are not mixed with the
            // previous list.
            searchNoteAdapter.getData().clear();
            searchNoteAdapter.setData(list);
            loadDataTotal += list.size();
            searchNoteAdapter.notifyDataSetChanged();
        } else {
            // A null or empty row list shows the empty view; the counter stays at zero alongside
            // the new server total.
            mloadingLayout.setEmptyText(getResources().getString(R.string.loading_empty_lead));
            mloadingLayout.showEmpty();
        }
    }

    @Override
    public void onSearchResultError(String error) {
        recyclerview.refreshComplete(10);
        mloadingLayout.showError();
        CustomToast.makeText(this, error, 1000L).show();
    }

    @Override
    public void onSearchMoreSuccess(SearchNoteData data) {
        List<SearchNoteData.RowsBean> list = data.getRows();
        recyclerview.refreshComplete(10);
        // An empty page changes nothing, so the next load-more compares the same counts again.
        if (list != null && list.size() > 0) {
            searchNoteAdapter.addData(list);
            // The insert position is the count before this page, so the counter is raised only
            // afterwards; e.g. with 10 rows shown, a page of 10 is inserted at positions 10 to 19
            // and the counter becomes 20.
            searchNoteAdapter.notifyItemRangeInserted(loadDataTotal, list.size());
            loadDataTotal += list.size();
        }
    }

    @Override
    public void onSearchMoreError(String error) {
        recyclerview.refreshComplete(10);
        CustomToast.makeText(this, error, 1000L).show();
    }

    @Override
    public String getSearchContent() {
        return searchEt.getText().toString();
    }

    @Override
    public String getContent() {
        return currentContent;
    }

    @Override
    public int getType() {
        // Constant type sent with every search request from this screen.
        return 2;
    }

    @OnClick({R.id.iv_back, R.id.search_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.search_tv:
                searchNotePresenter.searchContent(getSearchContent(), getType());
                currentContent = getSearchContent();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the last submitted query, not whatever is currently typed in the
        // box.
        searchNotePresenter.searchContent(getContent(), getType());
    }

    // Retry from the loading layout's error view
    @Override
    public void onClick(View v) {
        searchNotePresenter.searchContent(getContent(), getType());
    }
}
