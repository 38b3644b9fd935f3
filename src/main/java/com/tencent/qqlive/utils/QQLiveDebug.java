package com.tencent.qqlive.utils;

import android.content.pm.ApplicationInfo;

public class QQLiveDebug {
    /**
     * True when the app is built debuggable.
     */
    public static boolean isDebug() {
        return UtilsConfig.getAppContext() != null
                && (UtilsConfig.getAppContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
