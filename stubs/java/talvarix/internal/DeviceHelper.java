package talvarix.internal;

import android.content.Context;
import android.telephony.TelephonyManager;

/** Stand-in (king-card SDK, not served): the device id, when the app may read it (else null). */
public final class DeviceHelper {
    @SuppressWarnings("deprecation")
    public static String getImei(Context context) {
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Throwable t) {
            return null;
        }
    }
}
