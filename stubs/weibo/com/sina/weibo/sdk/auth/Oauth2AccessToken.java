// Stand-in for the Weibo SDK v4 (stubs/weibo): not rebuilt; the token of a Weibo sign-in.
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {

    private String uid;
    private String token;

    public Oauth2AccessToken(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
