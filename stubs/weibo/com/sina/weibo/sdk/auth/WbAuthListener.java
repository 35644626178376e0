// Stand-in for the Weibo SDK v4 (stubs/weibo): not rebuilt; the answer of SsoHandler.authorize.
package com.sina.weibo.sdk.auth;

public interface WbAuthListener {

    void onSuccess(Oauth2AccessToken token);

    void cancel();

    void onFailure(WbConnectErrorMessage errorMessage);
}
