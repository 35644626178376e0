/*
 * Declares loading home data for an int position and page, with the result sent to its listener.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IHomePageMainListener;

public interface IHomePageMainModel {

    void loadData(int position, int page, IHomePageMainListener.OnLoadHomeDataListener onLoadHomeDataListener);

}
