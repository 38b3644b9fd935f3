package talvarix.internal;

import android.content.Context;

/** Stand-in (king-card SDK, not served): the host app's version code and channel (manifest meta-data "CHANNEL", else 0). */
public final class CacheKeyBuilder {
    public static int getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Throwable t) {
            return 0;
        }
    }

    public static int getChannel(Context context) {
        try {
            return Integer.parseInt(AppContextHolder.getProperty("CHANNEL"));
        } catch (Throwable t) {
            return 0;
        }
    }
}
