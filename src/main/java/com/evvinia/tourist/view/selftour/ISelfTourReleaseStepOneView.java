/*
 * First release step: getters supply addresses, fee lines, Chuyou and jiezhi dates as long values,
 * the per-person fee as a double, and minimum and maximum group sizes.
 */
package com.evvinia.tourist.view.selftour;

import java.util.List;

public interface ISelfTourReleaseStepOneView {
    String getStartAddress();

    List<String> getEndAddress();

    List<String> getFeeDetail();

    void reStartAddress();

    void reEndAddress();

    long getChuyouStartDate();

    long getChuyouEndDate();

    long getjiezhiDate();

    void reChuyouDate();

    void reJiezhiDate();

    void rePeopleNumber();

    double getOneManFee();

    int getMaxManSize();

    int getMinManSize();

}
