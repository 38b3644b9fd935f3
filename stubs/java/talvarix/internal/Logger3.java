package talvarix.internal;

import android.util.Log;

/** Stand-in (king-card SDK, not served): the SDK's log, to logcat under the tag "talvarix". */
public final class Logger3 {
    private static final String TAG = "talvarix";
    static boolean enabled = true;

    public static void log(String tag, Object msg) {
        if (enabled) Log.d(TAG, tag + ": " + msg);
    }

    public static void logError(String tag, Throwable t) {
        Log.w(TAG, tag, t);
    }

    public static void logError() {
        Log.w(TAG, "error", new Throwable());
    }

    public static void onCaught() {
        logError();
    }

    public static void error() {
        logError();
    }

    public static void logStackTrace() {
        logError();
    }

    public static void recordError() {
        logError();
    }
}
