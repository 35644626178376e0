/*
 * Holds the backend addresses the app requests, each built as HOST plus a path, along with one
 * request key. HOST is read from a system property once, when the class initializes, and every
 * address field is concatenated from it at that same moment, so all of them move together when the
 * property points elsewhere. The /app/ fields come first, then page paths under /web/, then
 * endpoints under other prefixes.
 */
package com.evvinia.tourist.common;

/**
 * Every backend address the app calls, as HOST + path. HOST comes from the system property
 * "tourist.host" (default: the backend stand-in on loopback), so tests and the start command can
 * point the app at the backend they run; set it before this class is first used.
 */
public class HttpConstant {
    /**
     * System.getProperty returns the given default when the property is unset. The value should
     * carry no trailing slash, since each path starts with one: a HOST ending in "/" gives
     * addresses containing "//app/". Setting the property after this class has initialized changes
     * neither HOST nor any field built from it.
     */
    public static final String HOST = System.getProperty("tourist.host", "http://127.0.0.1:8080");

    /**
     * HOST is not a compile-time constant, so none of these fields are either: they are computed
     * in the class initializer and read at run time, never copied into calling classes. Each path
     * is the field name in lower case, so ACCOUNT_UNBIND maps to /app/account_unbind.
     */
    public static final String ACCOUNT_UNBIND = HOST + "/app/account_unbind";
    public static final String ADDCLICKS = HOST + "/app/addclicks";
    /**
     * The /app/ fields are sorted by name in character-code order, where letters come before the
     * underscore: ADDCOMMENT precedes ADD_ORDER_GOODS_ASSESS, and CHECKVERSION precedes
     * CHECK_TOKEN. Inserting new fields in that order keeps any duplicate next to its twin.
     */
    public static final String ADDCOMMENT = HOST + "/app/addcomment";
    public static final String ADD_ORDER_GOODS_ASSESS = HOST + "/app/add_order_goods_assess";
    public static final String ALIPAY_PAY = HOST + "/app/alipay_pay";
    public static final String ALI_PAY_LINE = HOST + "/app/ali_pay_line";
    public static final String ALL_TRAVEL_NOTES = HOST + "/app/all_travel_notes";
    public static final String ATTENTION = HOST + "/app/attention";
    public static final String ATTENTIONLIST = HOST + "/app/attentionlist";
    public static final String BANNERLIST = HOST + "/app/bannerlist";
    public static final String BLACKLIST = HOST + "/app/blacklist";
    public static final String CANCELATTENTION = HOST + "/app/cancelattention";
    public static final String CANCEL_ACCOUNT = HOST + "/app/cancel_account";
    /**
     * CHANGE_PASSWORD and CHANGE_PWD are distinct fields with distinct paths; using one in place
     * of the other sends the request to a different endpoint.
     */
    public static final String CHANGE_PASSWORD = HOST + "/app/change_password";
    public static final String CHANGE_PWD = HOST + "/app/change_pwd";
    public static final String CHANGE_USER_BACKGROUND = HOST + "/app/change_user_background";
    public static final String CHANGE_USER_INFO = HOST + "/app/change_user_info";
    public static final String CHECKVERSION = HOST + "/app/checkversion";
    public static final String CHECK_TOKEN = HOST + "/app/check_token";
    public static final String CREATE_GOODS_ORDER = HOST + "/app/create_goods_order";
    public static final String CREATE_LINE_DIARY_ORDER = HOST + "/app/create_line_diary_order";
    public static final String DELETECOMMENT = HOST + "/app/deletecomment";
    public static final String DELETE_GOODS_ADDRESS = HOST + "/app/delete_goods_address";
    public static final String DELETE_GOODS_CART = HOST + "/app/delete_goods_cart";
    public static final String DIARYSTATISTIC = HOST + "/app/diarystatistic";
    public static final String DRAFTS_DATA = HOST + "/app/drafts_data";
    public static final String DRAFTS_LIST = HOST + "/app/drafts_list";
    public static final String FAVORITE_TRAVEL = HOST + "/app/favorite_travel";
    public static final String FIND_MY_PWD = HOST + "/app/find_my_pwd";
    public static final String GET_APP_USER_INFO = HOST + "/app/get_app_user_info";
    public static final String GET_APP_USER_MESSAGE_COUNT = HOST + "/app/get_app_user_message_count";
    public static final String GET_GOODS_ADDRESS_LIST = HOST + "/app/get_goods_address_list";
    public static final String GET_GOODS_CART_LIST = HOST + "/app/get_goods_cart_list";
    public static final String GET_GOODS_DETAILS = HOST + "/app/get_goods_details";
    public static final String GET_GOODS_SKU_INFO = HOST + "/app/get_goods_sku_info";
    public static final String GET_LINE_ORDER_INFO = HOST + "/app/get_line_order_info";
    public static final String GET_PUS_COMMODITY = HOST + "/app/get_pus_commodity";
    public static final String GET_RECOMMENDED_LIST = HOST + "/app/get_recommended_list";
    public static final String GET_STROKE_COMPLETED_LIST = HOST + "/app/get_stroke_completed_list";
    public static final String GET_STROKE_GOING_LIST = HOST + "/app/get_stroke_going_list";
    public static final String GET_TOURIST_GOODS_LIST = HOST + "/app/get_tourist_goods_list";
    public static final String GET_USER_VERIFIED = HOST + "/app/get_user_verified";
    public static final String HOME_PAGE_MAIN_DATA = HOST + "/app/home_page_main_data";
    public static final String HOT_SEARCH = HOST + "/app/hot_search";
    public static final String LINE_DIARY_DETAILS = HOST + "/app/line_diary_details";
    public static final String LOAD_DEFAULT_ADDRESS = HOST + "/app/load_default_address";
    public static final String LOAD_ORDER_ASSESS_DETAIL = HOST + "/app/load_order_assess_detail";
    public static final String LOAD_SHOP_GOODS_ASSESS = HOST + "/app/load_shop_goods_assess";
    public static final String LOAD_SHOP_ORDER_DETAIL = HOST + "/app/load_shop_order_detail";
    public static final String LOAD_SHOP_ORDER_LIST = HOST + "/app/load_shop_order_list";
    public static final String MAIN_SCENICS = HOST + "/app/main_scenics";
    public static final String MESSAGE_DELETE = HOST + "/app/message_delete";
    public static final String MESSAGE_DETAIL = HOST + "/app/message_detail";
    public static final String MESSAGE_LIST = HOST + "/app/message_list";
    public static final String MESSAGE_READ = HOST + "/app/message_read";
    public static final String MESSAGE_SEND = HOST + "/app/message_send";
    public static final String MY_TRAVEL_DATA = HOST + "/app/my_travel_data";
    public static final String NOTES_COMMENTS = HOST + "/app/notes_comments";
    public static final String ORDER_COMMENTS = HOST + "/app/order_comments";
    public static final String ORDER_DETAIL = HOST + "/app/order_detail";
    public static final String ORDER_LIST = HOST + "/app/order_list";
    public static final String ORDER_SCREEN = HOST + "/app/order_screen";
    public static final String ORDER_SUBMIT = HOST + "/app/order_submit";
    public static final String PHONE_BIND = HOST + "/app/phone_bind";
    public static final String PHONE_BIND_THIRDPART = HOST + "/app/phone_bind_thirdpart";
    public static final String PULLBLACK = HOST + "/app/pullblack";
    public static final String PWD_LOGIN = HOST + "/app/pwd_login";
    public static final String QUERYCONTENT = HOST + "/app/querycontent";
    public static final String REGISTER = HOST + "/app/register";
    public static final String REMOVEBLCKUSER = HOST + "/app/removeblckuser";
    /**
     * The one mixed-case name in the block; its path still follows the naming rule, with the words
     * split at the capitals by an underscore and lower-cased to report_record.
     */
    public static final String ReportRecord = HOST + "/app/report_record";
    public static final String SAVEANDUPDATEAPPLAUD = HOST + "/app/saveandupdateapplaud";
    public static final String SAVEANDUPDATECOLLED = HOST + "/app/saveandupdatecolled";
    public static final String SAVE_TOURIST_GOODS_ADDRESS = HOST + "/app/save_tourist_goods_address";
    public static final String SAVE_USER_FORWARD = HOST + "/app/save_user_forward";
    public static final String SCEBICLIST = HOST + "/app/scebiclist";
    public static final String SCENIC_COMMENTS = HOST + "/app/scenic_comments";
    public static final String SCENIC_DETAIL = HOST + "/app/scenic_detail";
    public static final String SCENIC_USER_DETAIL = HOST + "/app/scenic_user_detail";
    public static final String SCENIC_USER_LIST = HOST + "/app/scenic_user_list";
    public static final String SEARCH_CONTENT = HOST + "/app/search_content";
    /**
     * The seven SELFTOUR_ fields share the /app/selftour_ path prefix and stay adjacent under the
     * name sort.
     */
    public static final String SELFTOUR_ADDIN_FROUP = HOST + "/app/selftour_addin_froup";
    public static final String SELFTOUR_CONFIRM_COMPLETE = HOST + "/app/selftour_confirm_complete";
    public static final String SELFTOUR_CREATE_ORDER = HOST + "/app/selftour_create_order";
    public static final String SELFTOUR_GROUP_DETAIL = HOST + "/app/selftour_group_detail";
    public static final String SELFTOUR_MAIN_LIST = HOST + "/app/selftour_main_list";
    public static final String SELFTOUR_UPDATE_ORDER = HOST + "/app/selftour_update_order";
    public static final String SELFTOUR_USER_ING_SIZE = HOST + "/app/selftour_user_ing_size";
    public static final String SENDCODE = HOST + "/app/sendcode";
    public static final String SEND_REPORT = HOST + "/app/send_report";
    /**
     * Goods-related fields do not share one prefix: besides these SHOP_ fields, others start with
     * GET_GOODS_, LOAD_SHOP_, CREATE_GOODS_ and UPDATE_GOODS_, so a search by a single prefix
     * misses some.
     */
    public static final String SHOP_ADD_GOODS_TO_CART = HOST + "/app/shop_add_goods_to_cart";
    public static final String SHOP_CANCEL_SUB_ASK = HOST + "/app/shop_cancel_sub_ask";
    public static final String SHOP_COLLECT_ADD = HOST + "/app/shop_collect_add";
    public static final String SHOP_COLLECT_DETELE = HOST + "/app/shop_collect_detele";
    public static final String SHOP_COLLECT_LIST = HOST + "/app/shop_collect_list";
    public static final String SHOP_GOODS_CONFIRM_RECEIPT = HOST + "/app/shop_goods_confirm_receipt";
    public static final String SHOP_ORDER_CANCEL = HOST + "/app/shop_order_cancel";
    public static final String SHOP_ORDER_DELETE = HOST + "/app/shop_order_delete";
    public static final String SHOP_ORDER_IS_PAY = HOST + "/app/shop_order_is_pay";
    public static final String SHOP_REFUND_BACK_DETAIL = HOST + "/app/shop_refund_back_detail";
    public static final String SHOP_REFUND_CHANGE_DETAIL = HOST + "/app/shop_refund_change_detail";
    public static final String SHOP_REFUND_ORDER_DELETE = HOST + "/app/shop_refund_order_delete";
    public static final String SHOP_REFUND_OREDER_LIST = HOST + "/app/shop_refund_oreder_list";
    public static final String SMS_LOGIN = HOST + "/app/sms_login";
    public static final String START_UP_PAGE_INFO = HOST + "/app/start_up_page_info";
    public static final String STROKE_ORDER_CANCEL = HOST + "/app/stroke_order_cancel";
    /**
     * SUB_SHOP_GOODS_BACK and SUB_SHOP_GOODS_CHANGE differ only in their last word, like the
     * SHOP_REFUND_BACK_DETAIL and SHOP_REFUND_CHANGE_DETAIL pair above.
     */
    public static final String SUB_SHOP_GOODS_BACK = HOST + "/app/sub_shop_goods_back";
    public static final String SUB_SHOP_GOODS_CHANGE = HOST + "/app/sub_shop_goods_change";
    public static final String TAGLIST = HOST + "/app/taglist";
    public static final String TENCENT_LOGIN = HOST + "/app/tencent_login";
    public static final String TICKET_DETAIL = HOST + "/app/ticket_detail";
    public static final String TICKET_INTRODUCTION = HOST + "/app/ticket_introduction";
    public static final String TICKET_LIST = HOST + "/app/ticket_list";
    public static final String TICKET_REFUND = HOST + "/app/ticket_refund";
    public static final String TRAVEL_NOTES = HOST + "/app/travel_notes";
    public static final String TRAVEL_NOTES_DETAILS = HOST + "/app/travel_notes_details";
    public static final String TRAVEL_NOTES_USER = HOST + "/app/travel_notes_user";
    public static final String TRAVEL_RELEASE = HOST + "/app/travel_release";
    public static final String TRAVEL_SAVE = HOST + "/app/travel_save";
    public static final String TRAVEL_TEMPLATE = HOST + "/app/travel_template";
    public static final String UPDATE_GOODS_CART_NUM = HOST + "/app/update_goods_cart_num";
    public static final String UPLOAD_PIC = HOST + "/app/upload_pic";
    public static final String UP_LOAD_ERROR_INFO = HOST + "/app/up_load_error_info";
    public static final String USERRECORD = HOST + "/app/userrecord";
    public static final String USER_VERIFIED = HOST + "/app/user_verified";
    public static final String WECHAT_PAY = HOST + "/app/wechat_pay";
    public static final String WECHAT_PAY_LINE = HOST + "/app/wechat_pay_line";
    public static final String WECHAT_USER_ID = HOST + "/app/wechat_user_id";
    /**
     * This is the last /app/ field; the fields below use other path prefixes but are still built
     * from HOST.
     */
    public static final String WEIBO_LOGIN = HOST + "/app/weibo_login";

