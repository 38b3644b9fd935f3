/*
 * Holds the shared constants for the ad SDK, extending the core parameter set from AdCoreParam.
 * They cover request parameter keys, ad-type codes, broadcast action names, strategy keys and
 * reporting action ids. Most members are compile-time constants. The from and platform values and
 * some ad-type codes are mutable statics, and the class initializer rewrites them once to a TV set
 * when AdSetting reports the TV app.
 */
package com.tencent.ads.data;

import com.tencent.qqlive.qadcore.data.AdCoreParam;
import com.tencent.adcore.utility.AdCoreSetting;
import com.tencent.ads.utility.AdSetting;
import com.tencent.caster.lib.StringOptimizer;

/**
 * Only static members are declared here, so callers read every value through the class name.
 */
public class AdParam extends AdCoreParam {

    /**
     * Int codes for the offline state, numbered 1 to 4; none of them is zero, so a zero int never
     * matches an offline code.
     */
    public static final int OFFLINE_WIFI = 1;
    public static final int OFFLINE_CELLULAR = 2;
    public static final int OFFLINE_UNAVAILABLE = 3;
    public static final int OFFLINE_PRE_LOAD = 4;

    /**
     * The real choices run from 0 to 3, so -1 for "not set" can never be mistaken for one of them.
     */
    public static final int STRATEGY_NOT_SET = -1;
    public static final int STRATEGY_HIDE_PORTRAIT = 0;
    public static final int STRATEGY_HIDE_LANDSCAPE = 1;
    public static final int STRATEGY_HIDE_FOR_ALL = 2;
    public static final int STRATEGY_SHOW_FOR_ALL = 3;

    /**
     * These type codes are strings, unlike the int OFFLINE_ codes above, so compare them with
     * equals rather than ==.
     */
    public static final String OFFLINE = "offline";
    public static final String ADTYPE_VALUE = "0";
    public static final String ADTYPE_PAUSE_VALUE = "1";
    public static final String ADTYPE_POSTROLL_VALUE = "3";
    public static final String DTYPE_PING_VALUE = "31";


    /**
     * Broadcast action names for landing-page entry and exit and for the app moving between
     * background and foreground; the sending and receiving sides must match these exact strings.
     */
    public static final String BROADCAST_ON_ENTER_LANDING_PAGE = "app_on_enter_landing_page";
    public static final String BROADCAST_ON_CLOSE_LANDING_PAGE = "app_on_close_landing_page";
    public static final String BROADCAST_ON_SWITCH_BACKGROUND = "app_on_switch_background";
    public static final String BROADCAST_ON_SWITCH_FOREGROUND = "app_on_switch_foreground";

    /**
     * Each value is the literal key text, so renaming a constant is harmless, but editing its
     * string changes the key for every user of the constant.
     */
    public static final String CHANNELID = "channelId";
    public static final String FROM = "from";
    public static final String FMT_AUDIO = "audio";
    public static final String LIVE = "live";
    public static final String CKEY = "cKey";
    public static final String V = "v";
    public static final String T = "t";
    public static final String TPID = "tpid";
    public static final String COVERID = "coverid";
    public static final String DURA = "dura";
    public static final String STYLE = "style";
    /**
     * Values for the STYLE key, as the strings "1" to "3".
     */
    public static final String STYLE_FEEDS = "1";
    public static final String STYLE_STREAM_VIDEO = "2";
    public static final String STYLE_FEEDS_LONG_VIDEO = "3";
    public static final String CID = "cid";
    public static final String VID = "vid";
    public static final String L = "l";
    public static final String PAGE = "page";
    public static final String BID = "bid";
    public static final String SDK_TYPE_NON_VIDEO = "2";
    //controller type
    public static final String AD_TYPE = "ad_type";
    /**
     * These are not final: the static block replaces several of them when the app is TV, for
     * example the pause code becomes "TZ" and postroll "TH". Being plain public statics, any code
     * can also reassign them at run time.
     */
    public static String Ad_TYPE_PAUSE_VALUE = "WZ";
    public static String AD_TYPE_POSTROLL_VALUE = "WH";
    public static String AD_TYPE_MIDROLL_VALUE = "WC";
    public static String AD_TYPE_IVB_VALUE = "WI";
    public static String AD_TYPE_CORNER_SIGN_VALUE = "WJ";
    public static String AD_TYPE_CLICK_BUY_VALUE = "WBS";
    /**
     * The declaration leaves these null, and the static block fills them with "L" plus the default
     * corner-sign or IVB code.
     */
    public static String AD_TYPE_CORNER_SIGN_LIVE_VALUE; // L prefix for live
    public static String AD_TYPE_IVB_LIVE_VALUE;
    public static String AD_TYPE_LIVE_SUPER_CORNER = "WLJ";

    /**
     * Default from and platform values, which become "7" and "10603" on TV.
     */
    public static String FROM_VALUE = "5";
    /**
     * The static block writes its own "L" literal rather than reading this constant, so changing
     * this value alone would not change the live codes.
     */
    public static final String AD_TYPE_LIVE_PREFIX = "L";

