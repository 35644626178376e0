package com.evvinia.tourist.bean.shop;

import java.util.List;

/**
 * The shop home data: its rows with their goods types.
 */
public class ShopMainBean {

    /**
     * There is only a getter, so rows is set by reflection when the JSON is read, and it is null
     * when the key is missing.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One row of the shop home with its goods types.
     */
    public static class RowsBean {

        private List<TypeListBean> typeList;
        private List<ShopGoodsBean> recommendList;

        public List<TypeListBean> getTypeList() {
            return typeList;
        }

        public List<ShopGoodsBean> getRecommendList() {
            return recommendList;
        }

        /**
         * One goods type (also used for the review filter tabs): id and name.
         */
        public static class TypeListBean {

            private String id;
            private String name;

            /**
             * This constructor lets the review filter tabs be built in code as well as read from
             * the JSON.
             */
            public TypeListBean(String id, String name) {
                this.id = id;
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
