/*
 * Holds a city-service view and creates a CityServerModelImpl in the constructor; it defines no
 * request methods, so it only ties the two together.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.model.CityServerModelImpl;
import com.evvinia.tourist.model.ICityServerModel;
import com.evvinia.tourist.view.ICityServerView;

public class CityServerPresenter extends BasePresenter<ICityServerView> {
    ICityServerView iCityServerView;
    ICityServerModel iCityServerModel;

    public CityServerPresenter(ICityServerView iCityServerView) {
        this.iCityServerView = iCityServerView;
        iCityServerModel = new CityServerModelImpl();
    }
}
