/*
 * Combined release contract that carries every getter of the three step views, plus getDbBean,
 * getIsSfId, getSfId and getReleaseBean.
 */
package com.evvinia.tourist.view.selftour;

import com.evvinia.tourist.bean.CreateLineOrderBean;
import com.evvinia.tourist.bean.selftour.SelfTourReleaseBean;
import com.evvinia.tourist.bean.selftour.SelfTourReleaseTimeLineDayBean;

import java.util.List;

public interface ISelfTourReleaseView {
    String getStartAddress();

    List<String> getEndAddress();

    long getChuyouStartDate();

    long getChuyouEndDate();

    long getjiezhiDate();

    double getOneManFee();

    int getMaxManSize();

    int getMinManSize();

    List<String> getBannerList();

    String getSlogan();

    List<String> getFeeDetail();

    List<SelfTourReleaseTimeLineDayBean> getLineDayList();

    /**
     * getDbBean and getReleaseBean both return a SelfTourReleaseBean.
     */
    SelfTourReleaseBean getDbBean();

    boolean getIsSfId();

    String getSfId();

    SelfTourReleaseBean getReleaseBean();

    /**
     * An update reports an order id string, while a release reports a CreateLineOrderBean.
     * sfReleaseOrder returns nothing.
     */
    void upDataOrderSuccess(String orderId);

    void upDataOrderError(String message);

    void sfReleaseOrder();

    void releaseOrderSuccess(CreateLineOrderBean payTourOrderBean);

    void releaseOrderError(String message);

    void showProgress(String content);

    void hideProgress();

    String getLoadingDialog();
}
