/*
 * Carries one page of self tours as a List of RowsBean plus the total count. Every field is
 * read-only through getters, and unset values read null or 0. getRows returns the stored list
 * itself.
 */
package com.evvinia.tourist.bean.selftour;

import java.util.List;

/**
 * One page of self tours, with the total count.
 */
public class SelfTourListBean {

    private List<RowsBean> rows;
    private int total;

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One self tour: its guide, start place, places, slogan, cover and start and end time.
     */
    public static class RowsBean {

        private String copywriting;
        /**
         * A long that reads 0 when absent. Nothing here checks that it comes after startTime.
         */
        private long endTime;
        /**
         * guideId refers to the tour's guide and id to the tour itself, so the two are different
         * values and must not be swapped.
         */
        private String guideId;
        private String href;
        private String ico;
        private String id;
        private String nickName;
        /**
         * Held as one string, not a list, even though a tour has several places.
         */
        private String placePoint;
        private String startPlace;
        private long startTime;

        public String getCopywriting() {
            return copywriting;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getGuideId() {
            return guideId;
        }

        public String getHref() {
            return href;
        }

        public String getIco() {
            return ico;
        }

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPlacePoint() {
            return placePoint;
        }

        public String getStartPlace() {
            return startPlace;
        }

        public long getStartTime() {
            return startTime;
        }
    }
}
