// Stand-in for the vendor's update SDK (not served): its log, written to the platform log.
package com.huawei.updatesdk.sdk.common.log.core.impl;

import android.util.Log;

public final class Logger2 {
    private Logger2() {
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
