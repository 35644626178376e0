/*
 * Models a page of comments as a two-level tree. Each RowsBean is a top-level comment, and its
 * slaveComments are replies with the same fields plus the answered user. The page-level applauded
 * and collected flags belong to the commented target, while each row's applaudType belongs to that
 * comment. Most row fields have setters, so a new comment can be built locally and put into the
 * list.
 */
package com.evvinia.tourist.bean;

import java.util.List;

/**
 * One page of comments on a note or self-tour: the top-level comments (rows) with their replies,
 * the total count, and whether the current user has liked and collected the target.
 */
public class CommentBean {

    private List<RowsBean> rows;
    /**
     * total is the count on the server, independent of how many rows this page holds. For example,
     * total 25 with 20 rows loaded so far leaves 5 not yet fetched.
     */
    private int total;
    /**
     * These two flags describe the note or tour being commented on, not any single row.
     */
    private boolean applauded;
    private boolean collected;

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public boolean isApplauded() {
        return applauded;
    }

    public boolean isCollected() {
        return collected;
    }

    public static class RowsBean {

        /**
         * id names the comment and userId its author; both can be set, so a locally built row can
         * carry them.
         */
        private String id;
        private String userId;
        private String removeUserId;
        private String sendName;
        private String ico;
        private String content;
        /**
         * A long number rather than text, so any formatting is left to whoever reads it.
         */
        private long createTime;
        /**
         * Like every int here, audit defaults to 0 when absent; this class gives its values no
         * meaning.
         */
        private int audit;
        private int applaudNum;
        private boolean applaudType;
        /**
         * Replies of this row. Null means none were given. The setter lets a caller put in a list,
         * for example after adding a reply.
         */
        private List<slaveComment> slaveComments;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getRemoveUserId() {
            return removeUserId;
        }

        public void setRemoveUserId(String removeUserId) {
            this.removeUserId = removeUserId;
        }

        public String getSendName() {
            return sendName;
        }

        public void setSendName(String sendName) {
            this.sendName = sendName;
        }

        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getAudit() {
            return audit;
        }

        public void setAudit(int audit) {
            this.audit = audit;
        }

        /**
         * applaudNum and applaudType have no setters on either level, so a like toggled on screen
         * is not written back into these objects.
         */
        public int getApplaudNum() {
            return applaudNum;
        }

        public boolean isApplaudType() {
            return applaudType;
        }

        public List<slaveComment> getSlaveComments() {
            return slaveComments;
        }

        public void setSlaveComments(List<slaveComment> slaveComments) {
            this.slaveComments = slaveComments;
        }

        /**
         * A reply under a top-level comment; receiveId and receiveName name the user answered.
         */
        public static class slaveComment {

            private String id;
            private String userId;
            private String removeUserId;
            private String sendName;
            /**
             * receiveId and receiveName have getters only, so a reply built locally through the
             * setters cannot name the answered user.
             */
            private String receiveId;
            private String receiveName;
            private String ico;
            private String content;
            /**
             * Same numeric time as the top-level row, not formatted here.
             */
            private long createTime;
            private int audit;
            private int applaudNum;
            /**
             * Defaults to false when absent, so a reply without like state reads as not liked.
             */
            private boolean applaudType;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getRemoveUserId() {
                return removeUserId;
            }

            public void setRemoveUserId(String removeUserId) {
                this.removeUserId = removeUserId;
            }

            public String getSendName() {
                return sendName;
            }

            public void setSendName(String sendName) {
                this.sendName = sendName;
            }

            public String getReceiveId() {
                return receiveId;
            }

            public String getReceiveName() {
                return receiveName;
            }

            public String getIco() {
                return ico;
            }

            public void setIco(String ico) {
                this.ico = ico;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getAudit() {
                return audit;
            }

            public void setAudit(int audit) {
                this.audit = audit;
            }

            public int getApplaudNum() {
                return applaudNum;
            }

            public boolean isApplaudType() {
                return applaudType;
            }
        }
    }
}
