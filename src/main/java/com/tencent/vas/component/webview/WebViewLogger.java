package com.tencent.vas.component.webview;

/**
 * Level-named log calls of the web view classes; same output as WebViewLog.
 */
public class WebViewLogger {

    public static void debug(String tag, String msg) {
        WebViewLog.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        WebViewLog.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        WebViewLog.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        WebViewLog.e(tag, msg);
    }
}
