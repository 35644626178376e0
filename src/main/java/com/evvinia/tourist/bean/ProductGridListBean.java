/*
 * Homepage item wrapping a ProductHotBean list; it passes itself to IHomepageTypeFactory, which
 * picks the overload for this class.
 */
package com.evvinia.tourist.bean;

import com.evvinia.tourist.type.IHomepageTypeFactory;

import java.util.List;

public class ProductGridListBean implements IVisitableBean {
    public List<ProductHotBean> products;

    public ProductGridListBean(List<ProductHotBean> products) {
        this.products = products;
    }

    @Override
    public int type(IHomepageTypeFactory factory) {
        return factory.type(this);
    }
}
