/*
 * Restores percent-encoded UTF-8 text for display; text without any %XX sequence is returned
 * untouched.
 */
package com.evvinia.tourist.untils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Pattern;

/**
 * 评论内容里的表情等字符可能以 URL 编码（%F0%9F%98%80）保存，显示前还原成原字符。
 */
public class EmojiUtils {

    private static final Pattern ENCODED = Pattern.compile("%[0-9A-Fa-f]{2}");

    /**
     * 含 %XX 编码时按 UTF-8 解码（"+" 保持不变），否则或解码失败时原样返回
     */
    public static String formatUrlString(String text) {
        if (text == null || !ENCODED.matcher(text).find()) {
            return text;
        }
        try {
            // Plus signs are escaped first because URLDecoder turns "+" into a space; for example,
            // "a+b%21" becomes "a+b!".
            return URLDecoder.decode(text.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
