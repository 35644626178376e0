/*
 * Contract for quitting a self-tour order: supplies a reason, free text, order number and an int
 * line type, and submission reports a message on success or failure.
 */
package com.evvinia.tourist.view.selftour;

public interface ISelfTourUndoView {
    String getQuitReason();

    String getQuitText();

    String getOrderNo();

    int getLineType();

    void subUndoSuccess(String message);

    void subUndoError(String message);

    void showProgress(String content);

    void hideProgress();

    String getLoadingDialog();
}
