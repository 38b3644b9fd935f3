package talvarix.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Stand-in (king-card SDK, not served): the network kind the address cache is kept per: 1 Wi-Fi, else the mobile subtype + 2 (0 none). */
public final class DeviceInfo2 {
    public static int getStackType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return 0;
            }
            return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : info.getSubtype() + 2;
        } catch (Throwable t) {
            return 0;
        }
    }
}
