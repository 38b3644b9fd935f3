// Stand-in for the download SDK's network core (not in the tree): the kind of device the reports name
// (1 phone, 2 tablet by screen size).
package com.tencent.network.core.device;

import android.content.res.Configuration;

import com.tencent.base.AppContext;

public final class DeviceInfoHelper {
    private DeviceInfoHelper() {
    }

    public static int getDeviceType() {
        int size = AppContext.getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 2 : 1;
    }
}
