package com.evvinia.tourist.untils;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * String helpers: the parameter string the sign header covers, and the mobile number check.
 */
public class StringUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Joins the entries in the map's order as "key1=value1&key2=value2" (no URL encoding; a null
     * value is written as an empty string, any other value with String.valueOf).
     */
    public static String getUrlParamsByMap(Map<String, Object> map) {
        StringBuilder sb = new StringBuilder();
        // The order follows the map's iteration, so the same entries can give different strings in
        // different Map types. An empty map gives "".
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Example: {a=1, b=null} gives "a=1&b=". A value containing & or = is written as it
            // is.
            sb.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
        return sb.toString();
    }

    /** True for an 11-digit mainland mobile number starting with 13 to 19. */
    public static boolean isMobileNumber(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
