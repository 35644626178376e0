// Stand-in for the QQ SDK (stubs/qq): not rebuilt; the answer of login and getUserInfo.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
