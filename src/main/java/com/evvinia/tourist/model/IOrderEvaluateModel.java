/*
 * Declares first-page and further-page evaluation loading filtered by an int type, with a separate
 * listener for each.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IOrderEvaluateListener;

public interface IOrderEvaluateModel {

    void getDataInfo(String userId, int type, int page, int rows, IOrderEvaluateListener.OrderEvaluateListener orderEvaluateListener);
    void getDataMoreInfo(String userId, int type, int page, int rows, IOrderEvaluateListener.OrderEvaluateMoreListener orderEvaluateMoreListener);
}
