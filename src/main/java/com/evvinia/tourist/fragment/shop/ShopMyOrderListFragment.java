/*
 * Shows the shop orders of one list type as a paged, refreshable list and lets the user act on
 * each order. The presenter fetches the pages and reports back through the view callbacks, which
 * fill the adapter and switch the loading layout between loading, content, empty and error. The
 * load-more path compares loadDataTotal, the rows held, with serviceDataTotal, the server's total,
 * and both are reset by each first-page load. Most item actions open another screen through
 * startActivityForResult or a dialog, and a RESULT_OK or a successful server call reloads the
 * first page. Confirm receipt and rebuy call the presenter directly.
 */
package com.evvinia.tourist.fragment.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.shop.ShopConfirmOrderActivity;
import com.evvinia.tourist.activity.shop.ShopOrderAssessSubActivity;
import com.evvinia.tourist.activity.shop.ShopOrderDetailActivity;
import com.evvinia.tourist.activity.shop.ShopOrderGoodsBackActivity;
import com.evvinia.tourist.activity.shop.ShopOrderGoodsChangeActivity;
import com.evvinia.tourist.activity.shop.ShopOrderSubCancelActivity;
import com.evvinia.tourist.activity.shop.ShopRefundOrderDetailBackActivity;
import com.evvinia.tourist.activity.shop.ShoppingCartActivity;
import com.evvinia.tourist.adapter.shop.ShopMyOrderListAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.base.BaseFragment;
import com.evvinia.tourist.bean.shop.ShopDownOrderGoodsBean;
import com.evvinia.tourist.bean.shop.ShopOrderListBean;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.dialog.newdialog.BaseDialog;
import com.evvinia.tourist.dialog.newdialog.MessageDialog;
import com.evvinia.tourist.dialog.newdialog.PayTypeSelectDialog;
import com.evvinia.tourist.dialog.newdialog.SelectDialog;
import com.evvinia.tourist.presenter.shop.ShopMyOrderListPresenter;
import com.evvinia.tourist.untils.C_BigDecimalUtils;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.view.shop.IShopMyOrderListView;

import java.math.BigDecimal;

/**
 * The fragment is its own presenter view, its retry-click listener and its pull-to-refresh
 * listener, so each of those paths ends in a presenter call.
 */
