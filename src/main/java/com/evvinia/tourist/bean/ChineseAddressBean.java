/*
 * Models a three-level place tree: a province holds cities, and each city holds plain area names.
 * Both bean levels give the picker their full name and keep the short name for other readers.
 */
package com.evvinia.tourist.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province of the bundled province.json, with its cities and each city's areas; the picker
 * shows the names.
 */
public class ChineseAddressBean implements IPickerViewData {

    private String name;
    private String shortName;
    /**
     * No initializer, so this stays null if the source gives no cities.
     */
    private List<CityBean> city;

    public String getShortName() {
        return shortName;
    }

    public List<CityBean> getCity() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean implements IPickerViewData {

        private String name;
        private String shortName;
        /**
         * Areas are plain strings, so the third level has no short name and no nested list.
         */
        private List<String> area;

        public String getShortName() {
            return shortName;
        }

        public List<String> getArea() {
            return area;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
