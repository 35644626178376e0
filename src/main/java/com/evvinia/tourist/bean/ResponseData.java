package com.evvinia.tourist.bean;

import java.io.Serializable;

/**
 * The envelope of almost every answer: code 1000 is success, message the server's text and result
 * the payload.
 */
public class ResponseData<T> implements Serializable {
    /**
     * A missing code leaves 0, which is not success.
     */
    public int code;
    public String message;
    public T result;

    /**
     * Returns message under another name. Both reach the same field.
     */
    public String getMsg() {
        return message;
    }
}
