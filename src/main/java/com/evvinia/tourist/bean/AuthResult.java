package com.evvinia.tourist.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * Alipay authorisation result, read from the map PayTask hands back: resultStatus as given, and
 * result_code taken from the "&"-joined key=value pairs of the result string.
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;

    /**
     * A null map leaves both fields null. An empty result leaves only resultCode null.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // If result_code appears more than once, the last one wins.
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                String value = pair.substring("result_code=".length());
                // Strips one pair of surrounding double quotes, e.g. "abc" in quotes becomes abc.
                // A lone quote is left as it is.
                if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                resultCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
