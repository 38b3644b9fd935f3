/*
 * Defines string constants naming the fields of key-value report events, grouped by event family
 * in nested holder classes. Common holds app, device, account, hardware and network fields, and
 * Cgi holds the fields TVKHttpReporter writes for request timing and request failure events.
 * PlayerLiveProcess holds live playback quality fields. The string values, not the constant names,
 * are what end up in reports, so changing a value renames a field while renaming a constant does
 * not. Some values repeat within and across groups, and constants with equal values name the same
 * field.
 */
package com.tencent.qqlive.tvkplayer.plugin.report.common;

/**
 * Holds no state and defines only nested constant classes.
 */
public class TVKReportKeys {

    /**
     * Keys for app, device, account, memory, disk, CPU and network attributes.
     */
    public static final class Common {

        public static final String COMMON_SEQUENCE = "report_sequence";
        public static final String COMMON_GUID = "guid";
        public static final String COMMON_PLAYER_VER = "play_ver";
        public static final String COMMON_DEVICEID = "devid";
        public static final String COMMON_EVENT_TIME = "event_time";
        public static final String COMMON_BIZ_TYPE = "biz_type";
        public static final String COMMON_APPVER = "app_ver";
        public static final String COMMON_APP_PACKAGE = "app_package";
        public static final String COMMON_OSVER = "os_ver";
        public static final String COMMON_OSVER_INT = "os_ver_int";
        public static final String COMMON_DEVMODEL = "dev_model";
        public static final String COMMON_NETMCC = "mcc";
        public static final String COMMON_NETMNC = "mnc";
        public static final String COMMON_OPEN_ID = "openid";
        public static final String COMMON_QQ = "qq";
        public static final String COMMON_DEVTYPE = "devtype";
        public static final String COMMON_VINFO_ENC = "enc";
        public static final String COMMON_VINFO_DRM = "drm";
        public static final String COMMON_USER_IP = "user_ip";
        public static final String COMMON_VUSER_ID = "vuserid";
        public static final String COMMON_RESOLUTION = "rslt";
        public static final String COMMON_MAC = "mac";
        public static final String COMMON_IMEI = "imei";
        public static final String COMMON_IMSI = "imsi";
        public static final String COMMON_ACTIVATETIME = "activate_time";
        public static final String COMMON_INSTALLTIME = "install_time";
        public static final String COMMON_CURRENT_TIME = "current_time";
        /**
         * The start time key is "stick", a name unlike the constant's, and COMMON_STARTTIME_JNI
         * below follows it as "stick_jni".
         */
        public static final String COMMON_STARTTIME = "stick";
        /**
         * The _JNI keys add a "_jni" suffix to the plain activate and start time keys, so the two
         * kinds of value land in separate fields.
         */
        public static final String COMMON_ACTIVATETIME_JNI = "activate_time_jni";
        public static final String COMMON_STARTTIME_JNI = "stick_jni";
        public static final String COMMON_PLAY_SERIAL_NUM = "play_serial_number";
        public static final String COMMON_MEM_AVAILABLE = "mem_available";
        public static final String COMMON_MEM_TOTAL = "mem_total";
        public static final String COMMON_PAY_TYPE = "pay_type";
        public static final String COMMON_DISK_ROOT_TOTAL = "disk_root_total";
        public static final String COMMON_DISK_ROOT_AVAILABLE = "disk_root_available";
        public static final String COMMON_DISK_EXTERNAL_TOTAL = "disk_external_total";
        public static final String COMMON_DISK_EXTERNAL_AVAILABLE = "disk_external_available";
        public static final String COMMON_DISK_INTERNAL_TOTAL = "disk_internal_total";
        public static final String COMMON_DISK_INTERNAL_AVAILABLE = "disk_internal_available";
        public static final String COMMON_CPU_MAX_FREQ = "cpu_max_freq";
        public static final String COMMON_CPU_CURRENT_FREQ = "cpu_current_freq";
        public static final String COMMON_CPU_CORE_NUM = "cpu_core_num";
        public static final String COMMON_OS_BUILD_DISPLAY = "os_build_display";
        public static final String COMMON_NETTYPE = "net_type";
        public static final String COMMON_MOBILE_NETWORK_TYPE = "mobile_network_type";
        /**
         * COMMON_EXTRAINFO and COMMON_EXTRA_INFO both hold "extraInfo", as does
         * PlayerLiveProcess.KEY_EXTRA_INFO, so any of them addresses the same field.
         */
        public static final String COMMON_EXTRAINFO = "extraInfo";
        public static final String COMMON_MARKETID = "market_id";
        public static final String COMMON_DOWNLOAD_AVG_SPEED = "p2p_download_avg_speed";
        public static final String COMMON_EXTRA_INFO = "extraInfo";
        public static final String COMMON_RETRY_TYPE = "retry_type"; // 重试的类型

        public static final String COMMON_MAIN_LOGIN = "main_login";

    }


    /**
     * Keys that TVKHttpReporter writes. The duration and exception events reuse one value each for
     * module id, request url and retry count. Each method builds its own property set, so the
     * shared values do not clash.
     */
    public static final class Cgi {

        /**
         * Same value as Common.COMMON_BIZ_TYPE, so both constants name one field.
         */
        public static final String BIZ_TYPE = "biz_type";
        public static final String CGI_DURATION_MODULEID = "module_id";
        public static final String CGI_DURATION_REQUESTIP = "svr_ip";
        public static final String CGI_DURATION_CONNECTION_DURATION = "conn_time";
        public static final String CGI_DURATION_READDATA_DURATION = "req_duration";
        public static final String CGI_DURATION_REQUESTURL = "req_url";
        public static final String CGI_DURATION_RETRYTIMES = "retry_times";
        /**
         * These three duration keys carry field names unlike their constants: total duration is
         * "active_time", start or exit is "action_type", and external app is "call_type".
         */
        public static final String CGI_DURATION_TOTALDURATION = "active_time";
        public static final String CGI_DURATION_START_EXIT = "action_type";
        public static final String CGI_DURATION_EXTERNAL_APP = "call_type";

