/*
 * Holds a refund answer for a ticket: a text rule, an int response code and a list of rule entries
 * made only of int fields. Every accessor stores and returns values unchanged, and the list is
 * null until set.
 */
package com.evvinia.tourist.bean;

import java.util.List;

public class TicketRefundBean {

    private String backRule;
    private int respCode;
    /**
     * Unlike backRule and respCode, this field name starts with a capital letter. The accessors
     * are still getRefundRuleList and setRefundRuleList.
     */
    private List<RefundRuleListBean> RefundRuleList;

    public String getBackRule() {
        return backRule;
    }

    public void setBackRule(String backRule) {
        this.backRule = backRule;
    }

    public int getRespCode() {
        return respCode;
    }

    public void setRespCode(int respCode) {
        this.respCode = respCode;
    }

    public List<RefundRuleListBean> getRefundRuleList() {
        return RefundRuleList;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later edits to that list are
     * visible here.
     */
    public void setRefundRuleList(List<RefundRuleListBean> RefundRuleList) {
        this.RefundRuleList = RefundRuleList;
    }

    /**
     * One refund rule entry. Every field is an int that starts at 0, so an entry built without
     * calling setters reads 0 everywhere.
     */
    public static class RefundRuleListBean {
        private int Charge;
        private int ChargeType;
        /**
         * Day, Hour and Minute are three separate ints with no range checks. A value such as
         * Minute 90 is stored as-is and not carried into Hour.
         */
        private int Day;
        private int Hour;
        /**
         * IsPartialRefund and IsRefund are ints, not booleans. The class assigns no meaning to any
         * value and accepts any int.
         */
        private int IsPartialRefund;
        private int IsRefund;
        private int Minute;
        private int TCCharge;                                //旅行社返回费
        private int TCChargeType;                             //旅行社返回手续费类型

        public int getTCChargeType() {
            return TCChargeType;
        }

        public void setTCChargeType(int TCChargeType) {
            this.TCChargeType = TCChargeType;
        }

        public int getTCCharge() {
            return TCCharge;
        }

        public void setTCCharge(int TCCharge) {
            this.TCCharge = TCCharge;
        }

        public int getMinute() {
            return Minute;
        }

        public void setMinute(int Minute) {
            this.Minute = Minute;
        }

        public int getChargeType() {
            return ChargeType;
        }

        public void setChargeType(int ChargeType) {
            this.ChargeType = ChargeType;
        }

        public int getHour() {
            return Hour;
        }

        public void setHour(int Hour) {
            this.Hour = Hour;
        }

        public int getCharge() {
            return Charge;
        }

        public void setCharge(int Charge) {
            this.Charge = Charge;
        }

        public int getIsPartialRefund() {
            return IsPartialRefund;
        }

        public void setIsPartialRefund(int IsPartialRefund) {
            this.IsPartialRefund = IsPartialRefund;
        }

        public int getIsRefund() {
            return IsRefund;
        }

        public void setIsRefund(int IsRefund) {
            this.IsRefund = IsRefund;
        }

        public int getDay() {
            return Day;
        }

        public void setDay(int Day) {
            this.Day = Day;
        }
    }
}
