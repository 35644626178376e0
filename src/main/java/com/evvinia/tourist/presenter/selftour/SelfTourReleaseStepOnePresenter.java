/*
 * Links the first step of releasing a self-tour to its view and model. It creates its own model in
 * the constructor and keeps a reference to the view it was given. No request methods are defined,
 * so for now it only holds these two objects for the step.
 */
package com.evvinia.tourist.presenter.selftour;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.model.selftour.ISelfTourReleaseStepOneModel;
import com.evvinia.tourist.model.selftour.SelfTourReleaseStepOneModelImpl;
import com.evvinia.tourist.view.selftour.ISelfTourReleaseStepOneView;

/**
 * @Description: 自助游发布第一步
 */

public class SelfTourReleaseStepOnePresenter extends BasePresenter<ISelfTourReleaseStepOneView> {
    private ISelfTourReleaseStepOneView mISelfTourReleaseStepOneView;
    private ISelfTourReleaseStepOneModel mISelfTourReleaseStepOneModel;

    public SelfTourReleaseStepOnePresenter(ISelfTourReleaseStepOneView mISelfTourReleaseStepOneView) {
        this.mISelfTourReleaseStepOneView = mISelfTourReleaseStepOneView;
        mISelfTourReleaseStepOneModel = new SelfTourReleaseStepOneModelImpl();
    }
}
