package talvarix.internal;

import android.content.Context;

/** Stand-in (king-card SDK, not served): the default IP stack of the device's network, -1 when unknown. */
public final class IpStackPolicy {
    public static int getDefault(Context context) {
        switch (NetworkTypeDetector.detect()) {
            case 2:
                return 3;
            case 3:
                return 1;
            case 4:
                return 4;
            default:
                return -1;
        }
    }
}
