/*
 * Holds a code, a result string and a message, and converts them into a new ResponseData object on
 * each call.
 */
package com.evvinia.tourist.bean;

import java.io.Serializable;

/**
 * 简单响应数据格式
 */

public class SimpleResponse implements Serializable{
    public int code;
    public String result;
    public String message;

    public ResponseData toLzyResponse() {
        ResponseData lzyResponse = new ResponseData<>();
        lzyResponse.code = code;
        lzyResponse.message = message;
        lzyResponse.result = result;
        return lzyResponse;
    }
}
