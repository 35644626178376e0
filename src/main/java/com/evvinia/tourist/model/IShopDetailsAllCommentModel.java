/*
 * Declares one paged comment fetch for an int evaluation id.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IShopDetailsAllCommentListener;

public interface IShopDetailsAllCommentModel {
    void getShopCommentData(int page,int evaluationId, IShopDetailsAllCommentListener.ShopCommentDataListener listener);
}
