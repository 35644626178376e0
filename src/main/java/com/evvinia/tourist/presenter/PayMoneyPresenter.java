/*
 * Lists the user's orders for the view's order status, ten per page, through a pay-money model,
 * passing each batch and its count to the view while it is attached. getData resets the shared
 * page counter to one, and getMoreData increments it before requesting the next page.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.OrderData;
import com.evvinia.tourist.listener.IPayMoneyListener;
import com.evvinia.tourist.model.IPayMoneyModel;
import com.evvinia.tourist.model.PayMoneyModelImpl;
import com.evvinia.tourist.view.IPayMoneyView;

import java.util.List;

public class PayMoneyPresenter extends BasePresenter<IPayMoneyView> {



    IPayMoneyView iPayMoneyView;
    IPayMoneyModel iPayMoneyModel;
    public PayMoneyPresenter(IPayMoneyView iPayMoneyView) {

        this.iPayMoneyView=iPayMoneyView;
        iPayMoneyModel=new PayMoneyModelImpl();
    }
    /**
     * Page counter shared by both loaders; pagesize is the batch size sent with every request.
     */
    int page=1;
    int pagesize=10;

    public void getData(){
        page=1;
        iPayMoneyModel.getDataInfo(getView().getUserId_2(), getView().getOrderStatus(), page, pagesize, new IPayMoneyListener.PayMoneyListener() {
            @Override
            public void onPayMoneySuccess(List<OrderData> orderDatas, int count) {
                if(isViewAttached()){
                    getView().getDataSuccess(orderDatas,count);
                }
            }

            @Override
            public void onPayMoneyError(String message) {
                if(isViewAttached()){
                    getView().getDataError(message);
                }
            }
        });
    }

    public void getMoreData(){
        // The increment happens before the request, so the first getMoreData after getData asks
        // for page 2 and the next one for page 3.
        page+=1;
        iPayMoneyModel.getDataMoreInfo(getView().getUserId_2(), getView().getOrderStatus(), page, pagesize, new IPayMoneyListener.PayMoneyMoreListener() {
            @Override
            public void onPayMoneyMoreSuccess(List<OrderData> orderDatas, int count) {
                if(isViewAttached()){
                    getView().getMoreDataSuccess(orderDatas,count);
                }
            }

            @Override
            public void onPayMoneyMoreError(String message) {
                if (isViewAttached()) {
                    getView().getDataError(message);
                }
            }
        });
    }
}
