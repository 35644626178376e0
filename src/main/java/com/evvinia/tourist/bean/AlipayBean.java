package com.evvinia.tourist.bean;

/**
 * Answer of the Alipay order calls, read without the ResponseData wrapper: its own code and
 * message, and the signed order string for PayTask.payV2 in result.
 */
public class AlipayBean {

    /**
     * Check this code before using result.
     */
    private int code;
    private String message;
    private String result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }
}
