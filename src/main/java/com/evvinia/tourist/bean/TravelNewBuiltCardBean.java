/*
 * Holds one image path in a public String field, read and written directly.
 */
package com.evvinia.tourist.bean;

public class TravelNewBuiltCardBean {

    public String imagePath;
}
