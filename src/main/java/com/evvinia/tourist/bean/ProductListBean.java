/*
 * Wraps a list of ProductBean items; type passes this to the factory, so the overload for
 * ProductListBean chooses the returned int.
 */
package com.evvinia.tourist.bean;

import com.evvinia.tourist.type.IHomepageTypeFactory;

import java.util.List;

public class ProductListBean implements IVisitableBean {

    public List<ProductBean> products;

    public ProductListBean(List<ProductBean> products) {
        this.products = products;
    }

    @Override
    public int type(IHomepageTypeFactory factory) {
        return factory.type(this);
    }
}