        public static final String CGI_EXCEPTION_MODULEID = "module_id";
        public static final String CGI_EXCEPTION_REQUESTURL = "req_url";
        public static final String CGI_EXCEPTION_ERRORNO = "err_code";
        public static final String CGI_EXCEPTION_DESC = "exception_desc";
        /**
         * Its value equals CGI_DURATION_RETRYTIMES, so both events report the retry count under
         * one field name.
         */
        public static final String CGI_EXCEPTION_RETRAY_TIMES = "retry_times";

        /**
         * Both reportDuration and the full reportException put this key, whatever the module id,
         * even though the constant name mentions getvinfo.
         */
        public static final String CGI_GETVINFO_CKEY = "ckey";
    }

    /**
     * Keys for live playback reports. Several overlap in meaning with Common but use different
     * strings, for example "nettype" against "net_type" and "appver" against "app_ver". By
     * contrast, "devtype", "guid" and "app_package" are identical to their Common counterparts.
     */
    public static final class PlayerLiveProcess {

        public static final String KEY_CNNTIME = "cnntime"; // 视频连接时间，单位ms
        public static final String KEY_BLOCKTIME = "blocktime"; // 视频卡顿时间，单位ms
        public static final String KEY_BLOCKCOUNT = "blockcount";// 视频卡顿次数
        public static final String KEY_NETTYPE = "nettype"; // 网络类型
        public static final String KEY_DEVTYPE = "devtype"; // 客户端设备型号
        public static final String KEY_RECNNCOUNT = "recnncount";// 播放连接次数
        public static final String KEY_DOWNSPEED = "downspeed";// 下载平均速度，单位byte/s
        public static final String KEY_MAXSPEED = "maxspeed";// 下载最大速度，单位byte/s
        public static final String KEY_SDTFORM = "sdtfrom";// 点播流类型
        public static final String KEY_FREETYPE = "freetype";// 扣费类型
        public static final String KEY_PROGID = "progid";// 点播vid和直播id
        public static final String KEY_PLAYNO = "playno"; // 播放流水号
        public static final String KEY_PLAYAD = "playad";// 是否播放广告
        public static final String KEY_IS_PAY = "ispay";// 视频的付费类型
        public static final String KEY_PLAY_TIME = "playtime";// 视频播放开始到结束耗时，单位ms
        public static final String KEY_GETURLTIME = "geturltime";// 获取视频播放地址时间，单位ms
        public static final String KEY_LOADING = "loadingtime";// loading耗时，单位ms
        public static final String KEY_LOOKBACK = "lookback";// 是否是时移视频
        public static final String KEY_CLIENTIP = "clientip";// 客户端ip地址
        /**
         * KEY_DSIP and KEY_SERVERIP describe the same kind of address but are separate fields,
         * "dsip" and "xserverip".
         */
        public static final String KEY_DSIP = "dsip";// 视频播放CDN分配的IP地址
        public static final String KEY_CDN = "cdn";// 视频播放CDN分配的域名
        public static final String KEY_PRDLENGTH = "prdlength";// 视频总时长
        public static final String KEY_PROGURL = "progurl";// 视频播放地址
        public static final String KEY_DURL = "durl";// 下载视频播放地址
        public static final String KEY_GUID = "guid"; // 客户端带来的Guid
        public static final String KEY_PLAYERTYPE = "playertype";// 播放器类型
        public static final String KEY_LIVETYPE = "live_type";// 直播类型
        public static final String KEY_FPLAYERVER = "fplayerver";// 播放器版本号
        public static final String KEY_P2PVER = "p2pver";// 内核版本号
        public static final String KEY_VIEW_ID = "viewid";// 各业务线tab下标识
        public static final String KEY_SEQ = "seq";
        public static final String KEY_SWITCH = "switch";
        public static final String KEY_LIVE_PID = "livepid";// 直播时流水号
        public static final String KEY_APPVER = "appver";// 新版本产品标识
        public static final String KEY_CMD = "cmd"; // 视频播放地址的标识
        public static final String KEY_SERVERIP = "xserverip";// 视频播放CDN分配的IP地址
        public static final String KEY_WX_OPEN_ID = "wx_openid";// 微信OpenId
        /**
         * The business type is "biz" here but "biz_type" in Common and Cgi, so each group writes
         * its own field name.
         */
        public static final String KEY_BIZ_TYPE = "biz";// 业务类型
        public static final String KEY_IS_USER_PAY = "isuserpay";// 是否是用户付费信息
        public static final String KEY_IQQ = "iqq";
        /**
         * The value "fullecode" is what gets written, whatever the constant is called.
         */
        public static final String KEY_FULLCODE = "fullecode";
        public static final String KEY_APP_PACKAGE = "app_package";// 新版本产品唯一标识对应值
        public static final String KEY_ERRORCODE = "errorcode";// 错误码
        public static final String KEY_EXTRA_INFO = "extraInfo";
        /**
         * These two timing keys end in "_duration" even though the constants end in TIME.
         */
        public static final String KEY_GET_SYNC_FRAME_TIME = "get_sync_frame_duration";
        public static final String KEY_GET_STREAM_DATA_TIME = "get_stream_data_duration";
        public static final String KEY_LIVE_DELAY = "live_delay";
        public static final String KEY_P2PPLAY = "p2p_play";
        public static final String KEY_USE_P2P = "use_p2p";// 是否使用P2P
    }
}
