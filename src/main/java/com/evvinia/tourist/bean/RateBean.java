package com.evvinia.tourist.bean;

import java.util.List;

/**
 * Exchange-rate answer of the bank-rate API (not wrapped in ResponseData): resultcode "200" on
 * success, and one result entry holding data1 to data21, one currency each.
 */
public class RateBean {

    /**
     * A String, so test it with "200".equals, not as a number.
     */
    private String resultcode;
    /**
     * Only one entry is expected. An empty list or a null from a missing key gives no rates.
     */
    private List<ResultBean> result;

    public String getResultcode() {
        return resultcode;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * The 21 currencies. The caller reads them by reflection through getData1 to getData21, so
     * every getter must be present.
     */
    public static class ResultBean {

        /**
         * Names data1 to data21 must stay exactly so, because the getter names are built from the
         * number.
         */
        private DataBean data1;
        private DataBean data2;
        private DataBean data3;
        private DataBean data4;
        private DataBean data5;
        private DataBean data6;
        private DataBean data7;
        private DataBean data8;
        private DataBean data9;
        private DataBean data10;
        private DataBean data11;
        private DataBean data12;
        private DataBean data13;
        private DataBean data14;
        private DataBean data15;
        private DataBean data16;
        private DataBean data17;
        private DataBean data18;
        private DataBean data19;
        private DataBean data20;
        private DataBean data21;

        /**
         * These getters are reached by reflection. Renaming or removing one fails only at runtime,
         * and an IDE marking them unreferenced does not mean they can go.
         */
        public DataBean getData1() {
            return data1;
        }

        public DataBean getData2() {
            return data2;
        }

        public DataBean getData3() {
            return data3;
        }

        public DataBean getData4() {
            return data4;
        }

        public DataBean getData5() {
            return data5;
        }

        public DataBean getData6() {
            return data6;
        }

        public DataBean getData7() {
            return data7;
        }

        public DataBean getData8() {
            return data8;
        }

        public DataBean getData9() {
            return data9;
        }

        public DataBean getData10() {
            return data10;
        }

        public DataBean getData11() {
            return data11;
        }

        public DataBean getData12() {
            return data12;
        }

        public DataBean getData13() {
            return data13;
        }

        public DataBean getData14() {
            return data14;
        }

        public DataBean getData15() {
            return data15;
        }

        public DataBean getData16() {
            return data16;
        }

        public DataBean getData17() {
            return data17;
        }

        public DataBean getData18() {
            return data18;
        }

        public DataBean getData19() {
            return data19;
        }

        public DataBean getData20() {
            return data20;
        }

        public DataBean getData21() {
            return data21;
        }

        /**
         * One currency. The caller copies the first eight declared fields, in this order, into a
         * CurrencyBean, so the order and count of the fields must stay as they are.
         */
        public static class DataBean {

            /**
             * There are no getters, since the fields are copied reflectively. A field added after
             * time falls outside the eight copied. One added earlier shifts every value into the
             * wrong CurrencyBean slot. The prices stay Strings as the API sends them.
             */
            private String name;
            private String fBuyPri;
            private String fSellPri;
            private String mBuyPri;
            private String mSellPri;
            private String bankConversionPri;
            private String date;
            private String time;
        }
    }
}