public class ShopMyOrderListFragment extends BaseFragment<IShopMyOrderListView, ShopMyOrderListPresenter>
        implements IShopMyOrderListView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.f_shopMyOrderList_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.f_shopMyOrderList_swipe)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.f_shopMyOrderList_loading)
    LoadingLayout mLoading;

    private static final String ARG_LIST_TYPE = "listType";

    private ShopMyOrderListAdapter mAdapter;
    /**
     * Kept from createPresenter so the adapter listeners and dialog callbacks can reach the
     * presenter directly.
     */
    private ShopMyOrderListPresenter mPresenter;
    /**
     * Runs only the delayed reload after a payment, so onDestroyView can cancel it by clearing
     * this handler.
     */
    private final Handler mHandler = new Handler();
    /**
     * The default of 1 applies only to a fragment made without a type; otherwise onCreate reads
     * the type back from the arguments.
     */
    private int mListType = 1;

    /**
     * For the system, which re-creates the fragment after a configuration change or process
     * restore; the list type then comes from the arguments.
     */
    public ShopMyOrderListFragment() {
    }

    /**
     * The list type is stored for getListType(), which the presenter reads to choose which orders
     * to fetch, and in the arguments, so that a re-created fragment keeps it.
     */
    public ShopMyOrderListFragment(int mListType) {
        super();
        this.mListType = mListType;
        Bundle args = new Bundle();
        args.putInt(ARG_LIST_TYPE, mListType);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A missing key falls back to the current field value, so a fragment made with no
        // arguments keeps the default of 1.
        if (getArguments() != null) {
            mListType = getArguments().getInt(ARG_LIST_TYPE, mListType);
        }
        // The list type is read before super.onCreate, so it is already set when the base class's
        // onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ShopMyOrderListPresenter createPresenter() {
        mPresenter = new ShopMyOrderListPresenter(this);
        return mPresenter;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_shop_my_order_list;
    }

    @Override
    protected void initView() {
        // The loading view stays up until the first load answers. Its retry button calls onClick,
        // which reloads the first page.
        mLoading.showLoading();
        mLoading.setRetryListener(this);
        mSwipe.setOnRefreshListener(this);
        initAdapter();
    }


    private void initAdapter() {
        mAdapter = new ShopMyOrderListAdapter();
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After a 500 ms delay, the next page is requested only while fewer rows are held
                // than the server reported. For example, a total of 25 with 20 rows loaded asks
                // for more, while 25 of 25 ends load-more.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (loadDataTotal < serviceDataTotal) {
                            mPresenter.loadOrderMoreData();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }
                }, 500);
            }
        }, mRecyclerView);

        mAdapter.setClickListener(new ShopMyOrderListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ShopOrderListBean.RowsBean bean) {
                // The detail screen gets only the order id. If it returns RESULT_OK, the list
                // reloads from the first page, so any status change made there shows up.
                Intent intent = new Intent(getContext(), ShopOrderDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("jumpDataOrderID", bean.getId());
                intent.putExtras(bundle);
                startActivityForResult(intent, new BaseActivity.OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            mPresenter.loadOrderData();
                        }
                    }
                });
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // 评价
                    case R.id.item_shopMyOrderList_btn_goAssess:
                        // Only the first goods line of an order is passed on for an assessment. An
                        // order with a null or empty goods list does nothing.
                        if (mAdapter.getItem(position).getTouristGoodsOrderList() != null && mAdapter.getItem(position).getTouristGoodsOrderList().size() > 0) {
                            enterAssessSub(mAdapter.getItem(position).getId(), mAdapter.getItem(position).getTouristGoodsOrderList().get(0));
                        }
                        break;

                    case R.id.item_shopMyOrderList_btn_cancelOrder:
                        // 申请取消
                        enterOrderCancel(mAdapter.getItem(position).getId());
                        break;

                    case R.id.item_shopMyOrderList_btn_confirmReceipt:
                        // 确认收货
                        mPresenter.confirmReceipt(mAdapter.getItem(position).getId());
                        break;

                    case R.id.item_shopMyOrderList_btn_goodsReturn:
                        // 退货
                        enterGoodsBack(mAdapter.getItem(position).getId(), mAdapter.getItem(position).getTotalPrice());
                        break;

                    case R.id.item_shopMyOrderList_btn_cancelSubAsk:
                        // 撤销申请
                        cancelSubAsk(mAdapter.getItem(position).getId(), mAdapter.getItem(position).getStatus());
                        break;

                    case R.id.item_shopMyOrderList_btn_goodsChangeReturn:
                        // 退货/换货
                        goodsChangeReturn(mAdapter.getItem(position).getId(), mAdapter.getItem(position).getTotalPrice());
                        break;

                    case R.id.item_shopMyOrderList_btn_reBuy:
                        // 再次购买
                        if (mAdapter.getItem(position) != null && mAdapter.getItem(position).getTouristGoodsOrderList() != null && mAdapter.getItem(position).getTouristGoodsOrderList().size() > 0) {
                            ShopOrderListBean.RowsBean.TouristGoodsOrderListBean bean = mAdapter.getItem(position).getTouristGoodsOrderList().get(0);
                            mPresenter.reBuy(bean.getGoodsId(), bean.getGoodsSkuId());
                        }
                        break;

                    case R.id.item_shopMyOrderList_btn_returnDetail:
                        // 退货详情
                        enterReturnDetail(mAdapter.getItem(position).getId(), mAdapter.getItem(position).getStatus());
                        break;

                    case R.id.item_shopMyOrderList_btn_goPay:
                        // 去付款
                        pay(mAdapter.getItem(position).getOrderNo());
                        break;
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void lazyLoad() {
        // The first page loads here and not in initView, so the request waits for the base class's
        // lazy-load trigger.
        mPresenter.loadOrderData();
    }


    // 进入评价页面
    public void enterAssessSub(String orderId, ShopOrderListBean.RowsBean.TouristGoodsOrderListBean bean) {
        // Copies the goods line into the bean the assessment screen expects. The content starts
        // empty and the BigDecimal total is turned into a double price.
        ShopDownOrderGoodsBean goodsBean = new ShopDownOrderGoodsBean();
        goodsBean.setGoodsId(bean.getGoodsId());
        goodsBean.setGoodsSkuId(bean.getGoodsSkuId());
        goodsBean.setImg(bean.getImg());
        goodsBean.setName(bean.getName());
        goodsBean.setContent("");
        goodsBean.setSpecsList(bean.getSpecsList());
        goodsBean.setNum(bean.getNum());
        goodsBean.setPrice(bean.getTotalPrice().doubleValue());

        Intent intent = new Intent(getContext(), ShopOrderAssessSubActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("jumpDataOrderID", orderId);
        bundle.putParcelable("jumpDataOrderGoodsInfo", goodsBean);
        intent.putExtras(bundle);

        startActivityForResult(intent, new BaseActivity.OnActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    mPresenter.loadOrderData();
                }
            }
        });

    }

    private void enterOrderCancel(String orderId) {
        Intent intent = new Intent(getContext(), ShopOrderSubCancelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("jumpDataOrderID", orderId);
        intent.putExtras(bundle);

        startActivityForResult(intent, new BaseActivity.OnActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    mPresenter.loadOrderData();
                }
            }
        });
    }

    private void goodsChangeReturn(String orderId, BigDecimal totalPrice) {
        // The list order fixes the positions: 0 opens the return screen with the order total, and
        // 1 opens the exchange screen with the order id only.
        new SelectDialog.Builder(getContext())
                .setList("我要退货", "我要换货")
                .setListener(new SelectDialog.Builder.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog, String data, int position) {
                        switch (position) {
                            case 0:
                                enterGoodsBack(orderId, totalPrice);
                                break;

                            case 1:
                                enterGoodsChange(orderId);
                                break;
                        }
                    }
                }).show();
    }

    // 跳转到退货
    private void enterGoodsBack(String orderId, BigDecimal totalPrice) {
        Intent intent = new Intent(getContext(), ShopOrderGoodsBackActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("jumpDataOrderID", orderId);
        // The total is passed as a formatted money string, not as a number.
        bundle.putString("jumpDataOrderGoodsMoney", C_BigDecimalUtils.moneyFormat(totalPrice, true));
        intent.putExtras(bundle);

        startActivityForResult(intent, new BaseActivity.OnActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    mPresenter.loadOrderData();
                }
            }
        });
    }

    // 跳转到换货
    private void enterGoodsChange(String orderId) {
        Intent intent = new Intent(getContext(), ShopOrderGoodsChangeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("jumpDataOrderID", orderId);
        intent.putExtras(bundle);

        startActivityForResult(intent, new BaseActivity.OnActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    mPresenter.loadOrderData();
                }
            }
        });

    }

    // 退款详情
    private void enterReturnDetail(String orderId, int status) {
        // Statuses 2, 5 and 6 map to refund type 1 and every other status maps to 2. For example,
        // status 5 gives 1 and status 3 gives 2.
        int refundType = status == 2 || status == 5 || status == 6 ? 1 : 2;

        Intent intent = new Intent(getContext(), ShopRefundOrderDetailBackActivity.class);
        Bundle bundle = new Bundle();
        Logger.d(orderId);
        bundle.putString("jumpDataOrderId", orderId);
        bundle.putInt("jumpDataRefundType", refundType);
        intent.putExtras(bundle);

        startActivityForResult(intent, new BaseActivity.OnActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    mPresenter.loadOrderData();
                }
            }
        });

    }

    // 付款弹框；支付成功后稍等再重新加载列表，显示服务器上的订单状态
    private void pay(String orderNo) {
        new PayTypeSelectDialog.Builder(getContext())
                .setOrderNo(orderNo)
                .setListener(new PayTypeSelectDialog.OnListener() {
                    @Override
                    public void onPaySuccess(BaseDialog dialog) {
                        // The reload goes through mHandler rather than running at once, so a
                        // payment that succeeds just before the view is destroyed is cancelled
                        // with it.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mPresenter.loadOrderData();
                            }
                        }, ShopConfirmOrderActivity.PAY_CHECK_DELAY);
                    }
                }).show();
    }

    private void cancelSubAsk(String orderId, int status) {
        new MessageDialog.Builder(getContext())
                .setTitle("提示")
                .setContext("您确定要撤销申请么？")
                .setListener(new MessageDialog.Builder.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // The order's status is sent along with its id, so the presenter gets both
                        // values from the list row.
                        mPresenter.cancelSubAsk(orderId, status);
                    }
                }).show();
    }

    @Override
    public void onClick(View view) {
        // Called only by the loading layout's retry button, which was registered in initView.
        mPresenter.loadOrderData();
    }

    /**
     * A reload still waiting after a payment is dropped with the views it would fill.
     */
    @Override
    public void onDestroyView() {
        // A null token removes every pending runnable and message on this handler.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        mPresenter.loadOrderData();
    }

    @Override
    public String getLoadingDialog() {
        return getString(R.string.dialog_tag);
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
    public int getListType() {
        return mListType;
    }


    // ----------------------------------------------- 加载 ---------------------------------------------------
    private int serviceDataTotal = 0;
    /**
     * serviceDataTotal holds the total the server reported on the last first-page load, and
     * loadDataTotal holds how many rows the adapter has received since then. The load-more
     * listener compares the two.
     */
    private int loadDataTotal = 0;

    @Override
    public void loadOrderDataSuccess(ShopOrderListBean bean) {
        // The refresh spinner is stopped whether the page has rows or not.
        mSwipe.setRefreshing(false);

        if (bean.getRows() != null && bean.getRows().size() > 0) {
            mLoading.showContent();
            // A non-empty first page resets both counters, so an earlier load-more count does not
            // carry over. An empty page shows the empty view and leaves the counters and adapter
            // rows as they were.
            serviceDataTotal = bean.getTotal();
            mAdapter.loadMoreComplete();
            loadDataTotal = bean.getRows().size();
            mAdapter.setNewData(bean.getRows());
        } else {
            mLoading.setEmptyText("没有找到相关内容，搜搜其他的吧");
            mLoading.showEmpty();
        }
    }

    @Override
    public void loadOrderDataError(String errorMsg) {
        mSwipe.setRefreshing(false);
        mLoading.showError();
        CustomToast.makeText(getActivity(), errorMsg, 1000).show();
    }

    @Override
    public void loadOrderDataMoreSuccess(ShopOrderListBean bean) {
        mAdapter.loadMoreComplete();
        // Each extra page adds to the count. For example, 20 held plus 10 new gives 30, and with a
        // total of 30 the next load-more request ends the list.
        loadDataTotal += bean.getRows().size();
        mAdapter.addData(bean.getRows());
    }

    /**
     * A failed load-more marks the adapter's load-more state failed, so it can retry, and shows a
     * toast.
     */
    @Override
    public void loadOrderDataMoreError(String errorMsg) {
        // The load-more state is only marked failed and loadDataTotal is unchanged, so a retry
        // asks for the same next page.
        mAdapter.loadMoreFail();
        CustomToast.makeText(getActivity(), errorMsg, 1000).show();
    }

    @Override
    public void reBuySuccess() {
        // Once the goods are back in the cart, the cart screen opens rather than the list
        // reloading.
        startActivity(ShoppingCartActivity.class);
    }

    @Override
    public void reBuyError(String errorMsg) {
        CustomToast.makeText(getActivity(), errorMsg, 1500).show();
    }

    @Override
    public void confirmReceiptSuccess() {
        // The list reloads first so the order shows its new status, and then the success toast
        // appears.
        mPresenter.loadOrderData();
        CustomToast.makeText(getActivity(), "收货成功", 1500).show();
    }

    @Override
    public void confirmReceiptError(String errorMsg) {
        CustomToast.makeText(getActivity(), errorMsg, 1500).show();
    }

    @Override
    public void cancelSubAskSuccess() {
        // After a withdrawal succeeds, the list reloads so the order leaves its after-sale state
        // in the view.
        mPresenter.loadOrderData();
        CustomToast.makeText(getActivity(), "撤销申请成功", 1500).show();
    }

    @Override
    public void cancelSubAskError(String errorMsg) {
        CustomToast.makeText(getActivity(), errorMsg, 1500).show();
    }

    @Override
    public void deleteOrderSuccess() {
        CustomToast.makeText(getActivity(), "订单已删除", 1500).show();
        // The list reloads after a deletion so the removed order drops out of the rows.
        mPresenter.loadOrderData();
    }

    @Override
    public void deleteOrderError(String errorMsg) {
        CustomToast.makeText(getActivity(), errorMsg, 1500).show();
    }

}
