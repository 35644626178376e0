/*
 * Shows a bottom sheet where the user picks a SKU of one goods item by its attribute values, and a
 * quantity, then either adds it to the cart or goes straight to order confirmation. All data comes
 * from the first row of the given SKU info: its attribute JSON fills the attribute list, and its
 * SKU list supplies the selected SKU, which starts as the first entry. Each attribute pick builds
 * a key-value fragment, finds the SKU whose specs contain it, refreshes the price and stock, and
 * resets the quantity. The next button uses isCar to choose between a POST to the cart endpoint
 * and an Intent that carries a one-item goods list.
 */
package com.evvinia.tourist.dialog.newdialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.shop.ShopConfirmOrderActivity;
import com.evvinia.tourist.activity.shop.ShoppingCartActivity;
import com.evvinia.tourist.adapter.shop.ShopBuyDialogSkuAdapter;
import com.evvinia.tourist.bean.ResponseStringData;
import com.evvinia.tourist.bean.shop.ShopDownOrderGoodsBean;
import com.evvinia.tourist.bean.shop.ShopGoodsSkuInfoBean;
import com.evvinia.tourist.bean.shop.ShopSkuInfoBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.dialog.LoadingDialog;
import com.evvinia.tourist.untils.C_BigDecimalUtils;
import com.evvinia.tourist.untils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only the nested Builder, which sets up the views, state and actions of the dialog.
 */
public class ShopSkuPayDialog {

    /**
     * Also serves as the click listener for the close and next buttons.
     */
    public static final class Builder
            extends BaseDialog.Builder<ShopSkuPayDialog.Builder> implements View.OnClickListener {

        private ShopGoodsSkuInfoBean mGoodsSkuInfoBean;
        private ImageView mBtnClose;
        private TextView mBtnSizeLower;
        private TextView mBtnSizeAdd;
        private TextView mTvSize;
        private TextView mBtnNext;
        private RecyclerView mRvSku;
        private ShopBuyDialogSkuAdapter mSkuAdapter;
        private String goodsId;
        /**
         * The SKU currently chosen. Its id, price and stock are read by the labels, the add button
         * and both next actions.
         */
        private ShopGoodsSkuInfoBean.RowsBean.TouristGoodsSkuListBean mSelectSkuBean;
        private TextView mTvGoodsName;
        private TextView mTvGoodsStock;
        /**
         * Quantity to order. The buttons keep it between 1 and the selected SKU's stock, and an
         * attribute change resets it to 1.
         */
        private int goodsSize = 1;
        /**
         * When true, the default, next adds to the cart; when false, next opens order
         * confirmation.
         */
        private boolean isCar = true;
        private ImageView mIvCover;
        private String coverImg;
        private String goodsName;
        private String goodsContent;

        public Builder(Context context, ShopGoodsSkuInfoBean skuInfoBean) {
            super(context);
            mGoodsSkuInfoBean = skuInfoBean;
            setContentView(R.layout.dialog_shop_sku_pay);
            setAnimStyle(R.style.BottomAnimStyle); // 动画
            setGravity(Gravity.BOTTOM);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);

            // initView must run first, because initRvSku and initSize use the views it finds and
            // the SKU it selects.
            initView();

            initRvSku();
            initSize();
        }

        private void initView() {
            mBtnClose = findViewById(R.id.dialog_shopSkuPay_iv_close);
            mIvCover = findViewById(R.id.dialog_shopSkuPay_iv_cover);
            mTvGoodsName = findViewById(R.id.dialog_shopSkuPay_tv_goodsName);
            mTvGoodsStock = findViewById(R.id.dialog_shopSkuPay_tv_goodsStock);
            mTvSize = findViewById(R.id.dialog_shopSkuPay_tv_size);
            mBtnSizeLower = findViewById(R.id.dialog_shopSkuPay_btn_sizeLower);
            mBtnSizeAdd = findViewById(R.id.dialog_shopSkuPay_btn_sizeAdd);
            mBtnNext = findViewById(R.id.dialog_shopSkuPay_btn_next);
            mRvSku = findViewById(R.id.dialog_shopSkuPay_rv_sku);

            mBtnClose.setOnClickListener(this);
            mBtnNext.setOnClickListener(this);
            // Needs at least one row and one SKU in that row; with an empty list, get(0) throws
            // IndexOutOfBoundsException.
            mSelectSkuBean = mGoodsSkuInfoBean.getRows().get(0).getTouristGoodsSkuList().get(0);
            mTvGoodsName.setText("价格：" + C_BigDecimalUtils.moneyFormat(mSelectSkuBean.getPrice(), true));
            mTvGoodsStock.setText("库存：" + mSelectSkuBean.getStock());
        }

