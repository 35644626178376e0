/*
 * Holds fixed values and three lookup methods that turn numeric status codes into display labels.
 * SD_CARD_ROOT is computed once, when the class is first loaded, from the external storage
 * directory, so later storage changes do not update it. Each lookup is a plain switch with no
 * state, and any code it does not list yields an empty string instead of an error.
 */
package com.evvinia.tourist.common;

import android.os.Environment;

import java.io.File;

/**
 * App-wide constants and the status-code labels shown in lists and order screens.
 */
public class Constant {
    /** Root of the external storage, ending with a separator. */
    public static final String SD_CARD_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    /** Folder of the app under SD_CARD_ROOT. */
    public static final String SD_APP_NAME = "tourist";

    /** Label of a self-tour's (line) status. */
    public static String selfTourStatusCode2Str(int status) {
        // Codes 8 and 9 have no case, so they fall to default like any value outside 1–7 and 10:
        // selfTourStatusCode2Str(8) returns "", and so does 0.
        switch (status) {
            case 1:
                return "审核中";
            case 2:
                return "审核未通过";
            case 3:
                return "招募中";
            case 4:
                return "已成团";
            case 5:
                return "出行中";
            case 6:
                return "待确认完成";
            case 7:
                return "已完成";
            case 10:
                return "待支付";
            default:
                return "";
        }
    }

    /** Label of a member's status in a self-tour. */
    public static String selfTourMemberStatusCode2Str(int status) {
        // Codes 0 to 7 run without gaps, so unlike the self-tour lookup, 0 has a label here; 8 and
        // above return "".
        switch (status) {
            case 0:
                return "未支付";
            case 1:
                return "已加入";
            case 2:
                return "待审核";
            case 3:
                return "已退出";
            case 4:
                return "已成团";
            case 5:
                return "完赛待确认";
            case 6:
                return "已完赛";
            case 7:
                return "已完成";
            default:
                return "";
        }
    }

    /** Label of a shop order's status. */
    public static String shopOrderStatusCode2Txt(int status) {
        // Covers 0 through 19 without gaps; 20 or a negative code returns "", which a caller
        // cannot tell apart from a deliberately blank label.
        switch (status) {
            case 0:
                return "等待付款";
            case 1:
                return "待发货";
            case 2:
                return "申请退款";
            case 3:
                return "同意退款";
            case 4:
                return "拒绝退款";
            case 5:
                return "退款成功";
            case 6:
                return "退款失败";
            case 7:
                return "待收货";
            case 8:
                return "已完成 未评价";
            case 9:
                return "已完成 已评价";
            case 10:
                return "已取消";
            case 11:
                return "用户发货中";
            case 12:
                return "申请换货";
            case 13:
                return "同意换货";
            case 14:
                return "拒绝换货";
            case 15:
                return "换货待收货";
            case 16:
                return "待发新货";
            case 17:
                return "商家发货";
            case 18:
                return "换货完成";
            case 19:
                return "取消退款";
            default:
                return "";
        }
    }
}
