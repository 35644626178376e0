/*
 * Wraps a list of ScenicAreaBean records; type hands this to the scenic-area-find factory, whose
 * overload for this class chooses the returned int.
 */
package com.evvinia.tourist.bean;

import com.evvinia.tourist.type.IScenicAreaFindTypeFactory;

import java.util.List;

public class ScenicAreaListBean implements IScenicAreaFindBean {

    public List<ScenicAreaBean> beanList;

    public ScenicAreaListBean(List<ScenicAreaBean> beanList) {
        this.beanList = beanList;
    }

    @Override
    public int type(IScenicAreaFindTypeFactory factory) {
        return factory.type(this);
    }
}
