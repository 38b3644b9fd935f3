package com.tencent.qqlive.utils;

import android.app.Activity;
import android.os.Build;

public class MultiWindowObserver {
    public static boolean isInMultiWindowMode(Activity activity) {
        return activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode();
    }
}
