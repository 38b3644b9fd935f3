/*
 * Keeps a per-app record of ad context strings in a dedicated SharedPreferences file, keyed by
 * package name, and matches those records against the installed-app list. saveAdContext writes a
 * pair asynchronously on an IO thread. getAdContext collects the stored contexts of the first few
 * installed apps. isApkExists goes from a context back to its package and checks whether that
 * package is installed. Both lookups fetch the installed-app list from the service handler at call
 * time.
 */
package com.tencent.qqlive.qadutils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.qqlive.qadconfig.adInfo.QAdAppConfig;
import com.tencent.qqlive.qadconfig.common.QAdCommonConfigManager;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.thread.QAdThreadManager;
import com.tencent.qqlive.qadreport.adaction.downloadaction.QAdAppInfo;
import com.tencent.qqlive.qadstorage.base.QAdSharedPreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class QAdRemarktingUtils {

    private static final String TAG = QAdRemarktingUtils.class.getSimpleName();

    public static final int REDICE_MAX_COUNT = 5;
    public static HashMap<String, String> saveH5PageDownloadAdContext = new HashMap<>();
    // SP文件名
    private static final String SPAREMARKTING = "spa_ad_remarkting";
    /**
     * Evaluated once during class initialisation, so the limit comes from the app config present
     * at that moment. REDICE_MAX_COUNT is used only when no config object is available. A
     * configured value of zero or less makes getAdContext return an empty list.
     */
    private static int ad_context_size = redirectNumUnInstallApp();

    private static SharedPreferences getExitPreferences() {
        return QADUtil.getSharedPreferences(SPAREMARKTING);
    }

    private static int redirectNumUnInstallApp() {
        QAdAppConfig qAdAppConfig = QAdCommonConfigManager.shareInstance().getAppConfig();
        if (qAdAppConfig != null) {
            return qAdAppConfig.numUnInstallApp;
        }
        return REDICE_MAX_COUNT;
    }

    public static void saveAdContext(final String packageName, final String adContext) {
        if (packageName == null || adContext == null) {
            return;
        }
        QAdLog.i(TAG, "saveAdContext");
        // The write runs on an IO thread and uses apply, so a getAdContext or isApkExists issued
        // right after this returns may not see the new value yet. A second save for the same
        // package overwrites the earlier context.
        QAdThreadManager.INSTANCE.execIo(new Runnable() {
            @Override
            public void run() {
                QAdLog.i(TAG, "saveAdContext, packageName = " + packageName + ", adContext = " + adContext);
                SharedPreferences sharedPreferences = getExitPreferences();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(packageName, adContext);
                editor.apply();
            }
        });
    }

    public static ArrayList<String> getAdContext() {
        SharedPreferences sharedPreferences = getExitPreferences();
        ArrayList<String> adContextList = new ArrayList<>();
        ArrayList<QAdAppInfo> appInfoArrayList = QADUtilsConfig.getServiceHandler().getInstalledApkList();
        if (!QADUtil.isEmpty(appInfoArrayList)) {
            // The limit bounds how many installed apps are inspected, not how many contexts are
            // found. With a limit of 5 and 12 installed apps, only the first 5 in list order are
            // looked up, so records for later apps are never returned.
            int arrayLength = Math.min(ad_context_size, appInfoArrayList.size());
            for (int i = 0; i < arrayLength; i++) {
                QAdAppInfo qAdAppInfo = appInfoArrayList.get(i);
                if (qAdAppInfo != null) {
                    QAdLog.i(TAG, "getAdContext, current pkgName = " + qAdAppInfo.packageName);
                    // Apps with no stored record yield the empty default and are skipped by the
                    // isEmpty check below.
                    String adContext = sharedPreferences.getString(qAdAppInfo.packageName, "");
                    if (!TextUtils.isEmpty(adContext)) {
                        QAdLog.i(TAG, "adContextList, adContext = " + adContext);
                        adContextList.add(adContext);
                    }
                }
            }
        }
        return adContextList;
    }

    // 判断手机中是否存在该包名的apk，存在则返回true
    public static boolean isApkExists(String adContext) {
        if (adContext == null) {
            QAdLog.i(TAG, "adContext is null");
            return false;
        }
        QAdLog.i(TAG, "isApkExists -- adContext = " + adContext);
        SharedPreferences sharedPreferences = getExitPreferences();
        Map<String, String> map = QAdSharedPreferenceUtil.getAll(sharedPreferences, String.class);
        if (!QADUtil.isEmpty(map)) {
            // SP中以包名为key、adContext为value保存
            for (Map.Entry<String, String> entry : map.entrySet()) {
                QAdLog.i(TAG, "isApkExists -- pkgName = " + entry.getKey());
                // The first entry whose value equals adContext decides the result. If several
                // packages share that context, which one gets checked depends on the map's
                // iteration order.
                if (adContext.equals(entry.getValue())) {
                    return checkApkExitWithPkgName(entry.getKey());
                }
            }
        }
        return false;
    }


    private static boolean checkApkExitWithPkgName(String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        ArrayList<QAdAppInfo> appInfoArrayList = QADUtilsConfig.getServiceHandler().getInstalledApkList();
        if (!QADUtil.isEmpty(appInfoArrayList)) {
            for (QAdAppInfo qAdAppInfo : appInfoArrayList) {
                if (qAdAppInfo != null && pkgName.equals(qAdAppInfo.packageName)) {
                    QAdLog.i(TAG, "checkApkExitWithPkgName -- pkgName = " + pkgName);
                    return true;
                }
            }
        }
        return false;
    }
}
