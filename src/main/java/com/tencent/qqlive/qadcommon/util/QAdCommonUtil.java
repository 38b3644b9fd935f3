/*
 * Maps the network label from QAdDeviceUtils.getNetStatus to a numeric offline type, and only when
 * the caller asks for the wifi-offline check.
 */
package com.tencent.qqlive.qadcommon.util;

public class QAdCommonUtil {

    // Offline type: 1 wifi, 2 mobile network, 3 no network, 0 otherwise
    public static int changOfflineType(boolean isWifiOffline) {
        if (isWifiOffline) {
            // Every mobile label, including "wwan" for an unknown subtype, becomes 2. A label
            // outside these cases, or isWifiOffline being false, falls through to 0.
            switch (QAdDeviceUtils.getNetStatus()) {
                case "wifi":
                    return 1;
                case "wwan":
                case "2g":
                case "3g":
                case "4g":
                    return 2;
                case "unavailable":
                    return 3;
                default:
                    break;
            }
        }
        return 0;
    }

}
