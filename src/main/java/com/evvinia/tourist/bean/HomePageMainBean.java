/*
 * Three-level holder: a total int and a list of RowsBean, where each row holds three separate
 * lists of HomePageMainItemBean and each item carries flags, ids, text and an int duration. All
 * fields are private and are read or written directly through get/set pairs with no validation.
 * Every reference starts null and every number 0 or false until set, and lists are stored and
 * returned by reference.
 */
package com.evvinia.tourist.bean;

import java.util.List;

public class HomePageMainBean {

    /**
     * Kept apart from rows; nothing here makes it equal rows.size(), so a total of 40 alongside 10
     * rows can be stored.
     */
    private int total;
    /**
     * Written as java.util.List while List is also imported; both name the same type.
     */
    private java.util.List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list, not a copy, and null if setRows was never called.
     */
    public java.util.List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(java.util.List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested row; instances need no outer HomePageMainBean.
     */
    public static class RowsBean {

        /**
         * list5, list4 and list16 are independent references with one element type; setting one
         * leaves the others null.
         */
        private List<HomePageMainItemBean> list5;
        private List<HomePageMainItemBean> list4;
        private List<HomePageMainItemBean> list16;

        public java.util.List<HomePageMainItemBean> getList5() {
            return list5;
        }

        public void setList5(java.util.List<HomePageMainItemBean> list5) {
            this.list5 = list5;
        }

        public java.util.List<HomePageMainItemBean> getList4() {
            return list4;
        }

        public void setList4(java.util.List<HomePageMainItemBean> list4) {
            this.list4 = list4;
        }

        public java.util.List<HomePageMainItemBean> getList16() {
            return list16;
        }

        public void setList16(java.util.List<HomePageMainItemBean> list16) {
            this.list16 = list16;
        }

        /**
         * Static nested item type, also used by HomePageMainAdapterBean under its full nested
         * name.
         */
        public static class HomePageMainItemBean {
            /*applaudType 是否点赞
collectType 是否收藏
fileUrlTwo 主图视频封面地址
id 视频id
isDraft 是否为草稿（0:不是，1:是）
path 视频地址
sceneryId 目的地ID
sceneryName 目的地名称
title 标题
videotime2 视频时长*/

            private boolean applaudType;
            /**
             * Both flags are primitive booleans, false by default, with getters prefixed by is.
             */
            private boolean collectType;
            private String fileUrlTwo;
            private String id;
            /**
             * Stored as an int, so the setter accepts values other than 0 and 1 without complaint.
             */
            private int isDraft;
            private String path;
            /**
             * A String here, while HomePageData holds sceneryID as an int; comparing them needs a
             * parse or a toString.
             */
            private String sceneryId;
            private String sceneryName;
            private String title;
            /**
             * Whole-number int; no fractional part can be stored.
             */
            private int videotime2;

            public boolean isApplaudType() {
                return applaudType;
            }

            public void setApplaudType(boolean applaudType) {
                this.applaudType = applaudType;
            }

            public boolean isCollectType() {
                return collectType;
            }

            public void setCollectType(boolean collectType) {
                this.collectType = collectType;
            }

            public String getFileUrlTwo() {
                return fileUrlTwo;
            }

            public void setFileUrlTwo(String fileUrlTwo) {
                this.fileUrlTwo = fileUrlTwo;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIsDraft() {
                return isDraft;
            }

            public void setIsDraft(int isDraft) {
                this.isDraft = isDraft;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getSceneryId() {
                return sceneryId;
            }

            public void setSceneryId(String sceneryId) {
                this.sceneryId = sceneryId;
            }

            public String getSceneryName() {
                return sceneryName;
            }

            public void setSceneryName(String sceneryName) {
                this.sceneryName = sceneryName;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getVideotime2() {
                return videotime2;
            }

            public void setVideotime2(int videotime2) {
                this.videotime2 = videotime2;
            }
        }

    }
}
