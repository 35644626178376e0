/*
 * Holds one callback for cancelling a trip, with string results for both success and failure.
 */
package com.evvinia.tourist.listener;

/**
 * @classname: IStrokeCancelListener
 * @describe: 行程取消Listener
 */
public class IStrokeCancelListener {
    public interface OnCancelListener{
        void onCancelSuccess(String result);
        void onCancelError(String error);
    }


}