        private void initRvSku() {
            mSkuAdapter = new ShopBuyDialogSkuAdapter();
            mSkuAdapter.setOnListener(new ShopBuyDialogSkuAdapter.OnListener() {
                @Override
                public void onSelectSku() {
                    // Builds a fragment such as "color":"red","size":"L" from each attribute's
                    // selected value, in adapter order, with commas only between pairs.
                    StringBuffer strBuf = new StringBuffer();
                    List<ShopSkuInfoBean> skuInfoList = mSkuAdapter.getData();
                    for (int i = 0; i < skuInfoList.size(); i++) {
                        strBuf.append("\"");
                        strBuf.append(skuInfoList.get(i).getKey());
                        strBuf.append("\"");
                        strBuf.append(":");
                        strBuf.append("\"");
                        strBuf.append(skuInfoList.get(i).getValue().get(skuInfoList.get(i).getSelectIndex()));
                        strBuf.append("\"");
                        if (i < skuInfoList.size() - 1) {
                            strBuf.append(",");
                        }
                    }

                    List<ShopGoodsSkuInfoBean.RowsBean.TouristGoodsSkuListBean>
                            skuList = mGoodsSkuInfoBean.getRows().get(0).getTouristGoodsSkuList();
                    // Finds a SKU by substring search in its specs string. If several SKUs contain
                    // the fragment, the last match wins. If none does, the previous SKU stays
                    // selected, but the quantity below is still reset.
                    for (int i = 0; i < skuList.size(); i++) {
                        if (skuList.get(i).getSpecsList().indexOf(strBuf.toString()) != -1) {
                            mSelectSkuBean = skuList.get(i);
                            mTvGoodsName.setText("价格：" + C_BigDecimalUtils.moneyFormat(mSelectSkuBean.getPrice(), true));
                            mTvGoodsStock.setText("库存：" + mSelectSkuBean.getStock());
                        }
                    }
                    // 初始化数量
                    goodsSize = 1;
                    mTvSize.setText("" + goodsSize);
                }
            });
            mRvSku.setLayoutManager(new LinearLayoutManager(getContext()));
            mRvSku.setAdapter(mSkuAdapter);

            // Gson parses the attribute JSON into a raw Map, with each key mapped to a list of
            // values. Attributes are added in the key order of that map, and that order also sets
            // the pair order in the fragment matched above.
            Map<String, List<String>> skuMap = new HashMap<>();
            Gson gson = new Gson();
            skuMap = gson.fromJson(mGoodsSkuInfoBean.getRows().get(0).getSkuAttributeList(), Map.class);

            for (String key : skuMap.keySet()) {
                mSkuAdapter.addData(new ShopSkuInfoBean(key, skuMap.get(key)));
            }
        }

