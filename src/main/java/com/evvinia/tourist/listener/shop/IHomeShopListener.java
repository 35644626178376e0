/*
 * Five nested callback pairs for the shop pages: the main page, the goods list, goods details,
 * reviews, and SKU data. Each pair reports failure as a String and success with its own bean type.
 * Because each load has its own interface, a screen can implement only the loads it makes.
 */
package com.evvinia.tourist.listener.shop;

import com.evvinia.tourist.bean.shop.ShopGoodsAssessBean;
import com.evvinia.tourist.bean.shop.ShopGoodsHomeInfoBean;
import com.evvinia.tourist.bean.shop.ShopGoodsListBean;
import com.evvinia.tourist.bean.shop.ShopGoodsSkuInfoBean;
import com.evvinia.tourist.bean.shop.ShopMainBean;

public class IHomeShopListener {

    /**商品主页面加载*/
    public interface OnShopMainLoadListener{

        void onShopMainLoadError(String error);

        /**
         * Main-page success gives one ShopMainBean.
         */
        void onShopMainLoadSuccess(ShopMainBean shopMainBean);

    }

    /**商品列表页加载*/
    public interface OnShopMainLoadGoodsListener{

        void onShopMainLoadGoodsError(String error);

        /**
         * List success gives the whole ShopGoodsListBean, not a List of rows.
         */
        void onShopMainLoadGoodsSuccess(ShopGoodsListBean shopGoodsListBean);

    }

    /**商品详情页加载*/
    public interface OnShopGoodsHomeInfoListener{

        void onShopGoodsHomeInfoError(String error);

        /**
         * Detail success gives a ShopGoodsHomeInfoBean.
         */
        void onShopGoodsHomeInfoSuccess(ShopGoodsHomeInfoBean shopGoodsHomeInfoBean);

    }

    /**商品评论信息加载*/
    public interface OnLoadShopGoodsAssessListener{

        void onLoadShopGoodsAssessError(String error);

        /**
         * Review data arrives as one ShopGoodsAssessBean.
         */
        void onLoadShopGoodsAssessSuccess(ShopGoodsAssessBean shopGoodsAssessBean);

    }

    /**商品sku信息加载*/
    public interface OnLoadGoodsSkuInfoListener{

        void onLoadGoodsSkuInfoError(String error);

        /**
         * SKU data arrives as its own bean, separate from the detail bean above.
         */
        void onLoadGoodsSkuInfoSuccess(ShopGoodsSkuInfoBean shopGoodsSkuInfoBean);

    }
}
