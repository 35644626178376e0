package com.evvinia.tourist.bean;

import java.io.Serializable;

/**
 * The city the user picked (name and city code) and the last known position. It is cached
 * under "user_location", so it is Serializable.
 */
public class UserLocationData implements Serializable {

    /**
     * The default serial form follows these fields, so adding, removing or retyping one can stop
     * an earlier cached copy from reading back.
     */
    private String city;
    private String cityCode;
    private double lat;
    private double lon;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
