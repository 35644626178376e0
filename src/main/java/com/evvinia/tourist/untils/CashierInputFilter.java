/*
 * InputFilter for money fields that checks the text as it would look after each edit and either
 * keeps the edit, cancels it, or turns a lone "." into "0.".
 */
package com.evvinia.tourist.untils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入过滤：只允许数字和一个小数点，最多两位小数，整数部分不以多余的 0 开头，开头输入 "." 时补成 "0."。
 */
public class CashierInputFilter implements InputFilter {

    private static final int POINT_LENGTH = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only the inserted range counts; dest still holds the text from before the edit.
        String input = source.subSequence(start, end).toString();
        if (input.isEmpty()) {
            // 删除
            return null;
        }
        // Builds the text as it would be after the edit: for example, dest "12.3" with "4"
        // appended gives "12.34", which is kept, while a further "5" would give "12.345", which is
        // rejected.
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        if (result.equals(".")) {
            return "0.";
        }
        if (!result.matches("\\d*(\\.\\d*)?")) {
            // An empty return cancels the insertion, while null keeps it as typed.
            return "";
        }
        int point = result.indexOf('.');
        if (point >= 0 && result.length() - point - 1 > POINT_LENGTH) {
            return "";
        }
        String integerPart = point >= 0 ? result.substring(0, point) : result;
        // For example, "05" and "00" are rejected, while "0.5" and "0" are kept.
        if (integerPart.length() > 1 && integerPart.startsWith("0")) {
            return "";
        }
        return null;
    }
}
