package com.evvinia.tourist.bean;

import android.widget.ImageView;

/**
 * An image box of the note editor: its view, its module type and its slot position.
 */
public class ImageBean {

    /**
     * Holds an ImageView, which keeps its Context alive, so these must not outlive the editor
     * screen.
     */
    private ImageView imageView;
    private int type;
    /**
     * position has a setter but no getter, so it cannot be read back from here.
     */
    private int position;

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
