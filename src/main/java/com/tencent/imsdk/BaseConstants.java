/*
 * Defines the SDK's numeric error codes, grouped by name prefix and numeric range, together with a
 * few settings keys, tags and tunable values. It also translates raw codes from the network and
 * login layers into the SDK's own codes. The lookup table netErrCode is filled once during class
 * initialization and is only read afterwards. convertErrorCode logs the incoming code and message,
 * then looks that code up in the table and, on a hit, rewrites the caller's IMErrInfo in place. A
 * few public static fields are non-final, so other classes can change them at runtime.
 */
package com.tencent.imsdk;

import android.util.SparseArray;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.imsdk.log.QLog;
import com.tencent.imsdk.utils.IMErrInfo;

/**
 * Every member is static, so the class works as a namespace. netErrCode is filled during class
 * initialization, which the JVM finishes before the first call to convertErrorCode.
 */
public class BaseConstants {

    public static final int APPID = 537044915;
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    /**
     * 2^20, which is 1024 * 1024. Because it is a long, sizes scaled by it stay out of int
     * overflow: 3000 * MEGA = 3145728000, which is above Integer.MAX_VALUE (2147483647) but fits
     * in a long.
     */
    public static final long MEGA = 1048576L;
    /**
     * Success is the only zero-valued code in the ERR_ family, so a plain equality test against it
     * tells success from failure.
     */
    public static final int ERR_SUCC = 0;
    /**
     * The client-side block runs 6001 through 6028. ERR_OPENBDH_BASE is declared in the middle of
     * it but lies far outside that range.
     */
    public static final int ERR_PARSE_RESPONSE_FAILED = 6001;
    public static final int ERR_SERIALIZE_REQ_FAILED = 6002;
    public static final int ERR_NO_SUCC_RESULT = 6003;
    public static final int ERR_INVALID_CONVERSATION = 6004;
    public static final int ERR_LOADMSG_FAILED = 6005;
    public static final int ERR_FILE_TRANS_AUTH_FAILED = 6006;
    public static final int ERR_FILE_TRANS_NO_SERVER = 6007;
    public static final int ERR_FILE_TRANS_UPLOAD_FAILED = 6008;
    public static final int ERR_FILE_TRANS_DOWNLOAD_FAILED = 6009;
    public static final int ERR_HTTP_REQ_FAILED = 6010;
    public static final int ERR_TO_USER_INVALID = 6011;
    /**
     * netErrCode maps raw keys 1002 and -1000 onto this value, so a caller can see 6012 for either
     * source.
     */
    public static final int ERR_REQUEST_TIMEOUT = 6012;
    /**
     * 115000 sits apart from the 60xx codes. ERR_SVR_RES_INVALID_FILE_MD5 (115066) and
     * ERR_SVR_RES_INVALID_PART_MD5 (115068) lie above it, but nothing in this class computes them
     * from it.
     */
    public static final int ERR_OPENBDH_BASE = 115000;
    public static final int ERR_SDK_NOT_INITIALIZED = 6013;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_IN_PROGESS = 6015;
    public static final int ERR_INVALID_MSG_ELEM = 6016;
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_INIT_CORE_FAIL = 6018;
    public static final int ERR_DATABASE_OPERATE_FAILED = 6019;
    public static final int ERR_EXPIRED_SESSION_NODE = 6020;
    public static final int ERR_INVALID_SDK_OBJECT = 6021;
    public static final int ERR_IO_OPERATION_FAILED = 6022;
    public static final int ERR_LOGGED_OUT_BEFORE_LOGIN_FINISHED = 6023;
    public static final int ERR_TLSSDK_NOT_INITIALIZED = 6024;
    public static final int ERR_TLSSDK_USER_NOT_FOUND = 6025;
    public static final int ERR_NO_PREVIOUS_LOGIN = 6026;
    public static final int ERR_INVALID_JSON = 6027;
    public static final int ERR_OUT_OF_MEMORY = 6028;
    /**
     * Holds 0, the same value as ERR_SUCC, so comparing a code number alone cannot tell the two
     * apart.
     */
    public static final int IMSDK_TIMEOUT = 0;
    /**
     * The 62xx block. ERR_REQ_* at 6210-6216 has the same suffixes as ERR_REQUEST_* at 6252-6258.
     * netErrCode emits the 625x family, plus 6205, 6206, 6208, 6209 and 6217-6221 from this block.
     */
    public static final int ERR_REQ_NO_NET_ON_REQ = 6200;
    public static final int ERR_REQ_NO_NET_ON_RSP = 6201;
    public static final int ERR_SERIVCE_NOT_READY = 6205;
    public static final int ERR_USER_SIG_EXPIRED = 6206;
    public static final int ERR_LOGIN_AUTH_FAILED = 6207;
    public static final int ERR_LOGIN_KICKED_OFF_BY_OTHER = 6208;
    public static final int ERR_NEVER_CONNECT_AFTER_LAUNCH = 6209;
    public static final int ERR_REQ_FAILED = 6210;
    public static final int ERR_REQ_INVALID_REQ = 6211;
    public static final int ERR_REQ_OVERLOADED = 6212;
    public static final int ERR_REQ_KICK_OFF = 6213;
    public static final int ERR_REQ_SERVICE_SUSPEND = 6214;
    public static final int ERR_REQ_INVALID_SIGN = 6215;
    public static final int ERR_REQ_INVALID_COOKIE = 6216;
    public static final int ERR_LOGIN_TLS_RSP_PARSE_FAILED = 6217;
    public static final int ERR_LOGIN_OPENMSG_TIMEOUT = 6218;
    public static final int ERR_LOGIN_OPENMSG_RSP_PARSE_FAILED = 6219;
    public static final int ERR_LOGIN_TLS_DECRYPT_FAILED = 6220;
    public static final int ERR_WIFI_NEED_AUTH = 6221;
    /**
     * These literals are not declared in numeric order (6223 comes before 6222, and 6225 is
     * skipped). Before adding a code, search the existing values, because the compiler does not
     * reject duplicate constant values.
     */
    public static final int ERR_REVOKE_TIME_LIMIT_EXCEED = 6223;
    public static final int ERR_USER_CANCELED = 6222;
    public static final int ERR_LACK_UGC_EXT = 6224;
    public static final int ERR_AUTOLOGIN_NEED_USERSIG = 6226;
    /**
     * Packet-layer failures take the contiguous range 6120-6131. No netErrCode entry produces
     * them.
     */
    public static final int ERR_PACKET_FAIL_UNKNOWN = 6120;
    public static final int ERR_PACKET_FAIL_REQ_NO_NET = 6121;
    public static final int ERR_PACKET_FAIL_RESP_NO_NET = 6122;
    public static final int ERR_PACKET_FAIL_REQ_NO_AUTH = 6123;
    public static final int ERR_PACKET_FAIL_SSO_ERR = 6124;
    public static final int ERR_PACKET_FAIL_REQ_TIMEOUT = 6125;
    public static final int ERR_PACKET_FAIL_RESP_TIMEOUT = 6126;
    public static final int ERR_PACKET_FAIL_REQ_ON_RESEND = 6127;
    public static final int ERR_PACKET_FAIL_RESP_NO_RESEND = 6128;
    public static final int ERR_PACKET_FAIL_FLOW_SAVE_FILTERED = 6129;
    public static final int ERR_PACKET_FAIL_REQ_OVER_LOAD = 6130;
    public static final int ERR_PACKET_FAIL_LOGIC_ERR = 6131;
    /**
     * Bind failures take 6100-6107.
     */
    public static final int ERR_BIND_FAIL_UNKNOWN = 6100;
    public static final int ERR_BIND_FAIL_NO_SSOTICKET = 6101;
    public static final int ERR_BIND_FAIL_REPEATD_BIND = 6102;
    public static final int ERR_BIND_FAIL_TINYID_NULL = 6103;
    public static final int ERR_BIND_FAIL_GUID_NULL = 6104;
    public static final int ERR_BIND_FAIL_UNPACK_REGPACK_FAILED = 6105;
    public static final int ERR_BIND_FAIL_REG_TIMEOUT = 6106;
    public static final int ERR_BIND_FAIL_ISBINDING = 6107;
    /**
     * Friendship-proxy sync states take 6150-6153.
     */
    public static final int ERR_FRIENDSHIP_PROXY_NOT_SYNCED = 6150;
    public static final int ERR_FRIENDSHIP_PROXY_SYNCING = 6151;
    public static final int ERR_FRIENDSHIP_PROXY_SYNCED_FAIL = 6152;
    public static final int ERR_FRIENDSHIP_PROXY_LOCAL_CHECK_ERR = 6153;
    /**
     * Group-related client codes take 6160-6162.
     */
    public static final int ERR_GROUP_INVALID_FIELD = 6160;
    public static final int ERR_GROUP_STORAGE_DISABLED = 6161;
    public static final int ERR_LOADGRPINFO_FAILED = 6162;
    /**
     * convertErrorCode writes these values for several raw transport codes. For example, 1001
     * becomes 6252 and 2014 becomes 6257.
     */
    public static final int ERR_REQUEST_NO_NET_ONREQ = 6250;
    public static final int ERR_REQUEST_NO_NET_ONRSP = 6251;
    public static final int ERR_REQUEST_FAILED = 6252;
    public static final int ERR_REQUEST_INVALID_REQ = 6253;
    public static final int ERR_REQUEST_OVERLOADED = 6254;
    public static final int ERR_REQUEST_KICK_OFF = 6255;
    public static final int ERR_REQUEST_SERVICE_SUSPEND = 6256;
    public static final int ERR_REQUEST_INVALID_SIGN = 6257;
    public static final int ERR_REQUEST_INVALID_COOKIE = 6258;
    /**
     * A lone value at 6300. No table entry maps to it.
     */
    public static final int ERR_QAL_NO_SHORT_CONN_AVAILABLE = 6300;
    /**
     * The same number is a netErrCode key, so after convertErrorCode it appears as
     * ERR_USER_SIG_EXPIRED (6206) with the message "userSig expired".
     */
    public static final int ERR_SVR_SSO_A2_UP_INVALID = -10003;// A2过期,需要重新登录
    public static final int ERR_SVR_SSO_A2_DOWN_INVALID = -10004;// A2过期,需要重新登录
    /**
     * 70101 is not a netErrCode key, unlike 70001, so convertErrorCode leaves this code unchanged.
     */
    public static final int ERR_LOGIN_SIG_EXPIRE = 70101;// userSig过期


