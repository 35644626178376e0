/*
 * Nests the change-password callback inside an interface, so changePwd is implicitly public and
 * static.
 */
package com.evvinia.tourist.listener;

public interface IChangePwdListener {
    /**
     * 修改密码接口
     */
    public interface changePwd {
        void changePwdSuccess(String data);
        void changePwdError(String error);
    }
}
