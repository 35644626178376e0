/*
 * Binds each shop order to one list row, showing its order number, status text, a nested list of
 * its goods, a line with the goods count and total, and a set of action buttons. convert first
 * registers all nine action buttons for child clicks and hides them all. It then re-shows only the
 * buttons that the order's status code selects, so a recycled view never keeps buttons from an
 * earlier order. Taps on the nested goods list and on the whole row both go to the one listener
 * set through setClickListener, with the row's position and its order bean. Button taps go through
 * the base adapter's child-click mechanism instead.
 */
package com.evvinia.tourist.adapter.shop;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.shop.ShopOrderListBean;
import com.evvinia.tourist.common.Constant;
import com.evvinia.tourist.untils.C_BigDecimalUtils;

public class ShopMyOrderListAdapter extends BaseQuickAdapter<ShopOrderListBean.RowsBean, BaseViewHolder>
{
    /**
     * Receives whole-row and nested-list taps; both handlers call it directly, so it must be set
     * before any row can be tapped.
     */
    private OnItemClickListener mClickListener;

    public ShopMyOrderListAdapter()
    {
        super(R.layout.item_shop_my_order_list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShopOrderListBean.RowsBean item)
    {
        helper.setText(R.id.item_shopMyOrderList_tv_orderNo, "订单号：" + item.getOrderNo()); // 订单号
        // The status text comes from the same code that the switch below uses to choose buttons.
        helper.setText(R.id.item_shopMyOrderList_tv_payStatus, Constant.shopOrderStatusCode2Txt(item.getStatus())); // 支付状态
        /**
         * 商品列表
         */
        RecyclerView goodsListRv = helper.getView(R.id.item_shopMyOrderList_rv_goodsList);
        // A new inner adapter and layout manager are created every time a row is bound, so the
        // nested list always holds exactly this order's goods and nothing from a recycled view.
        ShopMyOrderGoodsListAdapter adapter = new ShopMyOrderGoodsListAdapter();
        goodsListRv.setLayoutManager(new LinearLayoutManager(mContext));
        goodsListRv.setAdapter(adapter);
        adapter.setNewData(item.getTouristGoodsOrderList());
        // The count and total are read from the order bean itself, not summed from the nested
        // goods list.
        helper.setText(R.id.item_shopMyOrderList_tv_orderInfo, "共计 " + item.getGoodsNumber() + " 件商品 合计：" + C_BigDecimalUtils.moneyFormat(item.getTotalPrice(), true)); // 订单信息
        
        // Registering these ids sends taps on them to the adapter's child-click listener, which
        // the host sets; the row listener in this class never sees them.
        helper.addOnClickListener(R.id.item_shopMyOrderList_btn_cancelOrder);
        helper.addOnClickListener(R.id.item_shopMyOrderList_btn_goPay);
        helper.addOnClickListener(R.id.item_shopMyOrderList_btn_goodsReturn);
        helper.addOnClickListener(R.id.item_shopMyOrderList_btn_reBuy);
        helper.addOnClickListener(R.id.item_shopMyOrderList_btn_goodsChangeReturn);
        helper.addOnClickListener(R.id.item_shopMyOrderList_btn_confirmReceipt);
        helper.addOnClickListener(R.id.item_shopMyOrderList_btn_goAssess);
        helper.addOnClickListener(R.id.item_shopMyOrderList_btn_returnDetail);
        helper.addOnClickListener(R.id.item_shopMyOrderList_btn_cancelSubAsk);
        
        // Every button is hidden first, so each status branch only has to turn its own buttons on;
        // without this reset a recycled row would keep the buttons of the order it showed before.
        helper.setGone(R.id.item_shopMyOrderList_btn_cancelOrder, false);
        helper.setGone(R.id.item_shopMyOrderList_btn_goPay, false);
        helper.setGone(R.id.item_shopMyOrderList_btn_goodsReturn, false);
        helper.setGone(R.id.item_shopMyOrderList_btn_reBuy, false);
        helper.setGone(R.id.item_shopMyOrderList_btn_goodsChangeReturn, false);
        helper.setGone(R.id.item_shopMyOrderList_btn_confirmReceipt, false);
        helper.setGone(R.id.item_shopMyOrderList_btn_goAssess, false);
        helper.setGone(R.id.item_shopMyOrderList_btn_returnDetail, false);
        helper.setGone(R.id.item_shopMyOrderList_btn_cancelSubAsk, false);
        
        // 按订单状态显示按钮
        switch (item.getStatus())
        {
            // The cancel button is relabelled in both case 0 and case 1 ("取消订单" vs "退款"), because
            // a recycled view would otherwise keep the other label.
            case 0:
                helper.setGone(R.id.item_shopMyOrderList_btn_cancelOrder, true);
                helper.setText(R.id.item_shopMyOrderList_btn_cancelOrder, "取消订单");
                helper.setGone(R.id.item_shopMyOrderList_btn_goPay, true);
                break;
            case 1:
                helper.setGone(R.id.item_shopMyOrderList_btn_reBuy, true);
                helper.setGone(R.id.item_shopMyOrderList_btn_cancelOrder, true);
                helper.setText(R.id.item_shopMyOrderList_btn_cancelOrder, "退款");
                break;
            case 2:
                helper.setGone(R.id.item_shopMyOrderList_btn_cancelSubAsk, true);
                break;
            // Cases are not in numeric order; any code not listed, for example 3, leaves every
            // button hidden, while status 7 shows reBuy, goodsReturn and confirmReceipt.
            case 18:
                helper.setGone(R.id.item_shopMyOrderList_btn_reBuy, true);
                break;
            case 5:
                helper.setGone(R.id.item_shopMyOrderList_btn_returnDetail, true);
                break;
            case 10:
                helper.setGone(R.id.item_shopMyOrderList_btn_reBuy, true);
                break;
            case 12:
                helper.setGone(R.id.item_shopMyOrderList_btn_cancelSubAsk, true);
                break;
            case 7:
                helper.setGone(R.id.item_shopMyOrderList_btn_reBuy, true);
                helper.setGone(R.id.item_shopMyOrderList_btn_goodsReturn, true);
                helper.setGone(R.id.item_shopMyOrderList_btn_confirmReceipt, true);
                break;
            case 9:
                helper.setGone(R.id.item_shopMyOrderList_btn_reBuy, true);
                helper.setGone(R.id.item_shopMyOrderList_btn_goodsChangeReturn, true);
                break;
            case 8:
                helper.setGone(R.id.item_shopMyOrderList_btn_reBuy, true);
                helper.setGone(R.id.item_shopMyOrderList_btn_goAssess, true);
                helper.setGone(R.id.item_shopMyOrderList_btn_goodsChangeReturn, true);
                break;
        }

        // 子列表点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // A tap on a goods line reports the outer row's position and order, not the tapped
                // goods item, so it is handled the same as a tap on the row. getLayoutPosition is
                // read at tap time, not at bind time.
                mClickListener.onItemClick(helper.getLayoutPosition(), item);
            }
        });

        // 整体点击事件
        helper.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                mClickListener.onItemClick(helper.getLayoutPosition(), item);
            }
        });
    }

    /**
     * item点击回调
     */
    public interface OnItemClickListener
    {
        /**
         * position is the row's layout position at the moment of the tap.
         */
        void onItemClick(int position, ShopOrderListBean.RowsBean item);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public ShopMyOrderListAdapter setClickListener(OnItemClickListener mClickListener)
    {
        this.mClickListener = mClickListener;
        return this;
    }
}
