package com.evvinia.tourist.bean;

/**
 * A hot place on the search page: its name and background drawable.
 */
public class HotCitySearchBean {

    private String name;
    /**
     * A drawable resource id, not a color. 0 is never a valid resource id, so it means no
     * background.
     */
    private int background;

    public HotCitySearchBean(String name, int background) {
        this.name = name;
        this.background = background;
    }

    public String getName() {
        return name;
    }

    public int getBackground() {
        return background;
    }
}
