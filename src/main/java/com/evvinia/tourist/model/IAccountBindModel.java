/*
 * Declares unbinding the binding chosen by thirdType, with the outcome sent to an IUnBindListener.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IAccountBindListener;

public interface IAccountBindModel {

    void unBind(int thirdType, IAccountBindListener.IUnBindListener listener);

}
