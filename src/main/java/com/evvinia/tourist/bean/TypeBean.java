package com.evvinia.tourist.bean;

/**
 * One entry of the order filter pop-up: the label shown and the order type it selects.
 */
public class TypeBean {

    /**
     * Both fields are set only in the constructor, and no setter exists.
     */
    private String name;
    private int type;

    public TypeBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
