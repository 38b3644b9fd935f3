/*
 * Central table of the logging SDK's string keys, action and level names, and integer codes for
 * log levels, grouping, upload sources, plugin commands, writer types and native-log init results.
 * The fields are compile-time constants, so their values are inlined into any code that reads
 * them. getCmdSourceString is the one method, and it turns an upload-source code into a short text
 * label.
 */
package com.tencent.mtt.log.access;

public class LogConstant {
    /**
     * Action names are plain words compared as strings, so changing a value changes what gets
     * written and matched, not just the constant.
     */
    public static final String ACTION_BEHAVIOR = "behavior";
    public static final String ACTION_CLICK = "click";
    public static final String ACTION_DRAG = "drag";
    public static final String ACTION_LONG_CLICK = "longClick";
    public static final String ACTION_NAVIGATE = "navigate";
    public static final String ACTION_PRESS = "press";
    public static final String ACTION_RESPONSE = "response";
    public static final String ACTION_ROTATE = "rotate";
    public static final String ACTION_SETTEXT = "setText";
    public static final String ACTION_SHOW = "show";
    public static final String ALICEBO = "alicebo";
    public static final String ANDROID_NAME = "android_name";
    /**
     * APP_VERSION_NAME and VERSION both hold "version", so a record keyed by one is keyed by the
     * other too.
     */
    public static final String APP_VERSION_NAME = "version";
    public static final String BUILD_MANUFACTURER = "build_manufacurer";
    public static final String BUILD_MODEL = "build_model";
    public static final String CMD = "cmd";
    public static final String CODE_TYPE_ERROR = "Error";
    public static final String CODE_TYPE_NORMAL = "Normal";
    public static final String CODE_TYPE_PERFORMANCE = "Performance";
    public static final String CODE_TYPE_PERFORMANCE_CPU = "Cpu";
    public static final String CODE_TYPE_PERFORMANCE_FPS = "Fps";
    public static final String CODE_TYPE_PERFORMANCE_FPS_VALUE = "FpsSequence";
    public static final String CODE_TYPE_PERFORMANCE_IO = "Io";
    public static final String CODE_TYPE_PERFORMANCE_MEMORY = "Memory";
    public static final String CODE_TYPE_PERFORMANCE_NETFLOW = "Netflow";
    public static final String CODE_TYPE_PERFORMANCE_SPEED = "Speed";
    /**
     * CODE_TYPE_UNKNOW, CODE_UNKNOW, FT_NAME_UNKNOW and MODULE_UNKNOW all equal "Unknown", and a
     * string comparison cannot tell which of them produced a value.
     */
    public static final String CODE_TYPE_UNKNOW = "Unknown";
    public static final String CODE_UNKNOW = "Unknown";
    public static final String CODE_VALUE = "performance_value";
    public static final String CONST_STR_NO_GUID = "No_Guid";
    public static final String DEFAULT_BUSINESS = "#ALLTOGETHER";
    public static final String DEFAULT_USER = "default_user";
    public static final String FILE_MD5 = "file_md5";
    public static final String FILE_NAME = "filename";
    public static final String FT_NAME_PERFORMANCE = "performance";
    public static final String FT_NAME_UNKNOW = "Unknown";
    /**
     * Grouping codes are 0, 1, 2, 4 and 5, and no group constant uses 3, so treat them as
     * identifiers rather than a dense range.
     */
    public static final int GROUP_ALL = 0;
    public static final int GROUP_BY_BUSINESS = 4;
    public static final int GROUP_BY_DEFAULT = 5;
    public static final int GROUP_BY_LEVEL = 1;
    public static final int GROUP_BY_TAG = 2;
    public static final String GUID = "guid";
    public static final String INSERT_EVENT_INFO = "insert_event_info";
    public static final String KEY_CODE = "code";
    public static final String KEY_CODE_TYPE = "code_type";
    public static final String KEY_ERROR_CODE = "error_code";
    public static final String KEY_EVENT_RESULT = "event_result";
    public static final String KEY_EVENT_TYPE = "event_type";
    public static final String KEY_FT_NAME = "ft_name";
    public static final String KEY_MODULE = "module";
    public static final String LOCATION = "location";
    /**
     * Each level has a name and a number; by number the order is verbose 1, debug 2, info 3, warn
     * 4, error 5, useraction 6, recorder 7.
     */
    public static final String LOG_DEBUG = "debug";
    public static final int LOG_DEBUG_NUM = 2;
    public static final String LOG_ERROR = "error";
    public static final int LOG_ERROR_NUM = 5;
    public static final String LOG_FILTER = "filter";
    public static final String LOG_INFO = "info";
    public static final int LOG_INFO_NUM = 3;
    /**
     * 126 is 2+4+8+16+32+64, which sets bits 1 to 6, the same numbers as LOG_VERBOSE_NUM through
     * LOG_USERACTION_NUM; bit 7, the value of LOG_RECORDER_NUM, is clear, and
     * LOG_LEVEL_MASK_NO_LOG sets no bit at all.
     */
    public static final int LOG_LEVEL_MASK_DEFAULT = 126;
    public static final int LOG_LEVEL_MASK_NO_LOG = 0;
    public static final String LOG_RECORDER = "recorder";
    public static final int LOG_RECORDER_NUM = 7;
    public static final String LOG_USERACTION = "useraction";
    public static final int LOG_USERACTION_NUM = 6;
    public static final String LOG_VERBOSE = "verbose";
    public static final int LOG_VERBOSE_NUM = 1;
    public static final String LOG_VERSION_JAVA = "1.3";
    public static final String LOG_VERSION_XLOG = "1.4";
    public static final String LOG_WARN = "warn";
    public static final int LOG_WARN_NUM = 4;
    public static final String MESSAGE = "message";
    public static final String MODULE_UNKNOW = "Unknown";
    public static final String PERFORMANCE_DEFAULT_KEY_CODE = "101";
    public static final String PERFORMANCE_INFO_TAG = "PangolinPerfItem";
    public static final String PERFORMANCE_SCENE_DEFAULT = "default";
    /**
     * PREFIX_MSG begins with '&', so joining PREFIX_CODE, a code, PREFIX_MSG and a message in that
     * order gives a query-style string such as rspCode=0&rspMsg=ok.
     */
    public static final String PREFIX_CODE = "rspCode=";
    public static final String PREFIX_MSG = "&rspMsg=";
    public static final String PROJECT = "project";
    public static final String PROPERTIES = "#DEVICEPROPERTIES";
    public static final String PROPERTIES_INFO_TAG = "Properties";
    public static final String PROPERTIES_USERDEF_TAG = "UserDefProperties";
    /**
     * Plugin command codes run from 1 to 3; none uses 0.
     */
    public static final int PUSH_PLUGIN_CHANGE_PARAM = 3;
    public static final int PUSH_PLUGIN_START = 1;
    public static final int PUSH_PLUGIN_STOP = 2;
    public static final String RESERVED = "#RESERVED";
    public static final String RESOLUTION = "resolution";
    public static final String SDK_TAG = "LOGSDK_";
    public static final String SDK_V = "sdk_version";
    public static final String SOURCE = "source";
    public static final String STATUS_ARRAY = "status";
    public static final String TAG_FOR_STATE_CHANGE = "StateChange";
    public static final String TIME = "time";
    public static final String TRACE_ID = "trace_id";
    public static final String TYPE = "type";
    public static final String UPLOAD_FILTER_CRASH_INFO = "crash_info";
    /**
     * Upload-source codes 0 to 10 are unique and contiguous, and getCmdSourceString has one case
     * for each, so a new source code needs a matching case there or it maps to an empty label.
     */
    public static final int UPLOAD_FROM_BBS = 6;
    public static final int UPLOAD_FROM_CLICK_LOG = 3;
    public static final int UPLOAD_FROM_DEV = 7;
    public static final int UPLOAD_FROM_ERROR = 2;
    public static final int UPLOAD_FROM_EVENT = 9;
    public static final int UPLOAD_FROM_EXIT = 5;
    public static final int UPLOAD_FROM_FPS = 8;
    public static final int UPLOAD_FROM_OUT_SOURCE = 10;
    public static final int UPLOAD_FROM_PUSH = 4;
    public static final int UPLOAD_FROM_SAVED_PREFERRENCE = 1;
    public static final int UPLOAD_FROM_START = 0;
    public static final String USER = "user";
    public static final String USERACTION = "#USERACTION";
    public static final String USERACTION_TAG = "UserAction1";
    public static final String VERSION = "version";
    public static final int WRITER_TYPE_JAVA = 0;
    public static final int WRITER_TYPE_XLOG = 1;
    /**
     * Only XLOG_INIT_SUCCESS is 0; the error codes take the distinct values 1 to 5.
     */
    public static final int XLOG_ERROR_CRASH_DEVICE = 5;
    public static final int XLOG_ERROR_HAS_BEEN_INITED = 3;
    public static final int XLOG_ERROR_LOAD_SO_FAILED = 1;
    public static final int XLOG_ERROR_PLUGIN_DIR_ERROR = 4;
    public static final int XLOG_ERROR_TEST_FAILED = 2;
    public static final int XLOG_INIT_SUCCESS = 0;
    /**
     * These are bare file names of the two native libraries, not paths.
     */
    public static final String XLOG_SO_MARS_XLOG_NAME = "libmarsxlog.so";
    public static final String XLOG_SO_STL_PORT_SHARED_NAME = "libc++_shared.so";

    /**
     * Switches on the literal values of the UPLOAD_FROM_* constants; for example UPLOAD_FROM_FPS
     * (8) gives "fps" and UPLOAD_FROM_SAVED_PREFERRENCE (1) gives "savedCommand", so a label need
     * not echo its constant's name.
     */
    public static String getCmdSourceString(int i) {
        String source;
        switch (i) {
            case 0:
                source = "start";
                break;
            case 1:
                source = "savedCommand";
                break;
            case 2:
                source = "error";
                break;
            case 3:
                source = "click";
                break;
            case 4:
                source = "push";
                break;
            case 5:
                source = "exit";
                break;
            case 6:
                source = "bbs";
                break;
            case 7:
                source = "dev";
                break;
            case 8:
                source = "fps";
                break;
            case 9:
                source = "event";
                break;
            case 10:
                source = "out_source";
                break;
            // Any code outside 0 to 10, negatives included, yields an empty string rather than
            // null, so callers can use the result without a null check.
            default:
                source = "";
                break;
        }
        return source;
    }
}
