/*
 * Travel community contract with separate pairs for the record list, load-more, banners and
 * search. The first load and search both deliver a list with a total, while load-more delivers
 * rows alone. Banner success also carries an int type.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.BannerBean;
import com.evvinia.tourist.bean.TravelRecordBean;

import java.util.List;

/**
 * Des   旅游记界面接口
 */
public interface ITravelCommunityView {
    void showProgress(String msg);

    void hideProgress();

    //获取数据成功回调
    void onGetDataSuccess(List<TravelRecordBean> dataBeans, int total);

    void onGetDataFaild(String msg);

    //加载更多数据成功回调
    void onLoadMoreSuccess(List<TravelRecordBean> dataBeans);

    void onLoadMoreFail(String msg);

    //banner图获取返回
    void onBannerSuccess(List<BannerBean> data, int type);

    void onBannerFail(String msg);

    //搜索找到记录成功
    void onSearchSuccess(List<TravelRecordBean> data, int total);

    void onSearchFaild(String msg);

    //获取输入内容
    String getSearchContent();
}
