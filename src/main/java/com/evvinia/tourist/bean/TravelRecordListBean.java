/*
 * Wraps a list of travel records as one community item; the list is stored by reference, and its
 * type number is asked of the factory.
 */
package com.evvinia.tourist.bean;

import com.evvinia.tourist.type.ITravelCommunityFactory;

import java.util.List;

public class TravelRecordListBean implements ITravelCommunityBean{
    public List<TravelRecordBean> recordBeanList;

    public TravelRecordListBean(List<TravelRecordBean> recordBeans){
        this.recordBeanList = recordBeans;
    }

    @Override
    public int type(ITravelCommunityFactory factory) {
        return factory.type(this);
    }
}
