/*
 * Contract for releasing a self-tour: publish a new one or update an existing one from one bean,
 * and create an order for a user and line.
 */
package com.evvinia.tourist.model.selftour;

import com.evvinia.tourist.bean.selftour.SelfTourReleaseBean;
import com.evvinia.tourist.listener.selftour.ISelfTourReleaseListener;

public interface ISelfTourReleaseModel {

    void sfReleaseOrder(SelfTourReleaseBean bean,ISelfTourReleaseListener.OnReleaseOrderListener listener);

    void updataSelfTour(SelfTourReleaseBean bean,ISelfTourReleaseListener.OnReleaseOrderListener listener);

    void createOrder(String userId, String lineId, ISelfTourReleaseListener.OnCreateSfOrderListener listener);

}
