/*
 * Contract for reviewing an ordered item: load its review data, upload picture files one at a
 * time, and submit the text, rating, sku options and a list of picture URLs.
 */
package com.evvinia.tourist.model.shop;

import com.evvinia.tourist.listener.IReportListener;
import com.evvinia.tourist.listener.shop.IShopOrderListener;

import java.io.File;
import java.util.List;

public interface IShopOrderAssessSubModel {

    void loadAssess(String orderNo,IShopOrderListener.OnloadOrderAssessListener onloadOrderAssessListener);

    void uploadPicture(File file, IReportListener.UpLoadPicListener upLoadPicListener);

    void subOrderAssess(String orderNo, String skuNo, String content, float assess, String skuOptions, List<String> picUrlList,IShopOrderListener.OnSubOrderAssessListener onSubOrderAssessListener);
}
