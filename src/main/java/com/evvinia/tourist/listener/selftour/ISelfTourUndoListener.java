/*
 * A single callback pair for submitting a refund request, with Strings on both paths.
 */
package com.evvinia.tourist.listener.selftour;

public class ISelfTourUndoListener {

    /**提交退款申请*/
    public interface OnSubUndoListener{

        void onSubUndoError(String error);

        void onSubUndoSuccess(String success);

    }
}
