/*
 * Declares one paged product-detail fetch that takes only a page number and a listener.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IProductDetailListener;

public interface IProductDetailModel {
    void getProductDetailData(int page,IProductDetailListener.ProductDetailDataListener listener);
}
