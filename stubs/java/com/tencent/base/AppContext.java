// Stand-in for the WNS SDK base library's AppContext (not in the tree; outside code), written from
// its callers: the process's application, whether it is a debug build, and whether the SDK logs.
// The SDK's own start, which would hand it the application, is missing too, so the application is
// taken from the process.
package com.tencent.base;

import android.app.Application;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class AppContext {
    private AppContext() {
    }

    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static Context getContext() {
        return getApplication();
    }

    public static Context getApplicationContext() {
        return getApplication();
    }

    public static boolean isDebug() {
        Application app = getApplication();
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isLogEnabled() {
        return true;
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    public static Object getSystemService(String name) {
        return getContext().getSystemService(name);
    }

    public static ComponentName startService(Intent intent) {
        return getContext().startService(intent);
    }

    public static boolean stopService(Intent intent) {
        return getContext().stopService(intent);
    }

    public static void sendBroadcast(Intent intent) {
        getContext().sendBroadcast(intent);
    }

    public static boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        return getContext().bindService(intent, connection, flags);
    }

    public static void unbindService(ServiceConnection connection) {
        getContext().unbindService(connection);
    }

    public static Looper getMainLooper() {
        return Looper.getMainLooper();
    }

    public static boolean isMainProcess() {
        Application app = getApplication();
        return app != null && app.getPackageName().equals(Application.getProcessName());
    }

    private static final StatisticBase statistic = new StatisticBase();
    private static final Config config = new Config();
    private static final ExtraHolder extraHolder = new ExtraHolder();
    private static final DialogHelper dialogHelper = new DialogHelper();
    private static final Runtime runtime = new Runtime();

    public static StatisticBase getStatistic() {
        return statistic;
    }

    public static Config getConfig() {
        return config;
    }

    public static ExtraHolder getExtraHolder() {
        return extraHolder;
    }

    public static DialogHelper getDialogHelper() {
        return dialogHelper;
    }

    public static Runtime getRuntime() {
        return runtime;
    }

    /** The host's statistics sink; the host hands none in, so values are dropped. */
    public static class StatisticBase {
        public void reportValue(int value) {
        }

        public void updateValue(int value) {
        }

        public void reportVersion(int platform, String releaseVersion, long version) {
        }

        public void updateVersion(int platform, String releaseVersion, long version) {
        }

        public void flush() {
        }

        public void setUin(String uin) {
        }

        public void report(int key, String name, int value) {
        }
    }

    public static class Config {
        public StatisticBase getStatistic() {
            return statistic;
        }
    }

    /** Extra device values the host adds to the device line. */
    public static class ExtraHolder {
        private final Map<String, String> extras = new HashMap<String, String>();

        public Map<String, String> getExtras() {
            return extras;
        }
    }

    /** The host's dialog for a fault the SDK can't mend; logged here, as no host hands one in. */
    public static class DialogHelper {
        public void showDialog(String title, String message) {
            Log.w("AppContext", title + ": " + message);
        }

        public void report(String message, String extra) {
            Log.w("AppContext", message);
        }
    }

    /** The host's runtime values: the notification icon of the daemon service. */
    public static class Runtime {
        public int getSmallIconResId() {
            return getContext().getApplicationInfo().icon;
        }
    }
}