    /**
     * These are the name of a settings store and three underscore-prefixed tag strings. Their
     * values are kept as plain literals.
     */
    public static final String OFFLINE_PUSH_SETTINGS_FILE = "OfflinePushSettings";
    public static final String OFFLINE_IS_ENABLED_TAG = "_IS_ENABLED";
    public static final String OFFLINE_GRP_SOUND_TAG = "_GRP_SOUND";
    public static final String OFFLINE_C2C_SOUND_TAG = "_C2C_SOUND";

    /**
     * The log tag used by the QLog.v call in convertErrorCode.
     */
    private static final String tag = "imsdk.BaseConstants";

    /**
     * String keys kept next to the settings constants. This class itself only declares them.
     */
    public static final String DEVICE_ID = "DeviceID";
    public static final String DEVICE_INFO = "DeviceInfo";
    public static final String GO_VISIBLE = "Visibility";
    public static final String GO_UNSEARCHABLE = "UnSearchability";

    /**
     * Public, static and non-final, so any class can reassign it. It starts at 2, and this class
     * never reads or changes it.
     */
    public static int checkExpiresLogScreenOffCount = 2;

    /**
     * Both server address strings are non-final, so callers can point them elsewhere at runtime.
     * This class only initializes them.
     */
    public static String testServerAddress = "socket://203.0.113.1:80#46001:0:1";
    public static String betaServerAddress = "socket://203.0.113.2:14000#46001:0:1";

