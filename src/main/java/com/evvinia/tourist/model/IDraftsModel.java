/*
 * Declares first-page and further-page draft loading with the same parameters, both reporting to
 * getDraftsListener.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IDraftsListener;

public interface IDraftsModel {

    void getDraftsData(String userId, int page, int rows, IDraftsListener.getDraftsListener getDraftsListener);

    void getDraftsMoreData(String userId, int page, int rows, IDraftsListener.getDraftsListener getDraftsListener);

}
