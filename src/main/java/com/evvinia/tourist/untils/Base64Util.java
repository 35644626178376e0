package com.evvinia.tourist.untils;

import android.util.Base64;

/**
 * Base64 of the sign header: standard alphabet, padded, on one line.
 */
public class Base64Util {

    public static String encode(byte[] data) {
        // NO_WRAP leaves out line breaks, which a header value cannot carry.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }
}
