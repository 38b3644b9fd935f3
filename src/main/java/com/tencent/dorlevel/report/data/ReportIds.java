/*
 * Holds the fixed string codes used to tag reporting events: operation kinds, numeric page
 * identifiers, content object kinds, and Chinese text labels for tabs and recommendation modules.
 * Every member is a static constant, so callers read the values straight off the class, and
 * INSTANCE is the only object ever built. All values are stored as strings, including the numeric
 * ones.
 */
package com.tencent.dorlevel.report.data;

/**
 * Declared final with only a private constructor, so the class cannot be subclassed or
 * instantiated from outside, and it carries no per-object state.
 */
public final class ReportIds {
    /**
     * Assigned once in the static initializer. Reading any of the literal constants below does not
     * initialize the class, because the compiler inlines them; only touching INSTANCE does.
     */
    public static final ReportIds INSTANCE;

    /**
     * These two labels and the tab names further down are Chinese text rather than numeric codes.
     * Callers compare them by exact string content, so any edit to the wording changes the value
     * that is matched.
     */
    public static final String FOLLOW_TAB_KOL_HORIZONTAL_RECOMMEND = "关注feeds间推荐模块";
    public static final String FOLLOW_TAB_KOL_VERTICAL_RECOMMEND = "关注为空推荐达人";
    /**
     * The four operation kinds are the distinct strings "1" to "4". Being literal compile-time
     * constants, they are copied into calling classes, so changing a value only takes effect once
     * those classes are recompiled.
     */
    public static final String OPER_OBJ_TYPE_CLICK = "2";
    public static final String OPER_OBJ_TYPE_EXPOSURE = "3";
    public static final String OPER_OBJ_TYPE_PV = "1";
    public static final String OPER_OBJ_TYPE_RESULT = "4";
    /**
     * Holds "104", the same value as PAGE_ID_INVITATION_DETAIL. The two constants compare equal,
     * so they cannot both be case labels in one string switch.
     */
    public static final String PAGE_GALLERY = "104";
    public static final String PAGE_ID_ADVICE_REPORT = "114";
    public static final String PAGE_ID_ALL_COMMENTS_LIST = "134";
    public static final String PAGE_ID_ANIMATION_CLASSFY = "136";
    public static final String PAGE_ID_ANIMATION_DETAIL = "137";
    public static final String PAGE_ID_ANIMATION_PLAYER = "139";
    public static final String PAGE_ID_APP = "140";
    public static final String PAGE_ID_ATTENTION_ACTIVITY = "118";
    public static final String PAGE_ID_ATTENTION_LIST_ACTIVITY = "121";
    public static final String PAGE_ID_CHAT = "169";
    public static final String PAGE_ID_COMIC_CLASSFY = "135";
    public static final String PAGE_ID_COMIC_READER = "138";
    public static final String PAGE_ID_COMMENT_DETAIL = "106";
    public static final String PAGE_ID_COMMENT_PUBLISHER = "105";
    public static final String PAGE_ID_COMMON_PROBLEM = "116";
    public static final String PAGE_ID_DETAIL_COMIC = "132";
    public static final String PAGE_ID_DISCLAIMER = "113";
    public static final String PAGE_ID_DOWNLOAD_PAY_DIALOG = "175";
    public static final String PAGE_ID_DRAFT_BOX = "225";
    public static final String PAGE_ID_DUB_COMIC_PIC_SELECT = "192";
    public static final String PAGE_ID_EDIT_CHANNEL = "181";
    public static final String PAGE_ID_EXPENSE_RECORD = "126";
    public static final String PAGE_ID_FOOTPRINT = "168";
    public static final String PAGE_ID_FUNS_LIST_ACTIVITY = "120";
    public static final String PAGE_ID_GIFT = "187";
    public static final String PAGE_ID_GUIDE = "152";
    public static final String PAGE_ID_INTERACT = "171";
    public static final String PAGE_ID_INVITATION_DETAIL = "104";
    public static final String PAGE_ID_LABEL_OR_TOPIC = "107";
    public static final String PAGE_ID_LOGIN_ACTIVITY = "109";
    public static final String PAGE_ID_MAIN_ACTIVITY = "123";
    public static final String PAGE_ID_MEDAL_SHARE = "184";
    public static final String PAGE_ID_MESSAGE_CENTER = "124";
    public static final String PAGE_ID_MINE_TAB = "163";
    public static final String PAGE_ID_MY_DOWNLOAD = "176";
    public static final String PAGE_ID_MY_DOWNLOADED = "178";
    public static final String PAGE_ID_MY_DOWNLOADING = "177";
    public static final String PAGE_ID_MY_WALLET = "125";
    public static final String PAGE_ID_PUBLISHER = "103";
    public static final String PAGE_ID_PUSH = "131";
    public static final String PAGE_ID_PUSH_SWITCH = "195";
    public static final String PAGE_ID_QUICKLY_REPORT = "115";
    public static final String PAGE_ID_READER_AD = "239";
    public static final String PAGE_ID_RECOMMENDED = "101";
    public static final String PAGE_ID_RECOMMEND_COMIC = "155";
    public static final String PAGE_ID_RECOMMEND_VIDEO = "156";
    public static final String PAGE_ID_RECORD = "188";
    public static final String PAGE_ID_RECORD_2GETHER = "190";
    public static final String PAGE_ID_RECORD_GUIDE = "193";
    public static final String PAGE_ID_RECORD_IM = "191";
    public static final String PAGE_ID_RECORD_MAIN = "185";
    public static final String PAGE_ID_RECORD_NEW = "196";
    public static final String PAGE_ID_RECORD_PREVIEW = "189";
    /**
     * Holds "189", the same value as PAGE_ID_RECORD_PREVIEW, so an event tagged with either
     * constant carries the same page code.
     */
    public static final String PAGE_ID_RECORD_PUBLISH = "189";
    public static final String PAGE_ID_SEARCH = "130";
    public static final String PAGE_ID_SETTING = "111";
    public static final String PAGE_ID_SHARE_SPOKES = "122";
    public static final String PAGE_ID_SPLASH = "148";
    public static final String PAGE_ID_SUBSCRIBE_FEED = "180";
    public static final String PAGE_ID_SYSTEM_MSG = "170";
    public static final String PAGE_ID_TALENT_APPLY_INTRODUCE_ACTIVITY = "128";
    public static final String PAGE_ID_TALENT_INTRODUCE_ACTIVITY = "127";
    public static final String PAGE_ID_USER_AGREEMENT_SETTING = "112";
    public static final String PAGE_ID_USER_AGREEMNENT = "110";
    public static final String PAGE_ID_USER_INFO_EDIT_ACTIVITY = "129";
    public static final String PAGE_ID_USER_MAIN_ACTIVITY = "119";
    public static final String PAGE_ID_VIDEO_TOOL = "244";
    public static final String PAGE_ID_WRITE_ADVICE_ACTIVITY = "117";
    public static final String PAGE_ID_ZONE = "102";
    public static final String RECOMMEND_OPERATE_TAB = "配置tab";
    /**
     * Content object kinds for comic and animation, with values "4" and "5".
     */
    public static final String REPORT_OBJ_TYPE_ANIMATION = "5";
    public static final String REPORT_OBJ_TYPE_COMIC = "4";
    /**
     * Tab names are text labels, unlike the numeric page codes above.
     */
    public static final String REPORT_TAB_NAME_OF_CATEGORY = "分区";
    public static final String REPORT_TAB_NAME_OF_FEED = "推荐";
    public static final String REPORT_TAB_NAME_OF_FOLLOW = "关注";
    public static final String REPORT_TAB_NAME_OF_PROFILE = "我的";
    public static final String REPORT_TAB_NAME_OF_READER = "阅读器";
    public static final String REPORT_TAB_NAME_OF_SEARCH = "搜索";

    /**
     * Kept private so that INSTANCE remains the single object of this type.
     */
    private ReportIds() {
    }

    static {
        // Runs once, when the class is first initialized.
        INSTANCE = new ReportIds();
    }
}