    /**
     * The product 30 * 1000 is computed in int as 30000 and then widened to long, well within int
     * range.
     */
    public static final long DEFAULT_MSG_TIMEOUT = 30 * 1000;

    /**
     * An anonymous SparseArray subclass whose instance initializer fills the table. Keys are raw
     * codes from the transport and TLS layers, and values carry the replacement code and message.
     * Keys do not have to be inserted in order, because SparseArray keeps them sorted.
     */
    private static final SparseArray<IMErrInfo> netErrCode = new SparseArray<IMErrInfo>(){
        {
            // An empty replacement message still replaces the original text. Raw code 1001 with
            // any message therefore becomes code 6252 with message "".
            put(1001, new IMErrInfo(ERR_REQUEST_FAILED, ""));
            put(1002, new IMErrInfo(ERR_REQUEST_TIMEOUT, ""));
            put(1007, new IMErrInfo(ERR_REQUEST_INVALID_REQ, ""));
            put(1008, new IMErrInfo(ERR_REQUEST_OVERLOADED, ""));
            // Keys 1013 and -1024 produce an identical result, as do 1014 and -1023. Different
            // layers report the same condition with different raw numbers.
            put(1013, new IMErrInfo(ERR_SERIVCE_NOT_READY, "QALSERVICE not ready"));
            put(1014, new IMErrInfo(ERR_REQUEST_NO_NET_ONREQ, "Network is not avaliable"));
            put(1015, new IMErrInfo(ERR_NEVER_CONNECT_AFTER_LAUNCH, ""));
            put(1016, new IMErrInfo(ERR_TLSSDK_NOT_INITIALIZED, ""));
            put(1017, new IMErrInfo(ERR_TLSSDK_USER_NOT_FOUND, ""));
            // Keys 1018 and 1019 both map to ERR_WIFI_NEED_AUTH (6221), so after conversion only
            // the message tells these two cases apart.
            put(1018, new IMErrInfo(ERR_WIFI_NEED_AUTH, "wifi does not have internet connection"));
            put(1019, new IMErrInfo(ERR_WIFI_NEED_AUTH, "no short connection available"));
            // A raw 2001 becomes ERR_SDK_NOT_LOGGED_IN (6014), which comes from the 60xx block
            // rather than the 625x request family.
            put(2001, new IMErrInfo(ERR_SDK_NOT_LOGGED_IN, ""));
            put(2009, new IMErrInfo(ERR_REQUEST_SERVICE_SUSPEND, ""));
            // Raw 2012 and 2013 both collapse to ERR_REQUEST_KICK_OFF (6255) with an empty
            // message.
            put(2012, new IMErrInfo(ERR_REQUEST_KICK_OFF, ""));
            put(2013, new IMErrInfo(ERR_REQUEST_KICK_OFF, ""));
            put(2014, new IMErrInfo(ERR_REQUEST_INVALID_SIGN, ""));
            put(2015, new IMErrInfo(ERR_REQUEST_INVALID_COOKIE, ""));
            put(2101, new IMErrInfo(ERR_LOGIN_OPENMSG_TIMEOUT, ""));
            put(2102, new IMErrInfo(ERR_LOGIN_OPENMSG_RSP_PARSE_FAILED, ""));
            // This is one of the few entries with text. Raw 2103 becomes 6208 with the message
            // "Kicked off by other device".
            put(2103, new IMErrInfo(ERR_LOGIN_KICKED_OFF_BY_OTHER, "Kicked off by other device"));

            //tlssdk error
            put(-1, new IMErrInfo(ERR_TLSSDK_NOT_INITIALIZED, ""));
            // Shares its target with key 1002, so callers see ERR_REQUEST_TIMEOUT (6012) whichever
            // layer timed out.
            put(-1000, new IMErrInfo(ERR_REQUEST_TIMEOUT, ""));
            put(-1002, new IMErrInfo(ERR_LOGIN_TLS_DECRYPT_FAILED, ""));
            put(-1009, new IMErrInfo(ERR_LOGIN_TLS_RSP_PARSE_FAILED, ""));
            // A2过期, userSig错误
            put(-10001, new IMErrInfo(ERR_USER_SIG_EXPIRED, ""));
            put(-10003, new IMErrInfo(ERR_USER_SIG_EXPIRED, "userSig expired"));
            put(-10004, new IMErrInfo(ERR_USER_SIG_EXPIRED, ""));
            put(70001, new IMErrInfo(ERR_USER_SIG_EXPIRED, "userSig expired"));
            put(-1023, new IMErrInfo(ERR_REQUEST_NO_NET_ONREQ, "Network is not avaliable"));
            put(-1024, new IMErrInfo(ERR_SERIVCE_NOT_READY, "QALSERVICE not ready"));

            // 20002 is the value of ERR_SVR_MSG_INTERNAL_AUTH_FAILED, so that server code never
            // reaches callers unchanged once it has gone through convertErrorCode.
            put(20002, new IMErrInfo(ERR_USER_SIG_EXPIRED, ""));
        }
    };


