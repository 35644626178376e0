/*
 * Contract for a goods return request: upload picture files one at a time, then submit the order
 * number, reason, goods id and picture URLs.
 */
package com.evvinia.tourist.model.shop;

import com.evvinia.tourist.listener.IReportListener;
import com.evvinia.tourist.listener.shop.IShopOrderListener;

import java.io.File;
import java.util.List;

public interface IShopOrderGoodsBackModel {
    void subGoodsBack(String orderNo, String reason, String goodsId,List<String> picUrlList,IShopOrderListener.OnSubGoodsBackListener onSubGoodsBackListener);

    void uploadPicture(File file, IReportListener.UpLoadPicListener upLoadPicListener);
}
