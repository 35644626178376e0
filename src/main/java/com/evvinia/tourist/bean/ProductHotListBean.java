/*
 * Wraps a list of ProductHotBean items and reports its type by handing itself to the factory's
 * overload for this class.
 */
package com.evvinia.tourist.bean;

import com.evvinia.tourist.type.IHomepageTypeFactory;

import java.util.List;

public class ProductHotListBean implements IVisitableBean {

    public List<ProductHotBean> products;

    public ProductHotListBean(List<ProductHotBean> products) {
        this.products = products;
    }

    @Override
    public int type(IHomepageTypeFactory factory) {
        return factory.type(this);
    }
}
