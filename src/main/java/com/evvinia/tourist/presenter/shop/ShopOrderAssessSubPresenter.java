/*
 * Submits a review for an ordered item and uploads review pictures. subOrderAssess sends the user
 * id, goods id, order id, star rating, text and images read from the view. On success it calls
 * loadAssess with the returned review id, so the view's success callback receives the stored
 * review detail rather than the id. One loading dialog spans both requests: subOrderAssess shows
 * it, and whichever submit or loadAssess callback ends the chain hides it. Through isHide,
 * uploadPic lets the caller keep the dialog open across several uploads.
 */
package com.evvinia.tourist.presenter.shop;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.shop.ShopOrderAssessDetailBean;
import com.evvinia.tourist.listener.IReportListener;
import com.evvinia.tourist.listener.shop.IShopOrderListener;
import com.evvinia.tourist.model.shop.IShopOrderAssessSubModel;
import com.evvinia.tourist.model.shop.ShopOrderAssessSubModelImpl;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.shop.IShopOrderAssessSubView;

import java.io.File;

public class ShopOrderAssessSubPresenter extends BasePresenter<IShopOrderAssessSubView> {

    private IShopOrderAssessSubView mShopOrderAssessSubView;
    private IShopOrderAssessSubModel mShopOrderAssessSubModel;

    public ShopOrderAssessSubPresenter(IShopOrderAssessSubView shopOrderAssessSubView){
        mShopOrderAssessSubView = shopOrderAssessSubView;
        mShopOrderAssessSubModel = new ShopOrderAssessSubModelImpl();
    }

    public void subOrderAssess(){
        getView().showProgress(getView().getLoadingDialog());
        // getImages is read when the request is built, so only the images the view holds at this
        // moment are sent.
        mShopOrderAssessSubModel.subOrderAssess(UserUtil.getUserIdStr(MyApplication.instance), getView().getGoodsId(), getView().getOrderId(),
                getView().getStar(), getView().getContent(), getView().getImages(), new IShopOrderListener.OnSubOrderAssessListener() {
                    @Override
                    public void onSubOrderAssessSuccess(String assessId) {
                        if(isViewAttached()){
                            // The dialog stays visible here; loadAssess hides it when the second
                            // request ends.
                            loadAssess(assessId);
                        }
                    }

                    @Override
                    public void onSubOrderAssessError(String errMsg) {
                        if(isViewAttached()){
                            getView().hideProgress();
                            getView().subOrderAssessError(errMsg);
                        }
                    }
                });
    }

    /**
     * A failure here is also reported through subOrderAssessError, so after a successful submit
     * the view sees a failed lookup as a submit error. This method only hides the dialog and never
     * shows it.
     */
    public void loadAssess(String assessId){
        mShopOrderAssessSubModel.loadAssess(assessId, new IShopOrderListener.OnloadOrderAssessListener() {
            @Override
            public void onloadOrderAssessSuccess(ShopOrderAssessDetailBean bean) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().subOrderAssessSuccess(bean);
                }
            }

            @Override
            public void onloadOrderAssessError(String errMsg) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().subOrderAssessError(errMsg);
                }
            }
        });
    }

    /**
     * The dialog is shown on every call but hidden only when isHide is true. For example, three
     * uploads with isHide false, false, true keep a dialog up until the callback of the third call
     * runs.
     */
    public void uploadPic(File file, boolean isHide){
        getView().showProgress(getView().getLoadingDialog());
        mShopOrderAssessSubModel.uploadPicture(file, new IReportListener.UpLoadPicListener() {
            @Override
            public void UpLoadPicSuccess(String url) {
                if(isViewAttached()){
                    if(isHide){
                        getView().hideProgress();
                    }
                    getView().uploadSuccess(url);
                }
            }

            @Override
            public void UpLoadPicError(String errMsg) {
                if(isViewAttached()){
                    if(isHide){
                        getView().hideProgress();
                    }
                    getView().uploadError(errMsg);
                }
            }
        });
    }
}
