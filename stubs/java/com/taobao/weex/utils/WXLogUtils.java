// Stand-in for the Weex SDK (pre-0.19 API; not served): the SDK's log output goes to the watcher
// set here.
package com.taobao.weex.utils;

public class WXLogUtils {

    public interface LogWatcher {
        void onLog(String level, String tag, String msg);
    }

    private static LogWatcher logWatcher;

    public static void setLogWatcher(LogWatcher watcher) {
        logWatcher = watcher;
    }
}
