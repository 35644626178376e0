/*
 * Holds a response made of a numeric code, a message, a time string and a list of ShowListBean
 * entries. Each entry holds begin and end time strings, an id, a name and a remaining amount. Both
 * classes are plain holders whose getters and setters assign fields directly with no checks. The
 * field names start with capitals, such as ShowList, while the accessors expose them as properties
 * like showList. Mapping by field name and mapping by accessor therefore see different names.
 */
package com.evvinia.tourist.bean;

import java.util.List;

public class ScreeningData {

    private int respCode;
    private String respMsg;
    private String respTime;
    private List<ShowListBean> ShowList;

    public int getRespCode() {
        return respCode;
    }

    public void setRespCode(int respCode) {
        this.respCode = respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public String getRespTime() {
        return respTime;
    }

    public void setRespTime(String respTime) {
        this.respTime = respTime;
    }

    /**
     * Returns the stored list itself, or null until setShowList runs.
     */
    public List<ShowListBean> getShowList() {
        return ShowList;
    }

    public void setShowList(List<ShowListBean> ShowList) {
        this.ShowList = ShowList;
    }

    public static class ShowListBean {

        private String ShowBeginTime;
        private String ShowEndTime;
        private String ShowId;
        private String ShowName;
        /**
         * An int stored as given, so zero or a negative amount is kept without any check.
         */
        private int LeftAmount;

        public String getShowBeginTime() {
            return ShowBeginTime;
        }

        public void setShowBeginTime(String ShowBeginTime) {
            this.ShowBeginTime = ShowBeginTime;
        }

        public String getShowEndTime() {
            return ShowEndTime;
        }

        public void setShowEndTime(String ShowEndTime) {
            this.ShowEndTime = ShowEndTime;
        }

        public String getShowId() {
            return ShowId;
        }

        public void setShowId(String ShowId) {
            this.ShowId = ShowId;
        }

        public String getShowName() {
            return ShowName;
        }

        public void setShowName(String ShowName) {
            this.ShowName = ShowName;
        }

        public int getLeftAmount() {
            return LeftAmount;
        }

        public void setLeftAmount(int LeftAmount) {
            this.LeftAmount = LeftAmount;
        }
    }
}
