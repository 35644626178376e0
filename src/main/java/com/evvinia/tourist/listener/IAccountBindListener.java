/*
 * Callback for unbinding an account; on success it carries the reply data and the position of the
 * unbound entry.
 */
package com.evvinia.tourist.listener;

public class IAccountBindListener {

    /**
     * 解绑接口
     */
    public interface IUnBindListener {
        void unBindSuccess(String data,int position);
        void unBindError(String error);
    }

}
