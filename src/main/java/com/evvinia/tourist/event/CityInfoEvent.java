package com.evvinia.tourist.event;

/**
 * Event carrying a city picked in the city list: its code and name.
 */
public class CityInfoEvent {

    private String cityId;
    private String cityName;

    /**
     * Code and name are kept as passed; nothing here checks either for null.
     */
    public CityInfoEvent(String cityId, String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
