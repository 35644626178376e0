package com.evvinia.tourist.bean;

/**
 * One choice of a drop-down filter: an id and the name shown.
 */
public class DropBean {

    /**
     * id has no getter, so only the name can be read back from a choice.
     */
    private String id;
    private String name;

    public DropBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
