package talvarix.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Stand-in (king-card SDK, not served): the network's IP families: 1 none, 2 IPv6 only, 3 both, 4 IPv4 only. */
public final class NetworkTypeDetector {
    public static int detect() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return 1;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return 1;
            }
        } catch (Throwable t) {
            return 1;
        }
        boolean v4 = false;
        boolean v6 = false;
        try {
            java.util.Enumeration<java.net.NetworkInterface> nis = java.net.NetworkInterface.getNetworkInterfaces();
            while (nis != null && nis.hasMoreElements()) {
                java.net.NetworkInterface ni = nis.nextElement();
                if (ni.isLoopback() || !ni.isUp()) {
                    continue;
                }
                for (java.net.InetAddress a : java.util.Collections.list(ni.getInetAddresses())) {
                    if (a.isLinkLocalAddress()) {
                        continue;
                    }
                    if (a instanceof java.net.Inet6Address) {
                        v6 = true;
                    } else {
                        v4 = true;
                    }
                }
            }
        } catch (Throwable t) {
            return 4;
        }
        return v4 && v6 ? 3 : v6 ? 2 : 4;
    }
}
