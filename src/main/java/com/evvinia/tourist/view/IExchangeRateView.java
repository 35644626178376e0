/*
 * Delivers a refreshed list of CurrencyBean rates, or an error message.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.CurrencyBean;

import java.util.List;

public interface IExchangeRateView {
    /**
     * 刷新汇率
     * @param list 返回信息
     */
    void RefreshRateSuccess(List<CurrencyBean> list);
    void RefreshRateError(String msg);
}
