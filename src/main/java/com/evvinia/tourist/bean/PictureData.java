/*
 * Holds one image string, null until setIco runs.
 */
package com.evvinia.tourist.bean;

public class PictureData {

    private String ico;

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }
}
