/*
 * Declares fetching rates with no input other than the IRateListener callback.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IExchangeRateListener;

public interface IExchangeRateModel {

    void getRate( IExchangeRateListener.IRateListener rateListener);
}
