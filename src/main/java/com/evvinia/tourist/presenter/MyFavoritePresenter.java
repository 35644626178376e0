/*
 * Binds the favorites view type to the base presenter, keeping the passed view and creating a
 * favorites model when constructed.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.model.IMyFavoriteModel;
import com.evvinia.tourist.model.MyFavoriteModelImpl;
import com.evvinia.tourist.view.IMyFavoriteView;

public class MyFavoritePresenter extends BasePresenter<IMyFavoriteView> {

    private IMyFavoriteView iMyFavoriteView;
    private IMyFavoriteModel iMyFavoriteModel;

    public MyFavoritePresenter(IMyFavoriteView iMyFavoriteView) {
        this.iMyFavoriteView = iMyFavoriteView;
        this.iMyFavoriteModel=new MyFavoriteModelImpl();
    }

}
