/*
 * Nests a travel line's detail in three parts: the line summary, a list of days, and a flat list
 * of image paths. Each day pairs its info bean with its video list. Everything is reached through
 * getters only, except collectType, which has a setter so collecting can be shown in place while
 * the rest stays as filled.
 */
package com.evvinia.tourist.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Detail of a travel line (commodity): the line itself, its day-by-day itinerary with the videos
 * of each day, and its images.
 */
public class CommodityDetailBean {

    private TouristLineBean touristLine;
    private List<TouristLineDayListBean> touristLineDayList;
    private List<TouristLineImagListBean> touristLineImagList;

    public TouristLineBean getTouristLine() {
        return touristLine;
    }

    public List<TouristLineDayListBean> getTouristLineDayList() {
        return touristLineDayList;
    }

    public List<TouristLineImagListBean> getTouristLineImagList() {
        return touristLineImagList;
    }

    /**
     * The line: name, start place, days, adult and child prices, texts, status, and whether the
     * current user has collected it.
     */
    public static class TouristLineBean {

        private String lineName;
        private String startPlace;
        /**
         * days is a plain count; nothing here ties it to the size of the day list.
         */
        private int days;
        /**
         * Prices are BigDecimal, so decimal amounts stay exact. For example, 0.1 plus 0.2 gives
         * exactly 0.3, which double arithmetic does not.
         */
        private BigDecimal priceAdult;
        private BigDecimal priceChildren;
        private String special;
        private String notice;
        /**
         * status is text and is not interpreted in this class.
         */
        private String status;
        /**
         * Defaults to false, so a line without this field reads as not collected until the setter
         * changes it.
         */
        private boolean collectType;

        public String getLineName() {
            return lineName;
        }

        public String getStartPlace() {
            return startPlace;
        }

        public int getDays() {
            return days;
        }

        public BigDecimal getPriceAdult() {
            return priceAdult;
        }

        public BigDecimal getPriceChildren() {
            return priceChildren;
        }

        public String getSpecial() {
            return special;
        }

        public String getNotice() {
            return notice;
        }

        public String getStatus() {
            return status;
        }

        public boolean getCollectType() {
            return collectType;
        }

        public void setCollectType(boolean collectType) {
            this.collectType = collectType;
        }
    }

    /**
     * One itinerary day: its info bean together with the videos linked to that day.
     */
    public static class TouristLineDayListBean {

        private TouristLineDayInfoBean touristLineDayInfo;
        private List<TouristLineDayVedioListBean> touristLineDayVedioList;

        public TouristLineDayInfoBean getTouristLineDayInfo() {
            return touristLineDayInfo;
        }

        public List<TouristLineDayVedioListBean> getTouristLineDayVedioList() {
            return touristLineDayVedioList;
        }

        /**
         * One day of the itinerary: where it starts and ends, transport, meals and hotel.
         */
        public static class TouristLineDayInfoBean {

            /**
             * day is the number as delivered; the list keeps its received order, and nothing
             * forces the two to agree.
             */
            private int day;
            private String startPlace;
            private String endPlace;
            private String vehicle;
            /**
             * Each meal is a separate free-text field, and so is the hotel.
             */
            private String breakfast;
            private String lunch;
            private String dinner;
            private String hotel;

            public int getDay() {
                return day;
            }

            public String getStartPlace() {
                return startPlace;
            }

            public String getEndPlace() {
                return endPlace;
            }

            public String getVehicle() {
                return vehicle;
            }

            public String getBreakfast() {
                return breakfast;
            }

            public String getLunch() {
                return lunch;
            }

            public String getDinner() {
                return dinner;
            }

            public String getHotel() {
                return hotel;
            }
        }

        /**
         * A video of the day: its id and cover image.
         */
        public static class TouristLineDayVedioListBean {

            /**
             * A video is held only by its id and cover image; no file address is kept here.
             */
            private String vedioId;
            private String videoImag;

            public String getVedioId() {
                return vedioId;
            }

            public String getVideoImag() {
                return videoImag;
            }
        }
    }

    /**
     * One image of the line; only its path is held.
     */
    public static class TouristLineImagListBean {

        private String path;

        public String getPath() {
            return path;
        }
    }
}
