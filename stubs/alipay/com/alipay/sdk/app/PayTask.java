// Stand-in for the Alipay SDK PayTask (stubs/alipay): not rebuilt; every payment answers unpaid (6001, cancelled) unless a test set a result with setTestResult.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> sTestResult;

    public PayTask(Activity activity) {
    }

    /** For tests: the map the next payments answer with; null restores the unpaid answer. */
    public static void setTestResult(Map<String, String> result) {
        sTestResult = result;
    }

    /**
     * Answers at once; Alipay's real payV2 blocks until the payment ends.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        if (sTestResult != null) {
            return new HashMap<>(sTestResult);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Payment cancelled: Alipay is not available in this build");
        return result;
    }
}
