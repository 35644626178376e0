/*
 * Extends EntityBean with a title, an image URL, an image resource and a height; its long id hides
 * the inherited int id, so the two are separate fields.
 */
package com.evvinia.tourist.bean;

public class ItemModelBean extends EntityBean {
    /**
     * 条目的ID
     */
    public long id;

    /**
     * 条目的名字
     */
    public String title;

    /**
     * 条目的图片地址
     */
    public String imgUrl;

    /**
     * 条目的图片资源
     */
    public int imgRes;

    /**
     * 图片高度
     */
    public int height;

}
