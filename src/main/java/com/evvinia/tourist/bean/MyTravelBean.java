/*
 * Wraps a list of MyTravelItemBean as one IMyTravelBean item and gets its view type by passing
 * itself to the factory.
 */
package com.evvinia.tourist.bean;

import com.evvinia.tourist.type.IMyTravelTypeFactory;

import java.util.List;

public class MyTravelBean implements IMyTravelBean {

    /**
     * Package-private, so classes in this package can read it without the getter.
     */
    List<MyTravelItemBean> myTravelItemBeans;

    /**
     * Stores the given list reference as is; null is accepted.
     */
    public MyTravelBean(List<MyTravelItemBean> MyTravelItemBeans) {
        this.myTravelItemBeans = MyTravelItemBeans;
    }

    public List<MyTravelItemBean> getMyTravelItemBeans() {
        return myTravelItemBeans;
    }

    public void setMyTravelItemBeans(List<MyTravelItemBean> myTravelItemBeans) {
        this.myTravelItemBeans = myTravelItemBeans;
    }

    @Override
    public int type(IMyTravelTypeFactory factory) {
        return factory.type(this);
    }
}
