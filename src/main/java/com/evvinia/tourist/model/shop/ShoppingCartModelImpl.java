/*
 * Reads and changes a user's shopping cart on the server: it loads the cart items, deletes a set
 * of entries and changes the quantity of one entry. Each method posts form parameters through OkGo
 * and reports back through an IShoppingCartListener callback. Code 1000 means success, and any
 * other code or a transport failure yields a message. deleteGoods and updataNumChange parse the
 * body as a raw ResponseData and read only its code and message.
 */
package com.evvinia.tourist.model.shop;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.shop.ShoppingCartGoodsBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.shop.IShoppingCartListener;

import java.util.List;

public class ShoppingCartModelImpl implements IShoppingCartModel{
    @Override
    public void loadGoodsListData(String userId, IShoppingCartListener.OnLoadGoodsDataListener onLoadGoodsDataListener) {
        OkGo.<ResponseData<List<ShoppingCartGoodsBean>>>post(HttpConstant.GET_GOODS_CART_LIST)
                .params("userId",userId)
                .execute(new ResponseCallback<ResponseData<List<ShoppingCartGoodsBean>>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<List<ShoppingCartGoodsBean>>> response) {
                        if(response.body().code == 1000){
                            onLoadGoodsDataListener.OnLoadGoodsDataSuccess(response.body().result);
                        }else{
                            onLoadGoodsDataListener.OnLoadGoodsDataError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<List<ShoppingCartGoodsBean>>> response) {
                        super.onError(response);
                        onLoadGoodsDataListener.OnLoadGoodsDataError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void deleteGoods(List<String> list, IShoppingCartListener.OnDeleteGoodsListener onDeleteGoodsListener) {
        // Unlike the other joins in this package, a comma follows every id, including the last.
        // For example, ["7","9"] becomes "7,9,", and an empty list gives an empty string.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            buffer.append(list.get(i));
            buffer.append(",");
        }
        OkGo.<ResponseData>post(HttpConstant.DELETE_GOODS_CART)
                .params("ids",buffer.toString())
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        if(response.body().code == 1000){
                            onDeleteGoodsListener.OnDeleteGoodsSuccess();
                        }else{
                            onDeleteGoodsListener.OnDeleteGoodsError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        onDeleteGoodsListener.OnDeleteGoodsError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void updataNumChange(String id, String goodsSkuId, int num, IShoppingCartListener.OnChangeGoodsNumListener onChangeGoodsNumListener) {
        OkGo.<ResponseData>post(HttpConstant.UPDATE_GOODS_CART_NUM)
                .params("id",id)
                .params("goodsSkuId",goodsSkuId)
                .params("num",num)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        if(response.body().code == 1000){
                            onChangeGoodsNumListener.OnChangeGoodsNumSuccess();
                        }else{
                            onChangeGoodsNumListener.OnChangeGoodsNumError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        onChangeGoodsNumListener.OnChangeGoodsNumError(response.getException().getMessage());
                    }
                });
    }
}
