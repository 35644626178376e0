/*
 * Holds one callback for paying an order, with string results for both success and failure.
 */
package com.evvinia.tourist.listener;

/**
 * @classname: ISelectPayListener
 * @describe: 选择支付用的Listener
 */
public class ISelectPayListener {
    public interface PayOrderListener {
        void onPaySuccess(String result);

        void onPayError(String error);
    }
}
