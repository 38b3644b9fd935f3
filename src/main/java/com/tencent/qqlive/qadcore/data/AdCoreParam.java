/*
 * Gathers the string keys and fixed values used by the ad core: request parameter names, landing
 * page extras, landing broadcast extras and action id codes. It has no behaviour, and every member
 * is a constant except PLATFORM_VALUE, which can be reassigned.
 */
package com.tencent.qqlive.qadcore.data;

public class AdCoreParam {
    /**
     * Keys for landing page broadcasts; all four share the landing_broadcast prefix in their
     * values.
     */
    public final static String BROADCAST_LANDING_ACTION = "landing_broadcast_action";
    public final static String BROADCAST_LANDING_QUALITY = "landing_broadcast_quality";
    public final static String BROADCAST_LANDING_TYPE = "landing_broadcast_notify_type";
    public final static String BROADCAST_LANDING_AD_REQUESTID = "landing_broadcast_notify_ad_requestid";

    /**
     * Request parameter names. Keys are case sensitive and some near pairs are distinct: APPVER is
     * "appVer" while APPVERSION is "appversion", and CITY differs from CITY_ID.
     */
    public final static String ACCURACY = "accuracy";
    public final static String ADTYPE = "adtype";
    public final static String APPID = "appid";
    public final static String APPNAME = "appname";
    public final static String APPVER = "appVer";
    /**
     * Named as the value for the APPVER key; ENCRYPTVER_VALUE and OTYPE_VALUE are named the same
     * way for their keys.
     */
    public final static String APPVER_VALUE = "1.0";
    public final static String APPVERSION = "appversion";
    public final static String BRANDS = "brands";
    public final static String CHANNEL = "app_channel";
    public final static String CITY = "city";
    public final static String CONSUMERID = "oauth_consumer_key";
    public final static String DEVICE = "device";
    public final static String ENCRYPTVER = "encryptVer";
    public final static String ENCRYPTVER_VALUE = "1.0";
    public final static String GUID = "guid";
    public final static String HWMACHINE = "hwmachine";
    public final static String HWMODEL = "hwmodel";
    public final static String LATITUDE = "latitude";
    public final static String LONGITUDE = "longitude";
    public final static String MACADDRESS = "macaddress";
    public final static String NETSTATUS = "netstatus";
    public final static String OPENID = "openid";
    public final static String OPENUDID = "openudid";
    public final static String OSVERSION = "osversion";
    public final static String OTYPE = "otype";
    public final static String OTYPE_VALUE = "xml";
    public final static String PF = "pf";
    public final static String PLATFORM = "platform";
    /**
     * Unlike the rest, this is not final, so it can be changed at runtime, and every reader sees
     * whatever value was last stored.
     */
    public static String PLATFORM_VALUE = "10303";
    public final static String QQ = "qq";
    /**
     * "requestid" here is a different key from PARAM_LANDING_REQUEST_ID, which is "request_id".
     */
    public final static String REQUEST_ID = "requestid";
    public final static String RESOLUTION = "resolution";
    public final static String SCREENSIZE = "screenSize";
    public final static String SDKVERSION = "sdkversion";
    public final static String SDK_TYPE = "sdktype";
    public final static String SDK_TYPE_VIDEO = "1";
    public final static String STREET = "street";
    public final static String TIMESTAMP = "timestamp";
    public final static String TY = "ty";
    public final static String VIDS = "vids";
    public final static String IMEI = "imei";
    public final static String BID = "bid";
    /**
     * Sub-keys named under the BID group.
     */
    public final static String BID_FULLSCREEN = "fullscreen";
    public final static String BID_CLICKX = "clickX";
    public final static String BID_CLICKY = "clickY";
    /**
     * An int constant among string keys, so it must be compared as a number, not used as a key
     * string.
     */
    public final static int BID_CLICK_COORDINATE = 10021007;
    public final static String CLIP = "clip";
    public final static String CLIP_VALUE = "1";
    public final static String CHID = "chid";
    public final static String OMGID = "omgid";
    public final static String OMGBIZID = "omgbizid";
    public final static String QQOPENID = "qqopenid";
    public final static String QQAPPID = "qqappid";
    public final static String PROVINCE_ID = "provinceId";
    public final static String CITY_ID = "cityId";
    public final static String ANDROIDID = "androidid";
    public final static String ADDRESS_CODE = "addressCode";
    public final static String BUCKETID = "bucketId";
    public final static String ROUTERMACADDRESS = "routerMacAddress";
    public final static String WIFINAME = "wifiName";
    public final static String SPEED = "speed";
    public final static String LBS_TIME = "lbs_time";
    public final static String MID = "mid";
    /**
     * The constant name SIMOPERATOR maps to the key "mobileNetworkCode", so search by the value
     * when tracing this key.
     */
    public final static String SIMOPERATOR = "mobileNetworkCode";

