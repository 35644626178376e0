/*
 * Contract for a screen that joins a self-tour group. Getters supply the tour id, joiner details
 * and a BigDecimal per-person fee, and callbacks report the payment and join outcomes.
 */
package com.evvinia.tourist.view.selftour;

import com.evvinia.tourist.bean.selftour.SelfTourAddInOrderBean;

import java.math.BigDecimal;

public interface ISelfTourAddInView {
    String getSfId();

    String getName();

    String getPhone();

    String getAge();

    BigDecimal getOnManFee();

    void paySuccess();

    void payError();

    void addInGroupSuccess(SelfTourAddInOrderBean orderBean);

    void addInGroupError(String message);

    void showProgress(String content);

    void hideProgress();

    String getLoadingDialog();
}
