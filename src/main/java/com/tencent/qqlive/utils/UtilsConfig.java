package com.tencent.qqlive.utils;

import android.app.Application;
import android.content.pm.PackageInfo;

/**
 * Context and version of the app for the utils package. The context is the running Application.
 */
public class UtilsConfig {
    private static boolean sIsUserArgeePrivateProtocol = false;

    public static Application getAppContext() {
        return AndroidUtils.getCurrentApplication();
    }

    public static boolean isIsUserArgeePrivateProtocol() {
        return sIsUserArgeePrivateProtocol;
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo() {
        try {
            Application app = getAppContext();
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (Throwable e) {
            return null;
        }
    }
}