    public final static String DTYPE = "dtype";
    public final static String DEFN = "defn";

    // landing page扩展字段
    public final static String PARAM_LANDING_REQUEST_ID = "request_id";

    /**
     * The page URL key is upper case while the other landing keys are lower snake case or camel
     * case, so values must be copied exactly.
     */
    public final static String PARAM_LANDING_PAGE_URL = "AD_LANDING_PAGE_URL";
    public final static String PARAM_LANDING_OID = "landing_page_oid";
    public final static String PARAM_LANDING_SOID = "landing_page_soid";
    public final static String PARAM_LANDING_AD_REPORTKEY = "landing_page_adReportKey";
    public final static String PARAM_LANDING_AD_REPORTPARAMS = "landing_page_adReportParams";
    public final static String PARAM_LANDING_PLAYED_TIME = "played_time";
    public final static String PARAM_LANDING_PLAYED_INDEX = "played_index";
    public final static String PARAM_LANDING_FROM_SPLASH = "is_from_splash";
    public final static String PARAM_LANDING_FROM_BONUS = "is_from_bonus";
    public final static String PARAM_USE_SAFE_INTERFACE = "use_safe_interface";
    public final static String PARAM_LANDING_ENABLE_PROFILE = "enable_profile";
    public final static String PARAM_LANDING_CREATIVE_ID_KEY = "creative_id_key";
    public final static String PARAM_LANDING_PROFILE_KEY = "profile_key";
    public final static String PARAM_LANDING_HALF_PAGE = "is_half_page";
    public final static String PARAM_LANDING_RED_ENVELOPE_PAGE = "is_red_envelope_page";
    public final static String PARAM_LANDING_HALF_PAGE_CLOSE_WHEN_FULLSCREEN = "half_page_close_when_fullscreen";
    public final static String PARAM_LANDING_HALF_PAGE_DELAY_CLOSE_TIME = "half_page_delay_close_time";
    public final static String PARAM_LANDING_SHARE_INFO = "share_info";
    public final static String PARAM_LANDING_MAXVIEW_PRELOAD = "is_maxview_preload";
    public final static String PARAM_LANDING_VR_REPORTINFO = "vrReportInfo";
    public final static String PARAM_ANIMATION_ORIENTATION = "animation_orientation";

    /**
     * The three open-app extra keys share the open_app_ prefix in their values.
     */
    public final static String PARAM_LANDING_PAGE_OPEN_APP_SCHEME = "open_app_scheme";
    public final static String PARAM_LANDING_PAGE_OPEN_APP_PACKAGE = "open_app_package";
    public final static String PARAM_LANDING_PAGE_OPEN_APP_NAME = "open_app_name";
    /**
     * Action ids are held as decimal digit strings, not ints, so they must be matched with String
     * equality.
     */
    public final static String ACTID_TYPE_LANDING_SHARE_JUMP = "10233";

    public final static String ACTID_TYPE_LINKAGE_CLICK = "10841";

    /**
     * User-visible toast text, kept among the keys, saying there is no camera permission and
     * asking the user to enable it in system settings.
     */
    final static public String TOAST_PERMISSION_CAMERA = "无相机权限，请在系统设置中为应用打开";

    /**
     * The mini program ids run consecutively from 1000011 to 1000013, and the open-app ids below
     * from 1000019 to 1000021.
     */
    public final static String ACTID_TYPE_MINI_PROGRAM_H5 = "1000011";
    public final static String ACTID_TYPE_MINI_PROGRAM_CANCEL = "1000012";
    public final static String ACTID_TYPE_MINI_PROGRAM_JUMP = "1000013";

    public final static String ACTID_TYPE_OPEN_APP_H5 = "1000019";
    public final static String ACTID_TYPE_OPEN_APP_CANCEL = "1000020";
    public final static String ACTID_TYPE_OPEN_APP_OPEN= "1000021";

    /**
     * Same string-valued action id form as the codes above.
     */
    public final static String ACTID_TYPE_PAGE = "16001";

    public final static String ACTID_TYPE_GET_WECHAT_COUPON_ACTION = "100624";
    public final static String ACTID_TYPE_DSR_START = "10701";
    public final static String ACTID_TYPE_DSR_SUCCESS = "10702";
    public final static String ACTID_TYPE_DSR_ACTION = "10703";
}
