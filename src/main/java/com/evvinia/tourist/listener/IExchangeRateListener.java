/*
 * Callback for refreshing exchange rates, which delivers a list of CurrencyBean entries or an
 * error text.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.CurrencyBean;

import java.util.List;

public class IExchangeRateListener {

    /**
     * 汇率数据获取
     */
    public interface IRateListener{
        void RefreshRateSuccess(List<CurrencyBean> data);
        void RefreshRateError(String error);
    }

}
