/*
 * Binds the contact list view to an IMContactListModelImpl created in the constructor. It declares
 * no request methods, so it only holds the view and model references.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.model.IIMContactListModel;
import com.evvinia.tourist.model.IMContactListModelImpl;
import com.evvinia.tourist.view.IIMContactListView;

public class IMContactListPresenter extends BasePresenter<IIMContactListView> {
    private IIMContactListView mIIMContactListView;
    private IIMContactListModel mIIMContactListModel;

    public IMContactListPresenter(IIMContactListView iimContactListView) {
        this.mIIMContactListView = iimContactListView;
        mIIMContactListModel = new IMContactListModelImpl();
    }

}
