/*
 * Homepage item carrying a title; it gets its view type by passing itself to the
 * IHomepageTypeFactory overload for CategoryBean.
 */
package com.evvinia.tourist.bean;

import com.evvinia.tourist.type.IHomepageTypeFactory;

public class CategoryBean implements IVisitableBean {
    public String title;

    public CategoryBean(String title) {
        this.title = title;
    }

    @Override
    public int type(IHomepageTypeFactory factory) {
        return factory.type(this);
    }
}
