// Stand-in for the statistics SDK (acstat, not served; its statistics server can't be had): the SDK's settings as
// its service reads them: on/off, debug, app key and channel, the config versions it reports, session timeout,
// the limits on timed pages and on resending a stored event, and the key of the version it hibernates at.
package com.tencent.acstat;

public final class StatConfig {
    public static final String HIBERNATE = "__HIBERNATE__";

    /** A config kind (type) and the version of it the app holds (0 none). */
    public static final class Config {
        public final int type;
        public int version;

        Config(int type) {
            this.type = type;
        }
    }

    public static final Config sdkCfg = new Config(1);
    public static final Config userCfg = new Config(2);
    public static int sessionTimoutMillis = 30000;
    public static int maxParallelTimmingEvents = 1024;
    public static int maxSendCount = 3;

    private static volatile boolean enableStatService = true;
    private static volatile boolean debugEnable;
    private static volatile String appkey;
    private static volatile String channel;

    private StatConfig() {
    }

    public static boolean isEnableStatService() {
        return enableStatService;
    }

    public static void setEnableStatService(boolean enable) {
        enableStatService = enable;
    }

    public static boolean isDebugEnable() {
        return debugEnable;
    }

    public static void setDebugEnable(boolean enable) {
        debugEnable = enable;
    }

    public static void setAppkey(String key) {
        appkey = key;
    }

    public static void setChannel(String value) {
        channel = value;
    }
}
