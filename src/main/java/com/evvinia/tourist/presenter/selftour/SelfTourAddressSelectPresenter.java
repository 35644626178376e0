/*
 * Builds the presenter for the self-tour address selection screen but defines no request methods.
 * The constructor stores the view and creates a SelfTourAddressSelectModelImpl.
 */
package com.evvinia.tourist.presenter.selftour;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.model.selftour.ISelfTourAddressSelectModel;
import com.evvinia.tourist.model.selftour.SelfTourAddressSelectModelImpl;
import com.evvinia.tourist.view.ISelfTourAddressSelectView;

public class SelfTourAddressSelectPresenter extends BasePresenter<ISelfTourAddressSelectView> {

    private ISelfTourAddressSelectView mISelfTourAddressSelectView;
    private ISelfTourAddressSelectModel mISelfTourAddressSelectModel;
    public SelfTourAddressSelectPresenter(ISelfTourAddressSelectView iSelfTourAddressSelectView) {
        mISelfTourAddressSelectView = iSelfTourAddressSelectView;
        mISelfTourAddressSelectModel = new SelfTourAddressSelectModelImpl();
    }
}
