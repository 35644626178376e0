/*
 * Binds refund and exchange records, showing type tag, order number, creation time, cover, name,
 * spec text, status and refunded amount, plus a live countdown to the merchant deadline for two
 * status codes. A timer started in the constructor calls notifyDataSetChanged once a second. That
 * re-runs convert for the visible rows, so the countdown recomputes from endTime minus the current
 * time. The timer keeps firing until destroy is called.
 */
package com.evvinia.tourist.adapter.shop;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.shop.ShopRefundOrderListBean;
import com.evvinia.tourist.common.Constant;
import com.evvinia.tourist.untils.C_BigDecimalUtils;
import com.evvinia.tourist.untils.RxTimerUtils;
import com.evvinia.tourist.untils.TimeUntils;

public class ShopMyRefundOrderListAdapter extends BaseQuickAdapter<ShopRefundOrderListBean.RowsBean, BaseViewHolder>
{
    /**
     * Owned by this adapter from construction; set to null by destroy.
     */
    private RxTimerUtils mTimer;

    public ShopMyRefundOrderListAdapter()
    {
        super(R.layout.item_shop_my_refund_order_list);
        mTimer = new RxTimerUtils();
        // Ticks every 1000 ms, and each tick rebinds all visible rows, not only those that show a
        // countdown.
        mTimer.interval(1000, new RxTimerUtils.IRxNext()
        {
            @Override
            public void doNext(long number)
            {
                // 触发刷新
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopRefundOrderListBean.RowsBean item)
    {
        // Any type other than 1 is shown as 换货.
        if (item.getType() == 1) // 退货
            helper.setText(R.id.item_shopMyRefundOrderList_tv_typeTag, "退货");
        else // 换货
            helper.setText(R.id.item_shopMyRefundOrderList_tv_typeTag, "换货");

        helper.setText(R.id.item_shopMyRefundOrderList_tv_orderNo, "订单号：" + item.getOrderNo());
        helper.setText(R.id.item_shopMyRefundOrderList_tv_time, TimeUntils.stampToDate(item.getCreateTime()));

        ImageView cover = helper.getView(R.id.item_shopMyRefundOrderList_iv_cover);
        Glide.with(mContext).load(item.getImg()).into(cover);
        helper.setText(R.id.item_shopMyRefundOrderList_tv_name, item.getName());

        // Quote and brace characters are stripped, so {"颜色":"红"} becomes 颜色:红. A null or empty
        // spec sets empty text, so a recycled view does not keep the old specs.
        String sku = item.getSpecsList();
        if (sku != null && !sku.isEmpty())
            helper.setText(R.id.item_shopMyRefundOrderList_tv_sku, sku.replace("'", "").replace("\"", "").replace("{", "").replace("}", ""));
        else
            helper.setText(R.id.item_shopMyRefundOrderList_tv_sku, "");

        helper.setText(R.id.item_shopMyRefundOrderList_tv_status, Constant.shopOrderStatusCode2Txt(item.getStatus()));

        helper.setText(R.id.item_shopMyRefundOrderList_tv_refundMoney, "实退：" + C_BigDecimalUtils.moneyFormat(item.getRefundPrice(), true));

        /**
         * 按钮状态
         */
        if (item.getStatus() == 2 || item.getStatus() == 12)
        {
            helper.setGone(R.id.item_shopMyRefundOrderList_tv_countdown, true);
            // The remaining time is endTime minus the current time in milliseconds, formatted by
            // timeMillis2String; an end time 90000 ms away passes 90000.
            helper.setText(R.id.item_shopMyRefundOrderList_tv_countdown, "待商家处理   商家将在 " + TimeUntils.timeMillis2String(item.getEndTime() - TimeUntils.getNowMills()) + " 内处理");
        }
        else
            helper.setGone(R.id.item_shopMyRefundOrderList_tv_countdown, false);

        // The delete button is shown only for statuses 5, 19 and 18; both branches set visibility
        // because views are recycled.
        if (item.getStatus() == 5 || item.getStatus() == 19 || item.getStatus() == 18)
            helper.setGone(R.id.item_shopMyRefundOrderList_btn_delete, true);
        else
            helper.setGone(R.id.item_shopMyRefundOrderList_btn_delete, false);

        // Delete taps reach the host's child-click listener.
        helper.addOnClickListener(R.id.item_shopMyRefundOrderList_btn_delete);
    }

    /**
     * Stops the per-second refresh; a second call does nothing because the field is cleared.
     */
    public void destroy()
    {
        if (mTimer != null)
        {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
