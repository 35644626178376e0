/*
 * Contract for the home-page factory: one type() overload per bean class returns an integer view
 * type, and onCreateViewHolder builds the BetterViewHolder for such a type.
 */
package com.evvinia.tourist.type;

import android.view.View;

import com.evvinia.tourist.bean.CategoryBean;
import com.evvinia.tourist.bean.ProductGridListBean;
import com.evvinia.tourist.bean.ProductHotListBean;
import com.evvinia.tourist.bean.ProductListBean;
import com.evvinia.tourist.holder.BetterViewHolder;

/**
 * 中文注释：首页数据类型工厂
 */
public interface IHomepageTypeFactory {
    //类别栏创建
     BetterViewHolder onCreateViewHolder(View itemView, int viewType);

    int type(CategoryBean categoryBean);//类别栏绑定
    int type(ProductGridListBean productGridListBean);//产品列表类别栏绑定
    int type(ProductHotListBean productGridHotBean);//热门绑定热门产品列表
    int type(ProductListBean productListBean);//产品绑定
}
