/*
 * Only stores the view and creates a StrokeMineModelImpl; no requests are made here. Its type
 * argument to BasePresenter is this class itself rather than the view interface.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.model.IStrokeMineModel;
import com.evvinia.tourist.model.StrokeMineModelImpl;
import com.evvinia.tourist.view.IStrokeMineView;

public class StrokeMinePresenter extends BasePresenter<StrokeMinePresenter> {
    private IStrokeMineView iStrokeMineView;
    private IStrokeMineModel iStrokeMineModel;


    public StrokeMinePresenter(IStrokeMineView iStrokeMineView) {
        this.iStrokeMineView = iStrokeMineView;
        this.iStrokeMineModel = new StrokeMineModelImpl();
    }

}
