package com.evvinia.tourist.bean;

import java.io.Serializable;

/**
 * The answer envelope with a plain string result.
 */
public class ResponseStringData implements Serializable {
    /**
     * Same keys as ResponseData, but with a fixed String result and no type parameter to resolve
     * when parsing.
     */
    public int code;
    public String message;
    public String result;
}