    /**
     * Rewrites errInfo in place and returns nothing, so callers read the result from the same
     * object. Example: code 70001 comes out as code 6206 with msg "userSig expired". Code 6012 is
     * not a key and comes out untouched.
     */
    public static void convertErrorCode(IMErrInfo errInfo) {
        // A null argument is ignored without logging or throwing.
        if (errInfo == null) {
            return;
        }
        // Captures the incoming code and message before any overwrite, so the raw values can still
        // be found in the log after conversion.
        final StringBuilder sb = StringOptimizer.obtainStringBuilder()
                .append("Original error info, code: ").append(errInfo.getCode())
                .append("|msg: ").append(errInfo.getMsg());
        StringOptimizer.recycleStringBuilder(sb);
        QLog.v(tag, sb.toString());
        // SparseArray.get returns null for an absent key, and that null is the signal to leave
        // errInfo as it is.
        IMErrInfo errInfo0 = netErrCode.get(errInfo.getCode());
        // No replacement code is itself a key (for example, 6252 and 6206 are absent from the
        // table). A second call on an already converted object therefore changes nothing.
        if (errInfo0 != null) {
            // Code and message are replaced together. An entry with an empty message wipes the
            // original text even when that text was informative.
            errInfo.setCode(errInfo0.getCode());
            errInfo.setMsg(errInfo0.getMsg());
        }
    }

    /**
     * SDK common errors take 7001-7007.
     */
    public static final int ERR_SDK_COMM_CROSS_THREAD = 7001;
    public static final int ERR_SDK_COMM_TINYID_EMPTY = 7002;
    public static final int ERR_SDK_COMM_INVALID_IDENTIFIER = 7003;
    public static final int ERR_SDK_COMM_FILE_NOT_FOUND = 7004;
    public static final int ERR_SDK_COMM_FILE_TOO_LARGE = 7005;
    public static final int ERR_SDK_COMM_FILE_SIZE_EMPTY = 7006;
    public static final int ERR_SDK_COMM_FILE_OPEN_FAILED = 7007;

    /**
     * Account and TLS-layer SDK errors take 7501-7508. They sit separately from the older
     * ERR_TLSSDK_* values 6024 and 6025.
     */
    public static final int ERR_SDK_ACCOUNT_LOGIN_IN_PROCESS = 7501;
    public static final int ERR_SDK_ACCOUNT_LOGOUT_IN_PROCESS = 7502;
    public static final int ERR_SDK_ACCOUNT_TLS_INIT_FAILED = 7503;
    public static final int ERR_SDK_ACCOUNT_TLS_NOT_INITIALIZED = 7504;
    public static final int ERR_SDK_ACCOUNT_TLS_TRANSPKG_ERROR = 7505;
    public static final int ERR_SDK_ACCOUNT_TLS_DECRYPT_FAILED = 7506;
    public static final int ERR_SDK_ACCOUNT_TLS_REQUEST_FAILED = 7507;
    public static final int ERR_SDK_ACCOUNT_TLS_REQUEST_TIMEOUT = 7508;

    /**
     * Message-layer SDK errors take 8001-8002.
     */
    public static final int ERR_SDK_MSG_BODY_SIZE_LIMIT = 8001;
    public static final int ERR_SDK_MSG_KEY_REQ_DIFFER_RSP = 8002;

    /**
     * Group validation errors on the SDK side take 8501-8510.
     */
    public static final int ERR_SDK_GROUP_INVALID_ID = 8501;
    public static final int ERR_SDK_GROUP_INVALID_NAME = 8502;
    public static final int ERR_SDK_GROUP_INVALID_INTRODUCTION = 8503;
    public static final int ERR_SDK_GROUP_INVALID_NOTIFICATION = 8504;
    public static final int ERR_SDK_GROUP_INVALID_FACE_URL = 8505;
    public static final int ERR_SDK_GROUP_INVALID_NAME_CARD = 8506;
    public static final int ERR_SDK_GROUP_MEMBER_COUNT_LIMIT = 8507;
    public static final int ERR_SDK_GROUP_JOIN_PRIVATE_GROUP_DENY = 8508;
    public static final int ERR_SDK_GROUP_INVITE_SUPER_DENY = 8509;
    public static final int ERR_SDK_GROUP_INVITE_NO_MEMBER = 8510;

