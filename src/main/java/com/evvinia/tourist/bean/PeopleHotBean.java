/*
 * Holds one person's user id, name and icon string; the constructor takes userid first, ahead of
 * name and icon.
 */
package com.evvinia.tourist.bean;

public class PeopleHotBean {

    public String name;
    public String icon;
    public String userid;


    public PeopleHotBean(String userid, String name, String icon) {
        this.userid = userid;
        this.name = name;
        this.icon = icon;
    }

}
