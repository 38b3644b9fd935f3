/*
 * Holds process-wide settings for the ad code in static fields, filled by setData and then read
 * through static getters from anywhere. Until setData runs, each getter returns null, false or 0.
 * setData also passes the channel id to QAdAppConfigManager and initializes QADUtil,
 * SdkDependency, the login manager and the open-id manager with the same application.
 */
package com.tencent.qqlive.qadconfig.util;

import android.app.Application;

import com.tencent.qqlive.ona.protocol.jce.ONAAdFeedImagePoster;
import com.tencent.qqlive.qadcommon.manager.QAdAppConfigManager;
import com.tencent.qqlive.qadcore.productflavors.qqlive.SdkDependency;
import com.tencent.qqlive.qadcore.service.QADServiceHandler;
import com.tencent.qqlive.qadcore.view.AdOpenIdManager;
import com.tencent.qqlive.qadcore.view.QAdLoginManager;

public class QADUtilsConfig {

    // application
    private static Application mApplication;

    // 是否DEBUG模式
    private static boolean sIsDebug;

    // 版本号
    private static int sVersionCode;

    // 版本名
    private static String sVersionName;

    private static QADServiceHandler sQADServiceHandler;

    public static void setData(Application application, boolean isDebug, int versionCode, String versionName, QADServiceHandler serviceHandler,
                               String chid) {
        mApplication = application;
        sIsDebug = isDebug;
        sVersionCode = versionCode;
        sVersionName = versionName;
        sQADServiceHandler = serviceHandler;
        QAdAppConfigManager.getInstance().setChid(chid);
        // The fields are assigned before these init calls, so any of them that reads the getters
        // already sees the new values.
        QADUtil.initParams(application);
        SdkDependency.initParams(application);
        QAdLoginManager.getInstance().init();
        AdOpenIdManager.getInstance().init();
    }

    public static Application getAppContext() {
        return mApplication;
    }

    public static boolean isDebug() {
        return sIsDebug;
    }

    public static int getVersionCode() {
        return sVersionCode;
    }

    public static String getVersionName() {
        return sVersionName;
    }

    public static QADServiceHandler getServiceHandler() {
        return sQADServiceHandler;
    }

    public static String getJcePackageName() {
        // The package is taken from one protocol class; getPackage may return null, in which case
        // an empty string is returned instead of throwing.
        Package pkg = ONAAdFeedImagePoster.class.getPackage();
        return pkg != null ? pkg.getName() : "";
    }
}
