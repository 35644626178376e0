/*
 * Contract for a goods exchange request: upload picture files one at a time, then submit the order
 * number, goods id, chosen option, reason and picture URLs.
 */
package com.evvinia.tourist.model.shop;

import com.evvinia.tourist.listener.IReportListener;
import com.evvinia.tourist.listener.shop.IShopOrderListener;

import java.io.File;
import java.util.List;

public interface IShopOrderGoodsChangeModel {
    void subGoodsChange(String orderNo, String goodsId, String option, String reason, List<String> picUrlList, IShopOrderListener.OnSubGoodsChangeListener onSubGoodsChangeListener);

    void uploadPicture(File file, IReportListener.UpLoadPicListener upLoadPicListener);
}