        private void initSize() {
            mTvSize.setText(goodsSize + "");
            mBtnSizeLower.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Lower bound: the quantity never drops below 1.
                    if (goodsSize <= 1) {
                        return;
                    }
                    goodsSize--;
                    mTvSize.setText(goodsSize + "");
                }
            });

            mBtnSizeAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Upper bound is the selected SKU's stock. With a stock of 0, the count stays
                    // at 1, because 1 >= 0 blocks any increase.
                    if (goodsSize >= mSelectSkuBean.getStock()) {
                        return;
                    }
                    goodsSize++;
                    mTvSize.setText(goodsSize + "");
                }
            });
        }

        public Builder setGoodsId(String goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        public Builder setIsCar(boolean isCar) {
            this.isCar = isCar;
            return this;
        }

        public Builder setCover(String cover) {
            coverImg = cover;
            Glide.with(getContext()).load(coverImg).into(mIvCover);
            return this;
        }

        public Builder setGoodsName(String goodsName) {
            this.goodsName = goodsName;
            return this;
        }

        public Builder setGoodsContent(String content) {
            this.goodsContent = content;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Next dismisses right after starting the request or the activity, without waiting for
            // the cart response.
            switch (v.getId()) {
                case R.id.dialog_shopSkuPay_btn_next:
                    if (isCar) {
                        addShoppingCar();
                    } else {
                        enterNowBuy();
                    }
                    dismiss();
                    break;
                case R.id.dialog_shopSkuPay_iv_close:
                    dismiss();
                    break;
            }
        }

        private void addShoppingCar() {
            // Closed in both the success and error callbacks, so it does not outlive the request.
            LoadingDialog dialog = new LoadingDialog(getContext(), getContext().getString(R.string.dialog_tag));
            dialog.show();
            // Sends the goods id, the current user id, the selected SKU id and the quantity as
            // form parameters.
            OkGo.<ResponseStringData>post(HttpConstant.SHOP_ADD_GOODS_TO_CART)
                    .params("goodsId", goodsId)
                    .params("userId", UserUtil.getUserIdStr(MyApplication.instance))
                    .params("goodsSkuId", mSelectSkuBean.getId())
                    .params("num", goodsSize).execute(new ResponseCallback<ResponseStringData>() {
                @Override
                public void onSuccess(Response<ResponseStringData> response) {
                    if (dialog != null) {
                        dialog.close();
                    }
                    // A body code of 1000 counts as success and opens the cart. Any other code
                    // shows the server message.
                    if (response.body().code == 1000) {
                        enterShoppingCar();
                    } else {
                        ToastUtils.show(response.body().message);
                    }
                }

                @Override
                public void onError(Response<ResponseStringData> response) {
                    super.onError(response);
                    if (dialog != null) {
                        dialog.close();
                    }
                    // On a network or parse error, shows the exception message instead of a server
                    // message.
                    ToastUtils.show(response.getException().getMessage());
                }
            });
        }

        private void enterShoppingCar() {
            Intent intent = new Intent(getContext(), ShoppingCartActivity.class);
            // Starts the cart screen through the host activity, while enterNowBuy starts its
            // screen through the context.
            getActivity().startActivity(intent);
        }

        private void enterNowBuy() {
            // Packs the current selection into a single ShopDownOrderGoodsBean for the
            // confirm-order screen. The cover, name and content fields take whatever the setters
            // stored, or null if they were never called.
            ArrayList<ShopDownOrderGoodsBean> list = new ArrayList<>();
            ShopDownOrderGoodsBean goodsBean = new ShopDownOrderGoodsBean();

            // 商品id
            goodsBean.setGoodsId(goodsId);
            // 商品sku id
            goodsBean.setGoodsSkuId(mSelectSkuBean.getId());
            // 商品封面
            goodsBean.setImg(coverImg);
            // 商品名称
            goodsBean.setName(goodsName);
            // 商品内容
            goodsBean.setContent(goodsContent);
            // 商品数量
            goodsBean.setNum(goodsSize);
            // 商品价格
            goodsBean.setPrice(mSelectSkuBean.getPrice().doubleValue());

            // The confirm screen receives a list even for a single item.
            list.add(goodsBean);

            Intent intent = new Intent(getContext(), ShopConfirmOrderActivity.class);
            Bundle bundle = new Bundle();
            // Stored as a parcelable list under the key jumpDataGoodsList.
            bundle.putParcelableArrayList("jumpDataGoodsList", list);
            intent.putExtras(bundle);
            getContext().startActivity(intent);
        }
    }

}
