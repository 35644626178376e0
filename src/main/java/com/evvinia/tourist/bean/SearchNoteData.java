/*
 * Holds one page of travel notes found by a search: rows is the page of RowsBean and total is the
 * count across all pages. Each row embeds its author as a UserBean reached through getUser, and
 * all classes here are read-only with getters only.
 */
package com.evvinia.tourist.bean;

import java.util.List;

/**
 * One page of travel notes found by a search, with the total count.
 */
public class SearchNoteData {

    private List<RowsBean> rows;
    private int total;

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One note found: title, content, cover path, counts and its author.
     */
    public static class RowsBean {

        /**
         * The three counts are ints that default to 0 when the answer leaves them out, so a
         * missing count shows as 0 rather than failing.
         */
        private int clicksNum;
        private int collectNum;
        private int commentNum;
        private String content;
        private long createTime;
        private String id;
        private String path;
        private String title;
        /**
         * user is a nested object that stays null if the answer has none, so check getUser before
         * reading ico or nickName.
         */
        private UserBean user;

        public int getClicksNum() {
            return clicksNum;
        }

        public int getCollectNum() {
            return collectNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getPath() {
            return path;
        }

        public String getTitle() {
            return title;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * The author of the note.
         */
        public static class UserBean {

            private String ico;
            private String nickName;

            public String getIco() {
                return ico;
            }

            public String getNickName() {
                return nickName;
            }
        }
    }
}
