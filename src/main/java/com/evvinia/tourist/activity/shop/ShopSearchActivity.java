/*
 * Shows a two-column grid of goods that match the text in the search box, and loads more results
 * as the user scrolls. A tap on the search button, or the keyboard's search action routed to that
 * tap, checks the input and asks ShopSearchPresenter to search. The presenter reads the query back
 * through getInputTxt and answers through the success and error callbacks. The first page replaces
 * the adapter's data and records the server's total; later pages are appended and counted, and the
 * load-more listener compares the two counters to decide whether to request another page or mark
 * the list finished. Tapping a result opens ShopGoodsHomeActivity for that item's id.
 */
package com.evvinia.tourist.activity.shop;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.shop.ShopMainGoodsAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.shop.ShopGoodsListBean;
import com.evvinia.tourist.customview.SearchEditText;
import com.evvinia.tourist.presenter.shop.ShopSearchPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.SizeUtils;
import com.evvinia.tourist.view.shop.IShopSearchView;

/**
 * @Description: 搜索商品结果
 */
public class ShopSearchActivity extends BaseActivity<IShopSearchView, ShopSearchPresenter> implements IShopSearchView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.search_et)
    SearchEditText mEtSearch;
    @BindView(R.id.search_tv)
    TextView mTvSearch;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.shopSearch_rv_goods)
    RecyclerView mRvGoods;
    @BindView(R.id.shopSearch_swipe)
    SwipeRefreshLayout mSwipe;

    private ShopMainGoodsAdapter mAdapter;
    /**
     * Same instance that createPresenter returns. The search and load-more paths call it without a
     * null check, so they rely on createPresenter having run first.
     */
    private ShopSearchPresenter mPresenter;
    /**
     * Paging counters. For example, a total of 25 with pages of 10 gives loadDataTotal values of
     * 10, 20, then 25, and only at 25 does load-more end.
     */
    private int serviceDataTotal = 0, loadDataTotal = 0;//服务器返回总数据量,已加载数量

    @Override
    protected ShopSearchPresenter createPresenter() {
        mPresenter = new ShopSearchPresenter(this);
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_search);

        // Binding must follow setContentView, because the binder looks views up in the window's
        // content; initView then uses those bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * @Description: 初始化视图
     */
    private void initView() {
        ImmersionBar.setTitleBar(this, toolbar);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key becomes a click on the search button, so it goes through the same
                // empty-input check. Returning true consumes the action; other actions return
                // false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mTvSearch.performClick();
                    return true;
                }
                return false;
            }
        });

        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new ShopMainGoodsAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(ShopSearchActivity.this, ShopGoodsHomeActivity.class)
                        .putExtra(ShopGoodsHomeActivity.JUMP_DATA_GOODS_ID, mAdapter.getItem(position).getId()));
            }
        });
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Runs after 500 ms and reads the counters at that moment, not when the request
                // fired.
                mRvGoods.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Before any successful search both counters are 0, so this ends loading
                        // at once.
                        if (loadDataTotal < serviceDataTotal) {
                            mPresenter.searchMoreGoods();
                        } else {//数据已经全部加载完
                            mAdapter.loadMoreEnd();
                        }
                    }
                }, 500);
            }
        }, mRvGoods);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRvGoods.setLayoutManager(gridLayoutManager);
        mRvGoods.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanSize = layoutParams.getSpanSize();//一个Item占得份数
                int spanIndex = layoutParams.getSpanIndex();//一个Item所在的索引位
                // Only cells that span a single column get spacing; a view spanning both columns
                // gets no offsets. Left-column cells get 15 dp outside and 5 dp inside, and
                // right-column cells the mirror. The outer edges therefore have 15 dp and the gap
                // between columns is 5 + 5 = 10 dp.
                if (spanSize != gridLayoutManager.getSpanCount()) {//item占用1份
                    switch (spanIndex) {
                        case 0:
                            outRect.left = SizeUtils.dp2px(ShopSearchActivity.this, 15f);
                            outRect.right = SizeUtils.dp2px(ShopSearchActivity.this, 5f);
                            break;
                        case 1:
                            outRect.left = SizeUtils.dp2px(ShopSearchActivity.this, 5f);
                            outRect.right = SizeUtils.dp2px(ShopSearchActivity.this, 15f);
                            break;
                    }
                    outRect.bottom = SizeUtils.dp2px(ShopSearchActivity.this, 10f);
                }
            }
        });
        mRvGoods.setAdapter(mAdapter);
    }

    /**
     * @Description: 初始化数据
     */
    private void initData() {
    }

    @OnClick({R.id.iv_back, R.id.search_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search_tv:
                // An empty box shows a prompt toast and sends no request. Text made only of spaces
                // is not empty and is searched.
                if (getInputTxt().isEmpty()) {
                    CustomToast.makeText(ShopSearchActivity.this, "请输入搜索内容", 1000).show();
                } else {
                    mPresenter.searchGoods();
                }
                break;
        }

    }

    @Override
    public String getInputTxt() {
        return mEtSearch.getText().toString();
    }

    @Override
    public void searchGoodsSuccess(ShopGoodsListBean bean) {
        // A null or empty row list only shows a toast, leaving the current list and both counters
        // as they were.
        if (bean.getRows() == null || bean.getRows().size() <= 0) {
            CustomToast.makeText(ShopSearchActivity.this, "没有找到相关内容，搜搜其他的吧", 1000).show();
        } else {
            serviceDataTotal = bean.getTotal();
            // The footer is reset before the new page replaces the data. loadDataTotal restarts
            // from this page's size instead of adding to the previous search's count.
            mAdapter.loadMoreComplete();
            loadDataTotal = bean.getRows().size();
            mAdapter.setNewData(bean.getRows());
        }

    }

    @Override
    public void searchGoodsError(String msg) {
        CustomToast.makeText(this, msg, 1000).show();
    }

    @Override
    public void searchMoreGoodsSuccess(ShopGoodsListBean bean) {
        mAdapter.loadMoreComplete();
        // Adds the appended rows to the running count that the load-more check compares with
        // serviceDataTotal.
        loadDataTotal += bean.getRows().size();
        mAdapter.addData(bean.getRows());
    }

    @Override
    public void searchMoreGoodsError(String msg) {
        // Leaves loadDataTotal unchanged, so the next load-more request asks the presenter for the
        // same remaining rows.
        mAdapter.loadMoreFail();
        CustomToast.makeText(this, msg, 1000).show();
    }
}
