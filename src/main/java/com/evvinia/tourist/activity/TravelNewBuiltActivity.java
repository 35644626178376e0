/*
 * Paged grid of travel note templates. onRefresh asks for page 1, and the adapter's load-more asks
 * for page + 1. Both go through presenter getData with ROWS per page. onGetDataSuccess takes page
 * from the returned pageNum, so the next load-more follows the page just shown. It also ends
 * paging on a short or last page. A tap posts the chosen template as a sticky event before the
 * editor starts.
 */
package com.evvinia.tourist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.TempLateData;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.event.TempLateDataEvent;
import com.evvinia.tourist.presenter.TravelNewBuiltPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.StatusBarUtils;
import com.evvinia.tourist.view.ITravelNewBuiltView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新建游记: a two-column grid of note templates, paged. Tapping one hands it to
 * TravelEditorActivity as a sticky TempLateDataEvent and opens the editor.
 */
public class TravelNewBuiltActivity extends BaseActivity<ITravelNewBuiltView, TravelNewBuiltPresenter>
        implements ITravelNewBuiltView, SwipeRefreshLayout.OnRefreshListener {

    /** Templates asked for per page. */
    private static final int ROWS = 10;

    private CustomToolbar titleBar;
    private LoadingLayout loadingLayout;
    private SwipeRefreshLayout swipe;
    private RecyclerView rvTemplate;
    private TemplateAdapter templateAdapter;
    private TravelNewBuiltPresenter travelNewBuiltPresenter;
    /** Last page loaded. */
    private int page = 1;

    @Override
    protected TravelNewBuiltPresenter createPresenter() {
        return travelNewBuiltPresenter = new TravelNewBuiltPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusTextColor(true, this);
        setContentView(R.layout.activity_travel_new_built);
        titleBar = findViewById(R.id.title_bar);
        loadingLayout = findViewById(R.id.loading);
        swipe = findViewById(R.id.swipe);
        rvTemplate = findViewById(R.id.rv_template);
        initToolbar();
        initView();
        loadingLayout.showLoading();
        // onRefresh also turns on the swipe spinner, so the first load shows both it and the
        // loading layout.
        onRefresh();
    }

    private void initToolbar() {
        setSupportActionBar(titleBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleBar.setCenterTitle("选择模版");
        titleBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        titleBar.setNavigationIcon(R.drawable.icon_back_black);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        // Two templates per row.
        rvTemplate.setLayoutManager(new GridLayoutManager(this, 2));
        templateAdapter = new TemplateAdapter();
        rvTemplate.setAdapter(templateAdapter);
        swipe.setOnRefreshListener(this);
        templateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: after page 2 has loaded, this asks for page 3. The page number is also
                // passed as the third argument.
                travelNewBuiltPresenter.getData(page + 1, ROWS, page + 1);
            }
        }, rvTemplate);
        templateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The editor registers for this sticky event in onCreate and builds its fields from it.
                EventBus.getDefault().postSticky(new TempLateDataEvent(templateAdapter.getItem(position)));
                // The sticky event is posted before the start, so it is already waiting when the
                // editor registers.
                startActivity(new Intent(TravelNewBuiltActivity.this, TravelEditorActivity.class));
            }
        });
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.showLoading();
                onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Turned on here because the initial load and the retry also come through onRefresh, not
        // only the swipe gesture.
        swipe.setRefreshing(true);
        travelNewBuiltPresenter.getData(1, ROWS, 1);
    }

    @Override
    public void showProgress(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    @Override
    public void onGetDataSuccess(List<TempLateData.RowsBean> list, int pages, int pageNum) {
        swipe.setRefreshing(false);
        // Taken from the response, not from the request, so load-more continues after whatever
        // page came back.
        page = pageNum;
        if (pageNum == 1) {
            if (list == null || list.isEmpty()) {
                // An empty first page clears any earlier templates before the empty view shows.
                templateAdapter.setNewData(null);
                loadingLayout.setEmptyText(getResources().getString(R.string.loading_empty_lead));
                loadingLayout.showEmpty();
                return;
            }
            loadingLayout.showContent();
            templateAdapter.setNewData(list);
        } else if (list != null) {
            templateAdapter.addData(list);
        }
        // A short page or the last page ends the paging.
        if (list == null || list.size() < ROWS || pageNum >= pages) {
            templateAdapter.loadMoreEnd();
        } else {
            templateAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onGetDataFaild(String msg) {
        swipe.setRefreshing(false);
        // The full-screen error is used only when nothing is shown. Otherwise the adapter's
        // load-more footer switches to its failed state and the grid stays visible.
        if (templateAdapter.getData().isEmpty()) {
            loadingLayout.showError();
        } else {
            templateAdapter.loadMoreFail();
        }
        CustomToast.makeText(this, msg, 1000).show();
    }

    /**
     * One template per cell: its background picture.
     */
    private class TemplateAdapter extends BaseQuickAdapter<TempLateData.RowsBean, BaseViewHolder> {

        TemplateAdapter() {
            super(R.layout.activity_travel_new_built_items, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, TempLateData.RowsBean item) {
            // The same drawable serves as placeholder and error image.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.img_load_fail)
                    .error(R.drawable.img_load_fail);
            Glide.with(TravelNewBuiltActivity.this).load(item.getImgPath()).apply(options)
                    .into((ImageView) helper.getView(R.id.iv_template));
        }
    }
}