    /**
     * Friendship validation errors on the SDK side take 9001-9005.
     */
    public static final int ERR_SDK_FRIENDSHIP_INVALID_PROFILE_KEY = 9001;
    public static final int ERR_SDK_FRIENDSHIP_INVALID_ADD_REMARK = 9002;
    public static final int ERR_SDK_FRIENDSHIP_INVALID_ADD_WORDING = 9003;
    public static final int ERR_SDK_FRIENDSHIP_INVALID_ADD_SOURCE = 9004;
    public static final int ERR_SDK_FRIENDSHIP_FRIEND_GROUP_EMPTY = 9005;

    /**
     * Network-layer SDK errors take 9501-9520. No netErrCode entry produces them.
     */
    public static final int ERR_SDK_NET_ENCODE_FAILED = 9501;
    public static final int ERR_SDK_NET_DECODE_FAILED = 9502;
    public static final int ERR_SDK_NET_AUTH_INVALID = 9503;
    public static final int ERR_SDK_NET_COMPRESS_FAILED = 9504;
    public static final int ERR_SDK_NET_UNCOMPRESS_FAILED = 9505;
    public static final int ERR_SDK_NET_FREQ_LIMIT = 9506;
    public static final int ERR_SDK_NET_REQ_COUNT_LIMIT = 9507;
    public static final int ERR_SDK_NET_DISCONNECT = 9508;
    public static final int ERR_SDK_NET_ALLREADY_CONN = 9509;
    public static final int ERR_SDK_NET_CONN_TIMEOUT = 9510;
    public static final int ERR_SDK_NET_CONN_REFUSE = 9511;
    public static final int ERR_SDK_NET_NET_UNREACH = 9512;
    public static final int ERR_SDK_NET_SOCKET_NO_BUFF = 9513;
    public static final int ERR_SDK_NET_RESET_BY_PEER = 9514;
    public static final int ERR_SDK_NET_SOCKET_INVALID = 9515;
    public static final int ERR_SDK_NET_HOST_GETADDRINFO_FAILED = 9516;
    public static final int ERR_SDK_NET_CONNECT_RESET = 9517;
    public static final int ERR_SDK_NET_WAIT_INQUEUE_TIMEOUT = 9518;
    public static final int ERR_SDK_NET_WAIT_SEND_TIMEOUT = 9519;
    public static final int ERR_SDK_NET_WAIT_ACK_TIMEOUT = 9520;

    /**
     * 90101 lies in the 90xxx range also used by ERR_SVR_MSG_* codes, but it matches none of their
     * declared values.
     */
    public static final int ERR_SDK_HAD_INITIALIZED = 90101;

    /**
     * The server common block uses 80001-80002 and then 60002-60020. No constant here takes 60001.
     */
    public static final int ERR_SVR_COMM_SENSITIVE_TEXT = 80001;
    public static final int ERR_SVR_COMM_BODY_SIZE_LIMIT = 80002;
    public static final int ERR_SVR_COMM_REQ_JSON_PARSE_FAILED = 60003;
    public static final int ERR_SVR_COMM_INVALID_HTTP_URL = 60002;
    public static final int ERR_SVR_COMM_INVALID_ACCOUNT = 60004;
    public static final int ERR_SVR_COMM_INVALID_ACCOUNT_EX = 60005;
    public static final int ERR_SVR_COMM_INVALID_SDKAPPID = 60006;
    public static final int ERR_SVR_COMM_REST_FREQ_LIMIT = 60007;
    public static final int ERR_SVR_COMM_REQUEST_TIMEOUT = 60008;
    public static final int ERR_SVR_COMM_INVALID_RES = 60009;
    public static final int ERR_SVR_COMM_ID_NOT_ADMIN = 60010;
    public static final int ERR_SVR_COMM_SDKAPPID_FREQ_LIMIT = 60011;
    public static final int ERR_SVR_COMM_SDKAPPID_MISS = 60012;
    public static final int ERR_SVR_COMM_RSP_JSON_PARSE_FAILED = 60013;
    public static final int ERR_SVR_COMM_EXCHANGE_ACCOUNT_TIMEUT = 60014;
    public static final int ERR_SVR_COMM_INVALID_ID_FORMAT = 60015;
    public static final int ERR_SVR_COMM_SDKAPPID_FORBIDDEN = 60016;
    public static final int ERR_SVR_COMM_REQ_FORBIDDEN = 60017;
    public static final int ERR_SVR_COMM_REQ_FREQ_LIMIT = 60018;
    public static final int ERR_SVR_COMM_REQ_FREQ_LIMIT_EX = 60019;
    public static final int ERR_SVR_COMM_INVALID_SERVICE = 60020;

