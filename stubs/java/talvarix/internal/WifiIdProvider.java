package talvarix.internal;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/** Stand-in (king-card SDK, not served): the id of the Wi-Fi network (its SSID), "" when unknown. */
public final class WifiIdProvider {
    public static String getId() {
        try {
            WifiManager wm = (WifiManager) AppContextHolder.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            return info == null || info.getSSID() == null ? "" : info.getSSID();
        } catch (Throwable t) {
            return "";
        }
    }
}
