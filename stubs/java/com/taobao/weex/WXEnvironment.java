// Stand-in for the Weex SDK's environment flags (pre-0.19 API; not served): the debug switches.
package com.taobao.weex;

public class WXEnvironment {
    public static boolean sLogDebug;
    public static boolean sApkDebugable;

    public static void setOpenDebugLog(boolean open) {
        sLogDebug = open;
    }

    public static void setApkDebugable(boolean debugable) {
        sApkDebugable = debugable;
    }
}
