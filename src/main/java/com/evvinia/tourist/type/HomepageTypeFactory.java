/*
 * Maps each home-page bean class to a layout resource id and turns that id back into the matching
 * view holder. The layout id doubles as the adapter's view type: type() yields the view type for
 * an item, and onCreateViewHolder later switches on the same id. Each value returned by type()
 * therefore needs a matching case in the switch.
 */
package com.evvinia.tourist.type;

import android.view.View;

import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.CategoryBean;
import com.evvinia.tourist.bean.ProductGridListBean;
import com.evvinia.tourist.bean.ProductHotListBean;
import com.evvinia.tourist.bean.ProductListBean;
import com.evvinia.tourist.holder.BetterViewHolder;
import com.evvinia.tourist.holder.CategoryViewHolder;
import com.evvinia.tourist.holder.ProductListGridViewHolder;
import com.evvinia.tourist.holder.ProductListHotViewHolder;
import com.evvinia.tourist.holder.ProductListViewHolder;

/**
 * Description:首页类别栏类别工厂
 */
public class HomepageTypeFactory implements IHomepageTypeFactory {
    @Override
    public BetterViewHolder onCreateViewHolder(View itemView, int viewType) {
        BetterViewHolder holder = null;
        // A viewType outside the four home-page layouts matches no case, so holder stays null and
        // null is returned.
        switch (viewType){
            case R.layout.fragment_homepage_category:
                holder = new CategoryViewHolder(itemView);//类别栏绑定类别栏ViewHolder
                break;
            case R.layout.fragment_homepage_product:
                holder = new ProductListViewHolder(itemView);//产品绑定产品ViewHolder
                break;
            case R.layout.fragment_homepage_product_hot:
                holder = new ProductListHotViewHolder(itemView);//热门绑定热门产品列表ViewHolder
                break;
            case R.layout.fragment_homepage_product_grid:
                holder = new ProductListGridViewHolder(itemView);//绑定产品列表类别栏ViewHolder
                break;
        }
        return holder;
    }

    @Override
    public int type(CategoryBean categoryBean) {
        // Every CategoryBean gets the category layout whatever its content, because Java picks the
        // type() overload at compile time by the argument's declared class.
        return R.layout.fragment_homepage_category;
    }

    @Override
    public int type(ProductGridListBean productGridListBean) {
        return R.layout.fragment_homepage_product_grid;
    }

    @Override
    public int type(ProductHotListBean productGridHotBean) {
        return R.layout.fragment_homepage_product_hot;
    }

    @Override
    public int type(ProductListBean productListBean) {
        return R.layout.fragment_homepage_product;
    }
}
