/*
 * Holds one page of the message centre answer: rows is one page of RowsBean and total is the full
 * count. Notices and letters share one row shape, so which fields carry meaning depends on
 * message_type. read_status is the only field with a setter, which lets a caller change a row's
 * read state locally without touching anything else.
 */
package com.evvinia.tourist.bean;

import java.util.List;

/**
 * One page of the user's messages and the total count.
 */
public class MessageListData {

    private List<RowsBean> rows;
    private int total;

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One message: message_type 3 is a system notice (create_time), others are letters
     * (send_time); target_type says what a notice is about; read_status 0 is unread.
     */
    public static class RowsBean {

        private String id;
        /**
         * The int fields default to 0 when the answer leaves them out, and for read_status that
         * reads as unread.
         */
        private int message_type;
        private int target_type;
        private String target_id;
        private String diary_id;
        private String recipient_id;
        private String removeUserId;
        private String nickName;
        private String vest;
        private String ico;
        private String title;
        private String content;
        /**
         * Only one of the two stamps applies to a given row, so choose create_time for
         * message_type 3 and send_time for every other type before showing a time.
         */
        private long create_time;
        private long send_time;
        private int read_status;

        public String getId() {
            return id;
        }

        public int getMessage_type() {
            return message_type;
        }

        public int getTarget_type() {
            return target_type;
        }

        public String getTarget_id() {
            return target_id;
        }

        public String getDiary_id() {
            return diary_id;
        }

        public String getRecipient_id() {
            return recipient_id;
        }

        public String getRemoveUserId() {
            return removeUserId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getVest() {
            return vest;
        }

        public String getIco() {
            return ico;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getCreate_time() {
            return create_time;
        }

        public long getSend_time() {
            return send_time;
        }

        public int getRead_status() {
            return read_status;
        }

        /**
         * A list can mark a row read after it is opened by setting a value other than 0 here,
         * without reloading the page.
         */
        public void setRead_status(int read_status) {
            this.read_status = read_status;
        }
    }
}