    /**
     * 70001 is a netErrCode key, so after convertErrorCode a caller sees 6206 instead of this
     * value. Tests against this constant only match unconverted codes.
     */
    public static final int ERR_SVR_ACCOUNT_USERSIG_EXPIRED = 70001;
    public static final int ERR_SVR_ACCOUNT_USERSIG_EMPTY = 70002;
    public static final int ERR_SVR_ACCOUNT_USERSIG_CHECK_FAILED = 70003;
    public static final int ERR_SVR_ACCOUNT_USERSIG_CHECK_FAILED_EX = 70005;
    public static final int ERR_SVR_ACCOUNT_USERSIG_MISMATCH_PUBLICKEY = 70009;
    public static final int ERR_SVR_ACCOUNT_USERSIG_MISMATCH_ID = 70013;
    public static final int ERR_SVR_ACCOUNT_USERSIG_MISMATCH_SDKAPPID = 70014;
    public static final int ERR_SVR_ACCOUNT_USERSIG_PUBLICKEY_NOT_FOUND = 70016;
    public static final int ERR_SVR_ACCOUNT_SDKAPPID_NOT_FOUND = 70020;
    public static final int ERR_SVR_ACCOUNT_COUNT_LIMIT = 70398;
    public static final int ERR_SVR_ACCOUNT_INVALID_PARAMETERS = 70402;
    public static final int ERR_SVR_ACCOUNT_ADMIN_REQUIRED = 70403;
    public static final int ERR_SVR_ACCOUNT_FREQ_LIMIT = 70050;
    public static final int ERR_SVR_ACCOUNT_BLACKLIST = 70051;
    public static final int ERR_SVR_ACCOUNT_INVALID_USERSIG = 70052;
    public static final int ERR_SVR_ACCOUNT_NOT_FOUND = 70107;
    public static final int ERR_SVR_ACCOUNT_SEC_RSTR = 70114;
    public static final int ERR_SVR_ACCOUNT_INTERNAL_TIMEOUT = 70169;
    public static final int ERR_SVR_ACCOUNT_INVALID_COUNT = 70206;
    public static final int ERR_SVR_ACCOUNT_INTERNAL_ERROR = 70500;

    /**
     * Profile server codes use 40001-40009 and a few values in the 406xx range, declared out of
     * order.
     */
    public static final int ERR_SVR_PROFILE_INVALID_PARAMETERS = 40001;
    public static final int ERR_SVR_PROFILE_ACCOUNT_MISS = 40002;
    public static final int ERR_SVR_PROFILE_ACCOUNT_NOT_FOUND = 40003;
    public static final int ERR_SVR_PROFILE_ADMIN_REQUIRED = 40004;
    public static final int ERR_SVR_PROFILE_SENSITIVE_TEXT = 40005;
    public static final int ERR_SVR_PROFILE_INTERNAL_ERROR = 40006;
    public static final int ERR_SVR_PROFILE_READ_PERMISSION_REQUIRED = 40007;
    public static final int ERR_SVR_PROFILE_WRITE_PERMISSION_REQUIRED = 40008;
    public static final int ERR_SVR_PROFILE_TAG_NOT_FOUND = 40009;
    public static final int ERR_SVR_PROFILE_VALUE_ERROR = 40605;
    public static final int ERR_SVR_PROFILE_SIZE_LIMIT = 40601;
    public static final int ERR_SVR_PROFILE_INVALID_VALUE_FORMAT = 40610;

    /**
     * Friendship server codes spread over the 300xx, 305xx, 306xx, 317xx and 318xx ranges,
     * declared in no sorted order.
     */
    public static final int ERR_SVR_FRIENDSHIP_INVALID_PARAMETERS = 30001;
    public static final int ERR_SVR_FRIENDSHIP_INVALID_SDKAPPID = 30002;
    public static final int ERR_SVR_FRIENDSHIP_ACCOUNT_NOT_FOUND = 30003;
    public static final int ERR_SVR_FRIENDSHIP_ACCOUNT_NOT_FOUND_EX = 31804;
    public static final int ERR_SVR_FRIENDSHIP_ADMIN_REQUIRED = 30004;
    public static final int ERR_SVR_FRIENDSHIP_SENSITIVE_TEXT = 30005;
    public static final int ERR_SVR_FRIENDSHIP_INTERNAL_ERROR = 30006;
    public static final int ERR_SVR_FRIENDSHIP_NET_TIMEOUT = 30007;
    public static final int ERR_SVR_FRIENDSHIP_WRITE_CONFLICT = 30008;
    public static final int ERR_SVR_FRIENDSHIP_ADD_FRIEND_DENY = 30009;
    public static final int ERR_SVR_FRIENDSHIP_COUNT_LIMIT = 30010;
    public static final int ERR_SVR_FRIENDSHIP_GROUP_COUNT_LIMIT = 30011;
    public static final int ERR_SVR_FRIENDSHIP_PENDENCY_LIMIT = 30012;
    public static final int ERR_SVR_FRIENDSHIP_BLACKLIST_LIMIT = 30013;
    public static final int ERR_SVR_FRIENDSHIP_PEER_FRIEND_LIMIT = 30014;
    public static final int ERR_SVR_FRIENDSHIP_IN_SELF_BLACKLIST = 30515;
    public static final int ERR_SVR_FRIENDSHIP_ALLOW_TYPE_DENY_ANY = 30516;
    public static final int ERR_SVR_FRIENDSHIP_ADD_FRIEND_SEC_RSTR = 30540;
    public static final int ERR_SVR_FRIENDSHIP_IN_PEER_BLACKLIST = 30525;
    public static final int ERR_SVR_FRIENDSHIP_ALLOW_TYPE_NEED_CONFIRM = 30539;
    public static final int ERR_SVR_FRIENDSHIP_DEL_NONFRIEND= 31704;
    public static final int ERR_SVR_FRIENDSHIP_DEL_FRIEND_SEC_RSTR= 31707;
    public static final int ERR_SVR_FRIENDSHIP_PENDENCY_NOT_FOUND= 30614;

