package com.evvinia.tourist.bean;

import java.io.Serializable;

/**
 * One image of a nine-grid with its thumbnail and big URLs, and the place and size of the thumbnail
 * view on screen (for the preview's zoom animation). Lists of these go to the preview in an Intent,
 * so it is Serializable.
 */
public class ImageInfo implements Serializable {

    /**
     * A URL may be null; nothing here checks either one.
     */
    private String thumbnailUrl;
    private String bigImageUrl;
    /**
     * Public so the caller can measure the thumbnail view and set its size and position before
     * starting the preview. Only plain numbers are kept, because a View cannot go into a
     * Serializable Intent extra.
     */
    public int imageViewWidth;
    public int imageViewHeight;
    public int imageViewX;
    public int imageViewY;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
