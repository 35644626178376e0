/*
 * Sends a password change for the current user to a model built in the constructor and reports the
 * outcome to the view. The view's loading dialog is shown for the duration, and callbacks act only
 * while isViewAttached() is true.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.listener.IChangePwdListener;
import com.evvinia.tourist.model.ChangePwdModelImpl;
import com.evvinia.tourist.model.IChangePwdModel;
import com.evvinia.tourist.view.IChangePwdView;

public class ChangePwdPresenter extends BasePresenter<IChangePwdView> {

    private IChangePwdView iChangePwdView;
    private IChangePwdModel iChangePwdModel;

    public ChangePwdPresenter(IChangePwdView iChangePwdView) {
        this.iChangePwdView = iChangePwdView;
        iChangePwdModel = new ChangePwdModelImpl();
    }

    public void chengePwd(String oldPwd,String newPwd,String conPwd){
        getView().showProgress( getView().getLoadingDialog() );
        // The user id is read from the view passed to the constructor, not from getView(); the
        // old, new and confirmation passwords go to the model unchanged.
        iChangePwdModel.changePwd( iChangePwdView.getUserId_2(), oldPwd, newPwd, conPwd, new IChangePwdListener.changePwd() {
            @Override
            public void changePwdSuccess(String news) {
                if(isViewAttached()){
                    getView().hideProgress();
                    // The server's text in news is not forwarded; the view always receives this
                    // fixed literal.
                    getView().changePwdSuccess( "修改成功" );

                }
            }

            @Override
            public void changePwdError(String content) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().changePwdError( content );

                }
            }
        } );
    }

}
