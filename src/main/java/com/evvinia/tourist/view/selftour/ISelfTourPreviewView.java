/*
 * Contract for a self-tour preview screen: getIsSfId, getSfId and getReleaseBean supply input. An
 * update reports an order number string, while a release reports a CreateLineOrderBean.
 */
package com.evvinia.tourist.view.selftour;

import com.evvinia.tourist.bean.CreateLineOrderBean;
import com.evvinia.tourist.bean.selftour.SelfTourReleaseBean;

public interface ISelfTourPreviewView {
    boolean getIsSfId();

    SelfTourReleaseBean getReleaseBean();

    String getSfId();

    void upDataOrderSuccess(String orderNo);

    void upDataOrderError(String message);

    void releaseOrderSuccess(CreateLineOrderBean payTourOrderBean);

    void releaseOrderError(String message);

    void showProgress(String content);

    void hideProgress();

    String getLoadingDialog();
}
