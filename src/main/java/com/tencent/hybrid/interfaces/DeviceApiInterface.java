package com.tencent.hybrid.interfaces;

import android.content.Context;

/**
 * Interface is used for getting device information.
 */
public interface DeviceApiInterface {

    /**
     * get IMEI for device.
     *
     * @return String
     */
    String getIMEI(Context context);

    /**
     * get IMSI for device.
     *
     * @return String
     */
    String getIMSI(Context context);
}