    /**
     * Conversation server codes take 50001-50005, with 50002 declared before 50001.
     */
    public static final int ERR_SVR_CONV_INVALID_PARAMETERS = 50002;
    public static final int ERR_SVR_CONV_ACCOUNT_NOT_FOUND = 50001;
    public static final int ERR_SVR_CONV_ADMIN_REQUIRED = 50003;
    public static final int ERR_SVR_CONV_INTERNAL_ERROR = 50004;
    public static final int ERR_SVR_CONV_NET_TIMEOUT = 50005;

    /**
     * Group server codes lie in 10002-10038 and are declared unsorted, so scan the whole block
     * before choosing a new value.
     */
    public static final int ERR_SVR_GROUP_API_NAME_ERROR = 10003;
    public static final int ERR_SVR_GROUP_ACCOUNT_NOT_FOUND = 10019;
    public static final int ERR_SVR_GROUP_INVALID_ID = 10012;
    public static final int ERR_SVR_GROUP_INTERNAL_ERROR = 10002;
    public static final int ERR_SVR_GROUP_REJECT_FROM_THIRDPARTY = 10016;
    public static final int ERR_SVR_GROUP_ALLREADY_MEMBER = 10013;
    public static final int ERR_SVR_GROUP_ACOUNT_COUNT_LIMIT = 10005;
    public static final int ERR_SVR_GROUP_INVALID_PARAMETERS = 10004;
    public static final int ERR_SVR_GROUP_FREQ_LIMIT = 10006;
    public static final int ERR_SVR_GROUP_PERMISSION_DENY = 10007;
    public static final int ERR_SVR_GROUP_INVALID_REQ = 10008;
    public static final int ERR_SVR_GROUP_SUPER_NOT_ALLOW_QUIT = 10009;
    public static final int ERR_SVR_GROUP_NOT_FOUND = 10010;
    public static final int ERR_SVR_GROUP_JSON_PARSE_FAILED = 10011;
    public static final int ERR_SVR_GROUP_FULL_MEMBER_COUNT = 10014;
    public static final int ERR_SVR_GROUP_INVALID_GROUPID = 10015;
    public static final int ERR_SVR_GROUP_RSP_SIZE_LIMIT = 10018;
    public static final int ERR_SVR_GROUP_SHUTUP_DENY = 10017;
    public static final int ERR_SVR_GROUP_SEND_MSG_FREQ_LIMIT = 10023;
    public static final int ERR_SVR_GROUP_GROUPID_IN_USED = 10021;
    public static final int ERR_SVR_GROUP_REQ_ALLREADY_BEEN_PROCESSED = 10024;
    public static final int ERR_SVR_GROUP_GROUPID_IN_USED_FOR_SUPER = 10025;
    public static final int ERR_SVR_GROUP_SDKAPPID_DENY = 10026;
    public static final int ERR_SVR_GROUP_REVOKE_MSG_NOT_FOUND = 10030;
    public static final int ERR_SVR_GROUP_REVOKE_MSG_TIME_LIMIT = 10031;
    public static final int ERR_SVR_GROUP_NOT_ALLOW_REVOKE_MSG = 10033;
    public static final int ERR_SVR_GROUP_REVOKE_MSG_DENY = 10032;
    public static final int ERR_SVR_GROUP_REMOVE_MSG_DENY = 10034;
    public static final int ERR_SVR_GROUP_NOT_ALLOW_REMOVE_MSG = 10035;
    public static final int ERR_SVR_GROUP_AVCHATROOM_COUNT_LIMIT = 10036;
    public static final int ERR_SVR_GROUP_COUNT_LIMIT = 10037;
    public static final int ERR_SVR_GROUP_MEMBER_COUNT_LIMIT = 10038;

    /**
     * Message server codes in the 200xx range. ERR_SVR_MSG_INTERNAL_AUTH_FAILED (20002) is
     * rewritten by convertErrorCode.
     */
    public static final int ERR_SVR_MSG_PKG_PARSE_FAILED = 20001;
    public static final int ERR_SVR_MSG_INTERNAL_AUTH_FAILED = 20002;
    public static final int ERR_SVR_MSG_INVALID_ID = 20003;
    public static final int ERR_SVR_MSG_NET_ERROR = 20004;
    public static final int ERR_SVR_MSG_INTERNAL_ERROR1 = 20005;
    public static final int ERR_SVR_MSG_PUSH_DENY = 20006;
    public static final int ERR_SVR_MSG_IN_PEER_BLACKLIST = 20007;
    public static final int ERR_SVR_MSG_BOTH_NOT_FRIEND = 20009;
    public static final int ERR_SVR_MSG_NOT_PEER_FRIEND = 20010;
    public static final int ERR_SVR_MSG_NOT_SELF_FRIEND = 20011;
    public static final int ERR_SVR_MSG_SHUTUP_DENY = 20012;
    public static final int ERR_SVR_MSG_DEL_RAMBLE_INTERNAL_ERROR = 20018;
    public static final int ERR_SVR_MSG_REVOKE_TIME_LIMIT = 20016;

