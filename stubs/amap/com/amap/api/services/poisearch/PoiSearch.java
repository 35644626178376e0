// Stand-in for the AMap search SDK (stubs/amap): not rebuilt; searches the small place list below by keyword (title or type) and, with a bound, by straight-line distance; answers on the main thread with code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiSearch {

    // id, title, address, type, latitude, longitude
    private static final String[][] PLACES = {
            {"B001", "天安门广场", "北京市东城区东长安街", "风景名胜;公园广场", "39.9055", "116.3976"},
            {"B002", "故宫博物院", "北京市东城区景山前街4号", "风景名胜;博物馆", "39.9163", "116.3972"},
            {"B003", "景山公园", "北京市西城区景山西街44号", "风景名胜;公园", "39.9255", "116.3967"},
            {"B004", "王府井步行街", "北京市东城区王府井大街", "购物服务;商业街", "39.9110", "116.4105"},
            {"B005", "全聚德(前门店)", "北京市东城区前门大街30号", "餐饮服务;中餐厅", "39.8990", "116.3977"},
            {"B006", "北京站", "北京市东城区毛家湾胡同甲13号", "交通设施服务;火车站", "39.9029", "116.4271"},
            {"B007", "天坛公园", "北京市东城区天坛东里甲1号", "风景名胜;公园", "39.8822", "116.4066"},
            {"S001", "外滩", "上海市黄浦区中山东一路", "风景名胜;观景点", "31.2400", "121.4900"},
            {"S002", "东方明珠广播电视塔", "上海市浦东新区世纪大道1号", "风景名胜;观景点", "31.2397", "121.4998"},
            {"H001", "西湖风景名胜区", "浙江省杭州市西湖区龙井路1号", "风景名胜;湖泊", "30.2460", "120.1470"},
            {"A001", "黄山风景区", "安徽省黄山市黄山区汤口镇", "风景名胜;山", "30.1330", "118.1680"},
            {"G001", "遇龙河景区", "桂林市阳朔县阳朔镇", "风景名胜;河流", "24.7600", "110.4400"},
            {"X001", "大雁塔", "陕西省西安市雁塔区雁塔路", "风景名胜;寺庙", "34.2192", "108.9642"},
            {"C001", "宽窄巷子", "四川省成都市青羊区长顺上街127号", "风景名胜;商业街", "30.6697", "104.0537"},
    };

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        /**
         * The category and city are kept but never read: the real SDK narrows its online search by
         * them, while this stub matches only the keyword against its fixed place list.
         */
        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        /** Pages count from 1. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radiusInMeters;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        String keyword = query.getQueryString() == null ? "" : query.getQueryString().trim();
        List<PoiItem> found = new ArrayList<>();
        for (String[] p : PLACES) {
            if (!keyword.isEmpty() && !p[1].contains(keyword) && !p[3].contains(keyword)) {
                continue;
            }
            PoiItem item = new PoiItem(p[0], new LatLonPoint(Double.parseDouble(p[4]), Double.parseDouble(p[5])), p[1], p[2]);
            item.setTypeDes(p[3]);
            if (bound != null) {
                double d = LatLonPoint.distance(bound.getCenter(), item.getLatLonPoint());
                if (d > bound.getRange()) {
                    continue;
                }
                item.setDistance((int) Math.round(d));
            }
            found.add(item);
        }
        if (bound != null) {
            Collections.sort(found, (a, b) -> Integer.compare(a.getDistance(), b.getDistance()));
        }
        int size = Math.max(1, query.getPageSize());
        int page = Math.max(1, query.getPageNum());
        int pageCount = (found.size() + size - 1) / size;
        ArrayList<PoiItem> pageItems = new ArrayList<>();
        for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
            pageItems.add(found.get(i));
        }
        final PoiResult result = new PoiResult(query, pageItems, pageCount);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, 1000);
            }
        });
    }
}
