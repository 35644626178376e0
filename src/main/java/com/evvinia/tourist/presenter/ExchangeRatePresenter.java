/*
 * Fetches currency exchange rates through an ExchangeRateModelImpl and passes the list of
 * CurrencyBean, or the error text, to the view. No arguments go to the model and no loading dialog
 * is shown. Results are forwarded only while the view is attached.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.CurrencyBean;
import com.evvinia.tourist.listener.IExchangeRateListener;
import com.evvinia.tourist.model.ExchangeRateModelImpl;
import com.evvinia.tourist.model.IExchangeRateModel;
import com.evvinia.tourist.view.IExchangeRateView;

import java.util.List;

public class ExchangeRatePresenter extends BasePresenter<IExchangeRateView> {

    IExchangeRateModel iExchangeRateModel;
    IExchangeRateView iExchangeRateView;
    public ExchangeRatePresenter(IExchangeRateView iExchangeRateView){
        this.iExchangeRateView = iExchangeRateView;
        iExchangeRateModel = new ExchangeRateModelImpl();
    }
    public void getRate(){
        // Each call sends a new request. The list is handed over as received, so ordering and
        // empty lists are left to the view.
        iExchangeRateModel.getRate(new IExchangeRateListener.IRateListener() {
            @Override
            public void RefreshRateSuccess(List<CurrencyBean> list) {
                if (isViewAttached()) {
                    getView().RefreshRateSuccess(list);
                }
            }
            @Override
            public void RefreshRateError(String msg) {
                if (isViewAttached()) {
                    getView().RefreshRateError(msg);
                }
            }
        });
    }
}
