/*
 * Declares one payment call that needs the current Android Activity, a user id and an int pay
 * type.
 */
package com.evvinia.tourist.model;

import android.app.Activity;

import com.evvinia.tourist.listener.ISelectPayListener;

public interface ISelectPayModel {
    void payOrder(String userId, Activity context, int payType, ISelectPayListener.PayOrderListener listener);
}
