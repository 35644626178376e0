/*
 * Loads one product's detail by asking a ProductDetailModelImpl and passing the returned
 * TicketRefundBean, or an error message, to the view. The result is dropped if the view has
 * detached by the time the listener fires.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.TicketRefundBean;
import com.evvinia.tourist.listener.IProductDetailListener;
import com.evvinia.tourist.model.IProductDetailModel;
import com.evvinia.tourist.model.ProductDetailModelImpl;
import com.evvinia.tourist.view.IProductDetailView;

public class ProductDetailPresenter extends BasePresenter<IProductDetailView> {

    private IProductDetailView iProductDetailView;
    private IProductDetailModel iProductDetailModel;

    public ProductDetailPresenter(IProductDetailView iProductDetailView) {

        this.iProductDetailView = iProductDetailView;

        iProductDetailModel = new ProductDetailModelImpl();

    }

    public void getProductDetailData(int productId) {

        // The productId is forwarded unchanged; there is no progress dialog and no check on the id
        // value here.
        iProductDetailModel.getProductDetailData(productId,new IProductDetailListener.ProductDetailDataListener() {
            @Override
            public void onGetDataSuccess(TicketRefundBean bean) {
                if(isViewAttached()){
                    getView().ProductDetailDataSuccess(bean);
                }
            }

            @Override
            public void onGetDataError(String message) {
                if(isViewAttached()){
                    getView().ProductDetailDataError(message);
                }
            }
        });
    }
}
