package talvarix.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/** Stand-in (king-card SDK, not served): the active network's type (-1 none), the SIM's carrier ("cm", "cu", "ct", or null), and whether main-thread network use is allowed. */
public final class NetworkHelper {
    @SuppressWarnings("deprecation")
    public static int getNetworkType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info == null || !info.isConnected() ? -1 : info.getType();
    }

    public static String getCarrierCode(Context context) {
        String op = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        switch (DeviceIdUtil.getOperatorType(op + "0")) {
            case 0: return "cm";
            case 1: return "cu";
            case 2: return "ct";
            default: return null;
        }
    }

    /** Whether the platform lets this app use the network on the main thread (only apps targeting before API 11). */
    public static boolean isMainThreadNetworkAllowed(Context context) {
        return context.getApplicationInfo().targetSdkVersion < android.os.Build.VERSION_CODES.HONEYCOMB;
    }
}
