/*
 * A single callback pair for submitting a report, with a String on both the failure and the
 * success path.
 */
package com.evvinia.tourist.listener.selftour;

public class ISelfTourInformListener {

    /**举报提交*/
    public interface OnSubInformListener{

        void onSubInformError(String error);

        void onSubInformSuccess(String success);

    }
}