    // Web pages opened in the app's WebView.
    public static final String USER_AGERRMENT = HOST + "/web/user_agreement.html";
    /**
     * These are static .html pages under HOST + /web/. Because they share HOST with the API,
     * pointing the property elsewhere moves the pages too, so the target backend must serve them
     * as well.
     */
    public static final String USER_CONCEAL = HOST + "/web/privacy.html";
    public static final String SELFTOUR_SERVICE = HOST + "/web/selftour_service.html";
    public static final String SELFTOUR_RULE = HOST + "/web/selftour_rule.html";

    // Share link of a self-tour; the tour id is appended.
    public static final String SELETOUR_SHARE_URL = HOST + "/web/selftour_share.html?id=";
    // Exchange rates, and the key the request sends with it (answered by the backend stand-in).
    public static final String JUHE_RATE = HOST + "/juhe/exchange/bank";
    /**
     * A plain string literal, so unlike the HOST-based fields this is a compile-time constant:
     * javac copies its value into each class that reads it, and changing it requires recompiling
     * those classes. It does not depend on HOST.
     */
    public static final String JUHE_KEY = "local-juhe-key";
    // Weibo user profile (GET), answered by the backend stand-in.
    public static final String WEIBO_USER_SHOW = HOST + "/weibo/users/show";
}
