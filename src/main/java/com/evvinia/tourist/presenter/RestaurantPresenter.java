/*
 * Presenter for the restaurant view, adding nothing to BasePresenter.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.view.IRestaurantView;

public class RestaurantPresenter extends BasePresenter<IRestaurantView> {
}
