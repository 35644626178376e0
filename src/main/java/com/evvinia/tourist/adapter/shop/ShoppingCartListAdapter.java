/*
 * Shows shopping cart goods, each with a select checkbox and minus and plus buttons. Selection and
 * quantity taps change the bean in place, update the row's text directly and tell the host through
 * OnListener. Quantity changes stay local until the host calls upDataNum. That method posts the
 * new count to the server and reports success with the count it sent, or reports an error message.
 * realNum keeps the count a row had before its first local edit.
 */
package com.evvinia.tourist.adapter.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.shop.ShoppingCartGoodsBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.untils.C_BigDecimalUtils;

public class ShoppingCartListAdapter extends BaseQuickAdapter<ShoppingCartGoodsBean, BaseViewHolder>
{
    /**
     * Optional: every call is null-checked, so rows still work when none is set.
     */
    private OnListener mListener;

    public ShoppingCartListAdapter()
    {
        super(R.layout.item_shopping_cart_list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShoppingCartGoodsBean item)
    {
        ImageView cover = helper.getView(R.id.item_shoppingCartList_iv_cover);
        Glide.with(mContext).load(item.getImg()).into(cover);
        helper.setText(R.id.item_shoppingCartList_tv_name, item.getName());
        helper.setText(R.id.item_shoppingCartList_tv_sku, item.getSpecsList().replace("'", "").replace("\"", "").replace("{", "").replace("}", ""));
        helper.setText(R.id.item_shoppingCartList_tv_money, C_BigDecimalUtils.moneyFormat(item.getPrice(), true));
        helper.setText(R.id.item_shoppingCartList_tv_num, "" + item.getNum());
        final CheckBox cbSelect = helper.getView(R.id.item_shoppingCartList_cb_select);
        // Checked state comes from the bean, so a recycled row shows this item's selection.
        cbSelect.setChecked(item.isSelected());
        // A click listener, not a checked-change listener, so the setChecked call during binding
        // does not fire it and only user taps write back to the bean.
        cbSelect.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                item.setSelected(cbSelect.isChecked());
                if (mListener != null)
                    mListener.onChangeSelect();
            }
        });

        // -
        helper.setOnClickListener(R.id.item_shoppingCartList_btn_sub, new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Quantity never drops below 1; a minus tap at 1 does nothing.
                if (item.getNum() <= 1) return;
                // 尚未记录真实数量时，先记录当前数量
                if (item.getRealNum() <= 0)
                    item.setRealNum(item.getNum());
                // With num 3 and realNum 0, the first tap sets realNum 3 and num 2; a second tap
                // leaves realNum 3 and sets num 1.
                item.setNum(item.getNum() - 1);
                // Updates the text in place instead of notifying the adapter, so the row is not
                // rebound.
                helper.setText(R.id.item_shoppingCartList_tv_num, "" + item.getNum());
                // The host gets only the cart id and must find the bean itself.
                if (mListener != null)
                    mListener.onChangeNum(item.getId());
            }
        });

        // +
        helper.setOnClickListener(R.id.item_shoppingCartList_btn_add, new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // 大于等于库存
                if (item.getNum() >= item.getStock()) return;
                // 尚未记录真实数量时，先记录当前数量
                if (item.getRealNum() <= 0)
                    item.setRealNum(item.getNum());
                // Quantity never goes above stock: with stock 5 and num 5 the tap returns early.
                item.setNum(item.getNum() + 1);
                helper.setText(R.id.item_shoppingCartList_tv_num, "" + item.getNum());
                if (mListener != null)
                    mListener.onChangeNum(item.getId());
            }
        });
    }

    /**
     * 更新
     *
     * @param id              购物车id
     * @param goodsSkuId      规格id
     * @param num             数量
     * @param updataListener  更新结果回调
     */
    public void upDataNum(String id, String goodsSkuId, final int num, final OnGoodsNumUpdataListener updataListener)
    {
        // Cancels any in-flight request with the same tag, id and skuId joined by a dash, so rapid
        // taps on one item and spec leave only the latest count in flight.
        OkGo.getInstance().cancelTag(id + "-" + goodsSkuId);
        PostRequest request = OkGo.<ResponseData>post(HttpConstant.UPDATE_GOODS_CART_NUM)
                .params("id", id)
                .params("goodsSkuId", goodsSkuId)
                .params("num", num)
                .tag(id + "-" + goodsSkuId);
        request.execute(new ResponseCallback<ResponseData>()
        {
            @Override
            public void onSuccess(Response<ResponseData> response)
            {
                // Only code 1000 counts as success, and the listener gets the num that was sent,
                // not a value read back; any other code passes the server message to the error
                // callback.
                if (response.body().code == 1000)
                {
                    updataListener.OnGoodsNumUpdataSuccess(num);
                }
                else
                {
                    updataListener.OnGoodsNumUpdataError(response.body().message);
                }
            }

            @Override
            public void onError(Response<ResponseData> response)
            {
                super.onError(response);
                // A network failure passes the exception's message; updataListener is called on
                // every path, so it must not be null.
                updataListener.OnGoodsNumUpdataError(response.getException().getMessage());
            }
        });
    }

    public void setListener(OnListener listener)
    {
        this.mListener = listener;
    }

    /**
     * Host hooks for selection changes and local quantity changes.
     */
    public interface OnListener
    {
        void onChangeSelect();

        void onChangeNum(String cartId);
    }

    /**
     * Receives the outcome of upDataNum.
     */
    public interface OnGoodsNumUpdataListener
    {
        void OnGoodsNumUpdataSuccess(int num);

        void OnGoodsNumUpdataError(String msg);
    }
}
