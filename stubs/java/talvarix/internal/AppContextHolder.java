package talvarix.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in (king-card SDK, not served): the SDK's context; isLogEnabled is true in the process whose
 * king-card service started the SDK (checks run there; other processes forward them).
 */
public final class AppContextHolder {
    private static Context context;
    private static boolean serviceProcess;

    public static void setContext(Context c) {
        context = c;
        ServiceLocator.register(MessageDispatcher.class, new ServiceFactory() {
            @Override
            public Object create() {
                return new MessageDispatcher();
            }
        });
    }

    public static void initialize() {
        serviceProcess = true;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static boolean isLogEnabled() {
        return serviceProcess;
    }

    public static String getApplyUrl() {
        return "https://portal.example/activity/apply/index.html";
    }

    /** A value the host app gives in its manifest's meta-data, or null. */
    public static String getProperty(String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (Throwable t) {
            return null;
        }
    }

    /** The permission the SDK's in-package broadcasts ask of receivers: none (they are limited to this package). */
    public static String getPermission() {
        return null;
    }

    public static String getConfigValue(String key) {
        return getProperty(key);
    }
}
