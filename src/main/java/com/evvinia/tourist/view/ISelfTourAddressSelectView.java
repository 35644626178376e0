/*
 * Destination picker contract that returns the chosen address as a String and exposes the search
 * text.
 */
package com.evvinia.tourist.view;

/**
 * Des    自由行目的地选择界面接口
 */
public interface ISelfTourAddressSelectView {
    void selectAddressBack(String address);

    String getSearch();
}
