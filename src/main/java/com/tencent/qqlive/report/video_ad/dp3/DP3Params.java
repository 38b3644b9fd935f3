/*
 * String keys for the fields of the DP3 ad report. VideoAdDp3Reporter stamps STARTTIME and
 * ERROR_CODE onto every queued event and nests the event list under BODY in the posted JSON. The
 * string values, not the constant names, are what reach the server, so changing a value changes
 * the report format.
 */
package com.tencent.qqlive.report.video_ad.dp3;

/**
 * 数据汇总上报相关字段
 */
public interface DP3Params {

    String DATA = "data";
    /**
     * getPostStr puts the whole list of queued event maps under this key, next to the core request
     * fields.
     */
    String BODY = "body";

    String CDN_URL = "cndUrl";
    /**
     * addEvent overwrites this key on each event with the current time in milliseconds, so any
     * value the caller set is replaced.
     */
    String STARTTIME = "starttime";
    String COVERID = "coverid";   //鉴权录播必填
    String VID = "vid";   //点播必填，录播可选
    String STYLE = "style";
    String FULLSCREEN = "fullscreen";  //全屏半屏标志位，0代表半屏，1代表全屏
    String PAGE = "page";
    String CHANNELID = "channelId";
    String SOID = "soid";
    String OID = "oid";
    String TPINDEX = "tpIndex";//广告序号   pre 0 mid 1 post 2
    String TPNUMBER = "tpNumber";  //广告数目
    String CLICKX = "clickX";
    String CLICKY = "clickY";

    String ALL_DURATION = "allDuration";//点播进入广告前的播放时长
    String PLAYMODE = "playmode";//playmode字段，作用同offline；2G,3G,4G网络都传2

    String REQUESTID = "requestid";
    String TS = "ts";
    String DISPLAYID = "displayid";
    /**
     * addEvent also sets this key. doMtaReport parses it back into an int to choose the MTA event
     * name, so the value must stay a decimal integer string.
     */
    String ERROR_CODE = "errorcode";

    String TPID = "tpid";
    String ADID = "adid";
    String CHID = "chid";
    String LIVE_PID = "livepid";
    String PRELOAD = "preload";//直播预下载
    String DFN = "dfn";
    String INTERVAL = "interval";
    String ISTRUEVIEW = "isTrueView";//是否滑动停留
    String FAILED_URL = "failedUrl";
    String ERROR_MSG = "errorMsg"; //错误信息
    String LIVE_SPOT = "livespot";//直播场景id
    String USER_CLOSE = "user_close";
    String PLAY_TIME = "play_time";
    String PLAY_DURATION = "playDuration";//视频播放时间
    String PLAY_OID_DURATION = "playOidDuration";//广告播放时间
    String ALL_AD_DURATION = "allAdDuration";//广告总时长
    String POS_X = "pos_x";
    String POS_Y = "pos_y";
    String ALL_OID_DURATION = "allOidDuration";//点播跳过片头片尾后的播放时长
    String LIVE = "live";
    String OFFLINE = "offline";
    String PF = "pf";
    String GUID = "guid";
    String MUTED = "muted";
    String BID = "bid";
    String CONFIGVERSION = "configversion";
    String ERROR_NAME = "errorName";//错误名称
    String LP_LOAD_DURATION = "lpLoadDuration";//落地页加载时长
    String LP_STAY_DURATION = "lpStayDuration";//落地页停留时长
    String ADTYPE = "adtype";//广告类型
    String ADTT = "adtt";//广告类型区分前中后
    String VIDEO_DURATION = "videoDuration";//点播视频总时长
    String VIDEOFBT = "videofbt";//点播前缓冲总时长
    String ORDER_AD_TYPE = "orderAdType";//非活动广告为0，活动广告为1
    String REPORTKEY = "reportKey";
    String ANCHORID = "anchorid";
    String FLOW_ID = "flow_id";
    String PLAY_VID_TIME = "playVidTime";
    String IS_EMPTY = "isEmpty";
    String CUSTOM_CODE = "custom_code";
    String AD_VID = "ad_vid";
}
