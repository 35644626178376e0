package com.evvinia.tourist.bean;

import java.util.Map;

/**
 * Alipay payment result, read from the map PayTask hands back: resultStatus ("9000" is paid) and
 * the result string.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // With a null map both fields stay null, and so do keys missing from the map. Compare as
        // "9000".equals(getResultStatus()).
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