    public static String PLATFORM_VALUE = "10303";

    /**
     * From here to AD_TYPE_ANCHOR, only the loading and sponsor codes get TV replacements; the
     * others stay the same on every app.
     */
    public static String AD_TYPE_LOADING_VALUE = "WL";
    public static String AD_TYPE_SPONSOR_VALUE = "WK";
    public static String AD_TYPE_BARRAGE = "WD";
    public static String AD_TYPE_SUPER_CORNER = "WSJ";
    public static String AD_TYPE_VIDEO_LOADING = "WVL";
    public static String AD_TYPE_PROGRESS_BAR = "WPB";
    public static String AD_TYPE_DIFINITION = "WDF";
    public static String AD_TYPE_CMIDROLL = "CZC";
    /**
     * A fixed literal joining the default midroll, corner-sign, IVB, click-buy, super-corner and
     * cmidroll codes with underscores. The TV branch leaves it alone, so on TV it still reads
     * "WC_WJ_WI_WBS_WSJ_CZC" even though the corner-sign code there becomes "TJ".
     */
    public static String AD_TYPE_ANCHOR = "WC_WJ_WI_WBS_WSJ_CZC";

    public static final String OID = "oid";
    public static final String TARGET = "target";
    public static final String LCOUNT = "lcount";
    public static final String OADID = "oadid";

    public static final String INTENT_LANDING_ACTION_SUFFIX = ".Tencent.AdLandingPage";
    public static final String STEP = "step";

    /**
     * This one is an int, while the BID_ members around it are string key names; compare it
     * numerically.
     */
    public static final int BID_CLICK_COORDINATE = 10021007;
    public static final String BID_CLICKX = "clickX";
    public static final String BID_CLICKY = "clickY";

    public static final String ZCINDEX = "zcindex";

    public static final String BID_FULLSCREEN = "fullscreen";
    public static final String NEW_NET_TYPE = "newnettype";
    /**
     * Each play-strategy value equals its constant name without the STRATEGY_PLAY_ prefix; for
     * example, STRATEGY_PLAY_TV_NBA is "TV_NBA".
     */
    public final static String STRATEGY_PLAY_VERTICAL_VIDEO = "VERTICAL_VIDEO";
    public final static String STRATEGY_PLAY_VR_VIDEO = "VR_VIDEO";
    public final static String STRATEGY_PLAY_MULTI_CAMERA_VIDEO = "MULTI_CAMERA_VIDEO";
    public final static String STRATEGY_PLAY_TV_NBA = "TV_NBA";
    public final static String STRATEGY_PLAY_LONG_VIDEO = "LONG_VIDEO";
    public final static String STRATEGY_PLAY_WHY_ME_DETAIL_VIDEO = "WHY_ME_DETAIL_VIDEO";
    public final static String STRATEGY_PLAY_SHORT_VIDEO = "SHORT_VIDEO";
    public final static String STRATEGY_PLAY_HOT_SPOT_LIVE = "HOT_SPOT_LIVE";
    public final static String STRATEGY_PLAY_HOT_SPOT_NORMAL = "HOT_SPOT_NORMAL";
    public final static String STRATEGY_PLAY_NO_AD_REQUEST = "NO_AD_REQUEST";
    public final static String STRATEGY_PLAY_NORMAL = "NORMAL";
    //应用内打开落地页
    public static final String TY_VALUE = "web";
    public static final String PU = "pu";
    public static final String ACTID = "actid";
    public static final String PRELOAD = "preload";
    public static final String PRELOAD_VALUE = "1";
    public static final String ADAPTOR = "adaptor";
    public static final String ADSELECTOR = "adselector";

    /**
     * These strategy keys are strings, unlike the int STRATEGY_ codes near the top of the class.
     */
    public static final String STRATEGY_KET_RESET_LAYOUT_SKIP = "RESET_LAYOUT_RESET";
    public static final String STRATEGY_KEY_RESET_LAYOUT_COUNTDOWN = "RESET_LAYOUT_COUNTDOWN";
    public static final String STRATEGY_KEY_RESET_LAYOUT_DETAIL = "RESET_LAYOUT_DETAIL";
    public static final String STRATEGY_KEY_RESET_LAYOUT_RETURN = "RESET_LAYOUT_RETURN";
    public static final String STRATEGY_KEY_RESET_LAYOUT_FULLSCREEN = "RESET_LAYOUT_FULLSCREEN";
    public static final String STRATEGY_KEY_RESET_LAYOUT_VOLUME = "RESET_LAYOUT_VOLUME";
    public static final String STRATEGY_KEY_PLAY_STRATEGY = "PLAY_STRATEGY";
    public static final String STRATEGY_KEY_MODE_MINI_VIEW = "MODE_MINI_VIEW";//小屏广告的mode  key
    public static final String STRATEGY_KEY_MODE_MINI_VIEW_NEW = "MODE_MINI_VIEW_NEW";//小屏广告的mode  key

