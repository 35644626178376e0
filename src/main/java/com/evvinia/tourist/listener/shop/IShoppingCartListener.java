/*
 * Callbacks for the shopping cart and for favorites: adding, loading, deleting and changing
 * quantities of cart goods, and loading, deleting and adding favorites. Errors come as Strings.
 * The two loads hand back Lists of beans, and the other actions report success with no argument,
 * except adding a favorite, which gives a String.
 */
package com.evvinia.tourist.listener.shop;

import com.evvinia.tourist.bean.shop.ShopCollectListBean;
import com.evvinia.tourist.bean.shop.ShoppingCartGoodsBean;

import java.util.List;

public class IShoppingCartListener {

    /**添加商品至购物车*/
    public interface OnAddGoodsCartListener{

        void onAddGoodsCartError(String error);

        /**
         * Success takes no argument.
         */
        void onAddGoodsCartSuccess();

    }

    /**加载账号所绑定的商品数据*/
    public interface OnLoadGoodsDataListener{

        void OnLoadGoodsDataError(String error);

        /**
         * Cart goods arrive as a List of beans, not as a wrapper bean.
         */
        void OnLoadGoodsDataSuccess(List<ShoppingCartGoodsBean> cartGoodsBeans);

    }

    /**删除购物车某商品数据*/
    public interface OnDeleteGoodsListener{

        void OnDeleteGoodsError(String error);

        /**
         * Capitalized names, and success takes no argument.
         */
        void OnDeleteGoodsSuccess();

    }

    /**商品数量变动*/
    public interface OnChangeGoodsNumListener{

        void OnChangeGoodsNumError(String error);

        /**
         * Quantity change success carries no data.
         */
        void OnChangeGoodsNumSuccess();

    }

    /**获取账户所所有的商品收藏数据*/
    public interface OnLoadCollectGoodsListener{

        void OnLoadCollectGoodsError(String error);

        /**
         * Favorites also arrive directly as a List.
         */
        void OnLoadCollectGoodsSuccess(List<ShopCollectListBean> collectListBeans);

    }

    /**删除收藏数据*/
    public interface OnDeleteCollectListener{

        void OnDeleteCollectError(String error);

        /**
         * Success takes no argument.
         */
        void OnDeleteCollectSuccess();

    }

    /**添加收藏数据*/
    public interface OnShopAddCollectListener{

        /**
         * These method names leave out the Shop prefix that the interface name has.
         */
        void onAddCollectError(String error);

        /**
         * Adding a favorite reports success as a String, unlike the other cart actions, which take
         * no argument.
         */
        void onAddCollectSuccess(String success);

    }

}
