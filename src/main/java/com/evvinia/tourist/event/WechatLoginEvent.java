package com.evvinia.tourist.event;

/**
 * Event with the outcome of a WeChat sign-in: the auth code, or an error message when it failed.
 */
public class WechatLoginEvent {

    private String code;
    private String errorMsg;

    /**
     * Both values are kept as passed; nothing here makes exactly one of them non-null.
     */
    public WechatLoginEvent(String code, String errorMsg) {
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public String getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