    /**
     * The second message server block spans 90001-93000. It includes 90992-90995 and 91000, which
     * are listed among the lower values.
     */
    public static final int ERR_SVR_MSG_JSON_PARSE_FAILED = 90001;
    public static final int ERR_SVR_MSG_INVALID_JSON_BODY_FORMAT = 90002;
    public static final int ERR_SVR_MSG_INVALID_TO_ACCOUNT = 90003;
    public static final int ERR_SVR_MSG_BODY_NOT_ARRAY = 90007;
    public static final int ERR_SVR_MSG_ADMIN_REQUIRED = 90009;
    public static final int ERR_SVR_MSG_INTERNAL_ERROR2 = 90994;
    public static final int ERR_SVR_MSG_INTERNAL_ERROR3 = 90995;
    public static final int ERR_SVR_MSG_TIME_LIMIT = 90026;
    public static final int ERR_SVR_MSG_INVALID_RAND = 90005;
    public static final int ERR_SVR_MSG_INVALID_TIMESTAMP = 90006;
    public static final int ERR_SVR_MSG_INVALID_SYNCOTHERMACHINE = 90031;
    public static final int ERR_SVR_MSG_INVALID_MSGLIFETIME = 90044;
    public static final int ERR_SVR_MSG_ACCOUNT_NOT_FOUND = 90048;
    public static final int ERR_SVR_MSG_INVALID_JSON_FORMAT = 90010;
    public static final int ERR_SVR_MSG_TO_ACCOUNT_COUNT_LIMIT = 90011;
    public static final int ERR_SVR_MSG_TO_ACCOUNT_NOT_FOUND = 90012;
    public static final int ERR_SVR_MSG_INTERNAL_ERROR4 = 91000;
    public static final int ERR_SVR_MSG_INTERNAL_ERROR5 = 90992;
    public static final int ERR_SVR_MSG_LONGPOLLING_COUNT_LIMIT = 91101;
    public static final int ERR_SVR_MSG_BODY_SIZE_LIMIT = 93000;

    /**
     * Resource server codes use 114000-114011, plus two values above ERR_OPENBDH_BASE.
     */
    public static final int ERR_SVR_RES_NOT_FOUND = 114000;
    public static final int ERR_SVR_RES_ACCESS_DENY = 114001;
    public static final int ERR_SVR_RES_SIZE_LIMIT = 114002;
    public static final int ERR_SVR_RES_SEND_CANCEL = 114003;
    public static final int ERR_SVR_RES_READ_FAILED = 114004;
    public static final int ERR_SVR_RES_TRANSFER_TIMEOUT = 114005;
    public static final int ERR_SVR_RES_INVALID_PARAMETERS = 114011;
    public static final int ERR_SVR_RES_INVALID_FILE_MD5 = 115066;
    public static final int ERR_SVR_RES_INVALID_PART_MD5 = 115068;

    /**
     * SSO codes are negative, mostly from -10000 to -10114. Of these, -10001, -10003 and -10004
     * are netErrCode keys and are rewritten to 6206 on conversion.
     */
    public static final int ERR_SVR_SSO_VCODE = -10000;              // Password is wrong. You should login with password again to fetch a2 (ticket).
    public static final int ERR_SVR_SSO_VCODE_TIMEOUT = -10007;      // Verification code was timeout
    public static final int ERR_SVR_SSO_D2_EXPIRED = -10001;         // Session dose not exist.
    public static final int ERR_SVR_SSO_D2KEY_WRONG = -10106;        // Session and key mismatch? failed to decrypt packet?
    public static final int ERR_SVR_SSO_UIN_INVALID = -10006;        // Missing username.
    public static final int ERR_SVR_SSO_EMPTY_KEY = -10005;          // Empty prikey and wtlogin_prove_ticket.
    public static final int ERR_SVR_SSO_NO_IMEI_AND_A2 = -10008;     // IMEI and A2 must be provided to login.
    public static final int ERR_SVR_SSO_DOWN_TIP = -10101;           // Back-ground service is busy now.
    public static final int ERR_SVR_SSO_DISCONNECT = -10102;         // Lost connection to back-end server.
    public static final int ERR_SVR_SSO_CLIENT_CLOSE = -10104;       // Client session was closed by back-end servers. Quit MSFSDK.
    public static final int ERR_SVR_SSO_IDENTIFIER_INVALID = -10103; // Identifier was rejected by back-end servers. Quit MSFSDK.
    public static final int ERR_SVR_SSO_MSFSDK_QUIT = -10105;        // MSFSDK quit (MsfCore -> releaseService). All operations were canceled.
    public static final int ERR_SVR_SSO_PACKET_WRONG = -10109;       // Packet from back-end servers was not encoded with session, or the packet structure is broken.
    public static final int ERR_SVR_SSO_APPID_BLACK_LIST = -10110;   // AppID is in black list. Quit MSFSDK, all operations were canceled.
    public static final int ERR_SVR_SSO_CMD_BLACK_LIST = -10111;     // CMD is in black list. Quit MSFSDK, all operations were canceled.
    public static final int ERR_SVR_SSO_APPID_WITHOUT_USING = -10112; // AppID is not in use.
    public static final int ERR_SVR_SSO_FREQ_LIMIT = -10113;         // Too many requests.
    public static final int ERR_SVR_SSO_OVERLOAD = -10114;           // Back-ground server is overloaded. Wait for a while and retry.
    public static final int ERR_SVR_SSO_UNSURPPORT = -10107;         // Unsurpported app version.
    public static final int ERR_SVR_SSO_PREPAID_ARREARS = -10108;    // Prepaid has finished.
    /**
     * -302 lies outside the -10xxx band used by the other SSO codes.
     */
    public static final int ERR_SVR_SSO_CONNECT_LIMIT = -302;        // Connect over max limit

}
