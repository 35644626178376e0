/*
 * Declares a first-page fetch and a load-more fetch that take the same id, page, coinList and type
 * arguments but different listener types.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IPayMoneyListener;

public interface IPayMoneyModel {
    void getDataInfo(String id, int page, int coinList, int type, IPayMoneyListener.PayMoneyListener listener);

    void getDataMoreInfo(String id, int page, int coinList, int type, IPayMoneyListener.PayMoneyMoreListener listener);
}
