/*
 * Contract for publishing from the preview: release a new tour or update an existing one from the
 * same bean, and create an order for a line.
 */
package com.evvinia.tourist.model.selftour;

import com.evvinia.tourist.bean.selftour.SelfTourReleaseBean;
import com.evvinia.tourist.listener.selftour.ISelfTourReleaseListener;

public interface ISelfTourPreviewModel {


    void sfReleaseOrder(SelfTourReleaseBean bean,ISelfTourReleaseListener.OnReleaseOrderListener listener);

    void updataSelfTour(SelfTourReleaseBean bean,ISelfTourReleaseListener.OnReleaseOrderListener listener);

    void createOrder(String userId, String lineId, ISelfTourReleaseListener.OnCreateSfOrderListener listener);

}
