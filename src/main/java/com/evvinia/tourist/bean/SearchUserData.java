package com.evvinia.tourist.bean;

import java.util.List;

/**
 * One page of users found by a search, with the total count.
 */
public class SearchUserData {

    private List<RowsBean> rows;
    private int total;

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One user found; isAttention is 1 when the current user follows them, else 0.
     */
    public static class RowsBean {

        private String ico;
        private String id;
        /**
         * An int 0 or 1, not a boolean. The setter lets a row flip in place, e.g. 0 to 1 after
         * following.
         */
        private int isAttention;
        private String nickName;
        private String selfdomSign;

        public String getIco() {
            return ico;
        }

        public String getId() {
            return id;
        }

        public int getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
        }

        public String getNickName() {
            return nickName;
        }

        public String getSelfdomSign() {
            return selfdomSign;
        }
    }
}
