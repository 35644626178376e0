/*
 * Public holder for an image url with int h and w, null or 0 until assigned.
 */
package com.evvinia.tourist.bean;

public class PhotoInfoBean {

    public String url;
    public int h;
    public int w;

}
