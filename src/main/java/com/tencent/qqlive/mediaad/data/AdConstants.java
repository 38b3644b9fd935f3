/*
 * Groups the shared constants that the ad playback code passes around: ad type and subtype
 * numbers, player, app and download state codes, preroll UI handler message ids, broadcast action
 * names, button texts, carrier identifiers and ad type strings. Many groups are constants nested
 * in annotation types with source retention, which the compiler drops. Those annotations add
 * nothing at runtime and act only as named containers or markers for int and String values.
 * Nothing here holds state or runs logic. A value means something only when compared with other
 * values of the same set, so each value within a set must stay distinct.
 */
package com.tencent.qqlive.mediaad.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 播放器中播放广告的一些共用的常量定义，包括Handler消息码等.
 */
public class AdConstants {
    /**
     * 广告类型.
     * AD type.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AD_TYPE {
    }
    /**
     * Super corner subtype codes. They reuse the values 0 to 2 that the AD_SUBTYPE_ fields further
     * down also use, but the two are separate sets and must not be compared with each other. Note
     * that the top-level AD_TYPE_SUPER_CORNER_SCENCE is 18, not 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AD_SUB_TYPE {
        int AD_TYPE_Unknown = 0;
        int AD_TYPE_SUPER_CORNER_WHOLE = 1; //超级角标（全屏）
        int AD_TYPE_SUPER_CORNER_SCENCE = 2; //超级角标（定点）
    }
    /**
     * Event codes run consecutively from 10001 to 10013. That keeps them well clear of the 1001 to
     * 1113 handler message ids in PrerollUiHandlerMessageId, and the next free event value is
     * 10014.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EVENT_TYPE {
        int AD_PLAYER_STATUS_BEGIN = 10001;
        int AD_PLAYER_STATUS_END = 10002;
        int AD_PLAYER_State_Receive_PauseAd = 10003;
        int AD_PLAYER_State_MidAd_Start = 10004;
        int AD_PLAYER_State_MidAd_Stop = 10005;
        int AD_PLAYER_State_MidAd_Start_CountDown = 10006;
        int AD_PLAYER_State_MidAd_End_CountDown = 10007;
        int AD_PLAYER_State_Receive_MidAd = 10008;
        /**
         * QAdC层收到互动广告内部发出的doJump请求
         */
        int AD_PLAYER_State_Interact_DoJump = 10009;
        /**
         * QAdC层上报互动广告内部发生的播放错误
         */
        int AD_PLAYER_State_Interact_PlayError = 10010;
        /**
         * QAdC层上报互动广告内部发生的关闭请求
         */
        int AD_PLAYER_State_Interact_CloseAd = 10011;
        /**
         * QAdC层通知H5广告准备好的消息
         */
        int AD_PLAYER_State_Interact_H5Ready = 10012;
        int AD_PLAYER_State_Interact_Switch_Screen = 10013;
    }
    /**
     * PIP开关状态.
     * PIP on-off state.
     */
    public static final int PIP_STATE_ON = 1;
    /**
     * Off is 0, so an int field that is never assigned reads as PIP off.
     */
    public static final int PIP_STATE_OFF = 0;

    /**
     * Tells whether a range is measured against a fixed position in the movie (0) or the real-time
     * position (1).
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RangeType {
        int AD_RANGE_TYPE_MOVIE_POS = 0; //影片固定位置
        int AD_RANGE_TYPE_REAL_TIME = 1; //实时位置
    }
    /**
     * 影片播放期间创建了AdView，这里特指不消耗播放器的的情况.
     */
    public static final int AD_TYPE_PAUSE_BLUR = -1;

    /**
     * 视频缓冲前广告 Ad played before video loading.
     */
    public static final int AD_TYPE_LOADING = 1;

    /**
     * 原视频暂停期间广告 Ad played when video is paused.
     */
    public static final int AD_TYPE_PAUSE = 2;

    /**
     * POST 广告 Ad played in the end of video.
     */
    public static final int AD_TYPE_POSTROLL = 3;

    /**
     * IVB 广告 Interactive Video Broadcasting，可由脚本控制的视频广告
     */
    public static final int AD_TYPE_IVB = 5;
    /**
     * 腰贴广告
     */
    public static final int AD_TYPE_CORNER_SIGN = 6;

    /**
     * 弹幕广告
     */
    public static final int AD_TYPE_BARRAGE = 7;

    /**
     * 年货节点击购买
     */
    public static final int AD_TYPE_CLICK_BUY = 8;

    /**
     * Together with the documented constants above, the top-level ad type numbers cover -1 and 1
     * through 19 with no repeats. Value 4 (MIDROLL) is declared apart, below this block, so check
     * the whole list before choosing a new number.
     */
    public static final int AD_TYPE_SUPER_CORNER = 9;
    public static final int AD_TYPE_VIDEO_LOADING = 10;
    public static final int AD_TYPE_PROGRESS_BAR = 11;
    public static final int AD_TYPE_DIFINITION = 12;

    public static final int AD_TYPE_CHILDREN = 13;
    public static final int AD_TYPE_BARCODE = 14;
    public static final int AD_TYPE_ANCHOR = 15;
    public static final int AD_TYPE_WHOLE = 16;
    public static final int AD_TYPE_CMIDROLL = 17;
    public static final int AD_TYPE_SUPER_CORNER_SCENCE = 18;
    public static final int AD_TYPE_LIVE_SUPER_CORNER = 19;

    /**
     * Fills the gap between POSTROLL (3) and IVB (5).
     */
    public static final int AD_TYPE_MIDROLL = 4;

    /**
     * APP switch to background or foreground 尽量使用此常亮，类型一致.
     */
    public static final int APP_BACKGROUND = 1;
    /**
     * Neither value is 0, so an unset int matches neither the background nor the foreground state.
     */
    public static final int APP_FOREGROUND = 2;
    /**
     * Message codes for the preroll UI handler. 1007 and 1009 are unused, and the 1100 block
     * starts with MESSAGE_ADSELECTOR_SKIPPED at the bottom of the class, so that block spans 1100
     * to 1113 without repeats.
     */
    public static class PrerollUiHandlerMessageId {
        public static final int MESSAGE_SHOW_DETAIL = 1001;
        public static final int MESSAGE_SHOW_UI = 1002;
        public static final int MESSAGE_SHOW = 1003;
        public static final int MESSAGE_HIDE = 1004;
        public static final int MESSAGE_REMOVE = 1005;
        public static final int MESSAGE_INIT_ADVIEW = 1006;
        public static final int MESSAGE_HIDE_DETAIL = 1008;
        public static final int MESSAGE_SCREEN_LANDSCAPE = 1010;
        public static final int MESSAGE_SCREEN_PORTRAIT = 1011;
        public static final int MESSAGE_HIDE_COUNTDOWN = 1012;

        public static final int MESSAGE_SHOW_RICHMEDIA_LOADING = 1101;
        public static final int MESSAGE_HIDE_RICHMEDIA_LOADING = 1102;
        public static final int MESSAGE_CLOSE_CORNER_AD = 1103;
        public static final int MESSAGE_HIDE_CORNER_AD = 1104;
        public static final int MESSAGE_SHOW_CORNER_AD = 1105;
        public static final int MESSAGE_RESET_DSP_VIEW = 1106;
        public static final int MESSAGE_HIDE_TRUEVIEW_COUNTDOWN = 1107;

        public static final int MESSAGE_DISABLE_MINI_MODE = 1108;
        public static final int MESSAGE_ENABLE_MINI_MODE = 1109;
        public static final int MESSAGE_DESTROY = 1110;
        public static final int MESSAGE_DESTROY_VARIABLE = 1111;
        public static final int MESSAGE_UPATE_WARNERTIP = 1112;
        public static final int MESSAGE_DESTORY_RICH_MEDIA_VIEW = 1113;
        /**
         * 用于AdSelector曝光成功
         */
        public static final int MESSAGE_ADSELECTOR_SKIPPED = 1100;
    }

    /**
     * Declares no constants of its own. With source retention it exists only at compile time, as a
     * marker on int values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface APP_STATE {
    }

    /**
     * 广告自定义计数，用于没能下载成功需要重新从创建View的时候
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RESOURCE_TYPE{
        /**
         * Only two resource kinds are defined, 1 for video and 2 for image. 0 belongs to neither,
         * so an unset int matches no resource kind.
         */
        int RESOURCE_VIDEO = 1;  //该资源为视频资源
        int RESOURCE_IMAGE = 2;  //该资源为图片资源
    }

    /**
     * 广告状体
     */
    public enum ViewState {
        /**
         * 尺寸默认大小（按div设定）
         */
        DEFAULT,
        /**
         * 尺寸重设（按设定的参数）
         */
        RESIZED,
        /**
         * 被隐藏
         */
        HIDDEN,
        /**
         * 被拉起（expand）
         */
        OPENED,
        /**
         * 广告被通知从页面移去了
         */
        REMOVED,
        /**
         * 按创意的关闭按钮关闭
         */
        CLOSED,
        /**
         * 被销毁
         */
        DESTROYED
    }

    /**
     * initState is 0, so an int holding this state starts in the initial state when it is never
     * assigned. The six values run from 0 to 5 without gaps.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DownLoadState {
        //初始状态
        int initState = 0;
        //下载中
        int downloading = 1;
        //安装Apk
        int installApp = 2;
        //下载或者打开App
        int downloadOrOpenApp = 3;
        //下载Apk
        int downloadApp = 4;
        //打开App
        int openApp = 5;
    }

    /**
     * 广告需求的方向
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ORIENTATION_TYPE {
        /**
         * Values are set explicitly and not in declaration order: portrait is 0, reverse landscape
         * is 1, landscape is 2 and unknown is -1. They are this set's own numbers and are compared
         * only with each other.
         */
        int SCREEN_ORIENTATION_UNKNOW = -1;
        int SCREEN_ORIENTATION_REVERSE_LANDSCAPE = 1;
        int SCREEN_ORIENTATION_LANDSCAPE = 2;
        int SCREEN_ORIENTATION_PORTRAIT = 0;
    }

    /**
     * app切换后台前台的广播
     */
    public static final String BROADCAST_ON_SWITCH_BACKGROUND = "app_on_switch_background";
    /**
     * The sender and the receiver of these broadcasts must use exactly the same action strings, so
     * changing a value affects both sides.
     */
    public static final String BROADCAST_ON_SWITCH_FOREGROUND = "app_on_switch_foreground";

    /**
     * Action strings for entering and closing the landing page. They follow the same exact-match
     * rule as the background and foreground broadcasts above.
     */
    public static final String BROADCAST_ON_ENTER_LANDING_PAGE = "app_on_enter_landing_page";
    public static final String BROADCAST_ON_CLOSE_LANDING_PAGE = "app_on_close_landing_page";

    /**
     * Unplugged is 0 and plugged is 1, so an unset int reads as unplugged.
     */
    public static final int HEADSET_PLUG_STATE_UNPLUGGED = 0;
    public static final int HEADSET_PLUG_STATE_PLUGGED = 1;

    /**
     * Player states run from 1 to 7. None of them is 0, so an unset int matches no player state.
     */
    public static final int PLAYER_STATE_LOADING = 1;
    public static final int PLAYER_STATE_START = 2;
    public static final int PLAYER_STATE_PAUSE = 3;
    public static final int PLAYER_STATE_RESUME = 4;
    public static final int PLAYER_STATE_STOP = 5;
    public static final int PLAYER_STATE_SEEK = 6;
    public static final int PLAYER_STATE_SIZE_CHANGE = 7;

    /**
     * Declares no constants. The player state values are the PLAYER_STATE_ fields above.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PLAYER_STATE {
    }

    /**
     * Fixed Chinese display texts. Any code that compares a shown label against them must use
     * these exact strings.
     */
    public static final String START_APP_TEXT = "启动应用";
    public static final String DOWNLOAD_APP_TEXT = "下载应用";
    public static final String INSTALL_APP_TEXT = "安装应用";
    public static final String DOWNLOADING_TEXT = "下载中...";
    public static final String OPEN_APP_TEXT = "打开APP";
    public static final String DETAIL_TEXT = "详情点击";

    /**
     * 当广告选择器禁用的时候底部默认处理文字
     */
    public static final String AD_SELECTOR_DISABLE_TIP = "本周不选";
    /**
     * 广告上height倒计时的描述
     */
    public static final String AD_COUNTDOWN_TITLE_SECOND_MACRO = "__second__";

    /**
     * Types 1 to 3 pair by name with the three carrier strings below. UNKNOWN (0) has no string.
     */
    public static final int CARRIER_TYPE_UNKNOWN = 0;
    public static final int CARRIER_TYPE_UNICOM = 1;
    public static final int CARRIER_TYPE_MOBILE = 2;
    public static final int CARRIER_TYPE_TELECOM = 3;
    public static final String CARRIER_UNICOM = "unicom";
    public static final String CARRIER_MOBILE = "cmcc";
    public static final String CARRIER_TELECOM = "telcom";

    public static final String CARRIER_UNICOM_SUBTYPE = "unicomtype";

    /**
     * 广告子类型定义
     */
    public static final int AD_SUBTYPE_NORMAL = 0;//通用广告
    /**
     * These subtype values 0 to 5 overlap the AD_SUB_TYPE annotation values but form an
     * independent set.
     */
    public static final int AD_SUBTYPE_WARNER = 1;//禁播广告
    public static final int AD_SUBTYPE_HBO = 2;//hbo中插，片中广告
    public static final int AD_SUBTYPE_VIP = 3;//会员前帖广告
    public static final int AD_SUBTYPE_CLOSE_AD = 4;//关闭广告
    public static final int AD_SUBTYPE_VIP_NO_TIP = 5;//会员前帖广告(无广告提示)

    @Retention(RetentionPolicy.SOURCE)
    public @interface AdTypeValue {
        /**
         * Short string codes for ad types. They are compared as plain strings and are unrelated to
         * the int AD_TYPE_ values of the same names.
         */
        String AD_TYPE_LOADING_VALUE = "WL";
        String AD_TYPE_SPONSOR_VALUE = "WK";
        String AD_TYPE_SUPER_CORNER = "WSJ";
        String AD_TYPE_BARRAGE = "WD";
        String AD_TYPE_VIDEO_LOADING = "WVL";
        String AD_TYPE_PROGRESS_BAR = "WPB";
        String AD_TYPE_DIFINITION = "WDF";
        String AD_TYPE_CMIDROLL = "CZC";
        /**
         * Built by compile-time concatenation: the literal prefix ends with an underscore and the
         * CMIDROLL value is appended, giving "WC_WJ_WI_WBS_WSJ_CZC".
         */
        String AD_TYPE_ANCHOR = "WC_WJ_WI_WBS_WSJ_"+AdTypeValue.AD_TYPE_CMIDROLL ;

    }

    /**
     * Selects how anchor ads are requested: 0 for a plain anchor request, 1 for one that also
     * needs real-time updates.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AD_CHECKER_TYPE {
        //request anchor
        int REQUEST_ANCHOR = 0;
        //request anchor, but need to realtime update
        int REQUEST_ANCHOR_REALTIME_UPDATE = 1;
    }
}
