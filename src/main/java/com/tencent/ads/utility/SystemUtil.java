package com.tencent.ads.utility;

import android.content.Context;
import android.os.Build;

import com.tencent.adcore.utility.AdCoreSystemUtil;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// The ad SDK's device helpers: those of the ad core (AdCoreSystemUtil) plus the device model.
public class SystemUtil extends AdCoreSystemUtil {
    // The network type sent as "newnettype": the ad core's net status.
    public static String getNewNetType(Context context) {
        return getNetStatus(context);
    }

    public static String getDevice() {
        return Build.MODEL;
    }
}
