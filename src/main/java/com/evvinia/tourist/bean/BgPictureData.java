/*
 * Holds a single image path string, null until setBgImg runs.
 */
package com.evvinia.tourist.bean;

public class BgPictureData {
    /*公告图片*/
        private String bgImg;

        public String getBgImg() {
            return bgImg;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }
}