    //上报类型实际使用打点ID
    public static final String ACTID_TYPE_LINKAGE_CLICK = "10841";//落地页下载按钮点击
    public static final String ACTID_TYPE_DOWNLOAD_YYB = "10183";//打开腾讯应用宝下载
    public static final String ACTID_TYPE_DOWNLOAD_TOAST = "10184";//类似拉端打开下载
    /**
     * This id carries no note of its own; like its neighbours, it is a numeric action id kept as a
     * string.
     */
    public static final String ACTID_TYPE_DOWNLOAD_NORMAL = "10185";

    //dsr
    public static final String ACTID_TYPE_DSR_START = "10701"; //下载开始
    public static final String ACTID_TYPE_DSR_SUCCESS = "10702"; //下载成功
    public static final String ACTID_TYPE_DSR_ACTION = "10703"; // APP装机数据统计

    //直播超级角标点击区域
    public static final String ACTID_TYPE_LIVE_SUPER_CORNER_CLOSE = "1000031";//直播超级角标关闭按钮点击

    //自动打开2.0浮层提示
    public static final String ACTID_TYPE_OPEN_APP_NOT_INSTALL = "10861";//未安装已同意、不再提示chart 未安装 不加调用
    public static final String ACTID_TYPE_OPEN_APP_NO_TIPS_OPEN = "10862"; //已安装已同意、不再提示chart 提示 称之为 打开
    public static final String ACTID_TYPE_OPEN_APP_TIPS_ALLOW_OPEN = "10863";//已安装未同意、提示chart 允许打开
    public static final String ACTID_TYPE_OPEN_APP_TIPS_NOT_ALLOW = "10864";//已安装未同意、提示chart 不允许
    public static final String ACTID_TYPE_OPEN_APP_CANCLE_3 = "10865"; //自动调用打开3次以上


    /**
     * Action ids for the cmidroll play milestones named 0, 25, 50, 75 and 100. They run
     * consecutively from 1000003 to 1000007, just after the two canvas ids 1000001 and 1000002.
     */
    public static final String ACTID_TYPE_CZC_PLAY_0 = "1000003";
    public static final String ACTID_TYPE_CZC_PLAY_25 = "1000004";
    public static final String ACTID_TYPE_CZC_PLAY_50 = "1000005";
    public static final String ACTID_TYPE_CZC_PLAY_75 = "1000006";
    public static final String ACTID_TYPE_CZC_PLAY_100 = "1000007";
    public static final String ACTID_TYPE_CANVAS_CLICK_URL = "1000002";
    public static final String ACTID_TYPE_CANVAS_SCROLL_TO_BOTTOM = "1000001";

    /**
     * The poster-ad action ids run consecutively from 81000 to 81009: five click ids, then five
     * play milestones.
     */
    public static final String ACTID_TYPE_POSTERAD_TITLE_CLICK = "81000";
    public static final String ACTID_TYPE_POSTERAD_SMALL_VIEW_CLICK = "81001";
    public static final String ACTID_TYPE_POSTERAD_MUTE_CLICK = "81002";
    public static final String ACTID_TYPE_POSTERAD_DETAIL_CLICK = "81003";
    public static final String ACTID_TYPE_POSTERAD_SHARE_CLICK = "81004";
    public static final String ACTID_TYPE_POSTERAD_PLAY_0 = "81005";
    public static final String ACTID_TYPE_POSTERAD_PLAY_25 = "81006";
    public static final String ACTID_TYPE_POSTERAD_PLAY_50 = "81007";
    public static final String ACTID_TYPE_POSTERAD_PLAY_75 = "81008";
    public static final String ACTID_TYPE_POSTERAD_PLAY_100 = "81009";

    static {
        // The live codes are built before the TV branch runs, so they always come from the
        // defaults. "L" plus "WJ" gives "LWJ" and "L" plus "WI" gives "LWI", on TV as well.
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("L").append(AD_TYPE_CORNER_SIGN_VALUE);
        StringOptimizer.recycleStringBuilder(builder);
        AD_TYPE_CORNER_SIGN_LIVE_VALUE = builder.toString();
        StringBuilder ivbBuilder = StringOptimizer.obtainStringBuilder().append("L").append(AD_TYPE_IVB_VALUE);
        StringOptimizer.recycleStringBuilder(ivbBuilder);
        AD_TYPE_IVB_LIVE_VALUE = ivbBuilder.toString();

        // TV app uses its own platform and ad type values
        if (AdSetting.getApp() == AdCoreSetting.APP.TV) {
            // This block runs once, at class initialization, so the app type is read only then; a
            // later change in AdSetting does not switch these values.
            FROM_VALUE = "7";
            PLATFORM_VALUE = "10603";
            AD_TYPE_LOADING_VALUE = "TL";
            Ad_TYPE_PAUSE_VALUE = "TZ";
            AD_TYPE_POSTROLL_VALUE = "TH";
            AD_TYPE_MIDROLL_VALUE = "TZC";
            AD_TYPE_IVB_VALUE = "TI";
            AD_TYPE_SPONSOR_VALUE = "TK";
            AD_TYPE_CORNER_SIGN_VALUE = "TJ";
            AD_TYPE_CLICK_BUY_VALUE = "TM";
        }
    }
}
