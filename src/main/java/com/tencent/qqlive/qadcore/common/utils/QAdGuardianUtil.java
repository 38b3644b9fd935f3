/*
 * Blocks opening, downloading and installing other apps while teen guardian mode is on, and
 * reports each blocked attempt as a user event. Each check asks the service handler from
 * QADUtilsConfig whether guardian mode is on for one action type: OPEN_APP, DOWNLOAD_APP or
 * INSTALL_APP. For ad-triggered calls, the app config's teensModeEnable flag must also be set, so
 * a null config or a false flag lets ads through. Blocked calls usually show a long toast and send
 * a report through QAdMTAReportUtils, then return a blocked result (1, false or true, depending on
 * the method) that the caller must honour. Missing package names are resolved from an APK path or
 * a URL, unless the service handler reports that the user has not agreed to the privacy protocol.
 */
package com.tencent.qqlive.qadcore.common.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.qqlive.qadconfig.adInfo.QAdAppConfig;
import com.tencent.qqlive.qadconfig.common.QAdCommonConfigManager;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.service.IQueryApkDownloadInfo;
import com.tencent.qqlive.qadreport.adaction.baseaction.VideoReportInfo;
import com.tencent.qqlive.qadreport.advrreport.QAdVrReport;
import com.tencent.qqlive.qadreport.advrreport.VRReportDefine;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.toast.ToastUtil;
import com.tencent.qqlive.utils.AppUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

public class QAdGuardianUtil {

    private static final String TAG = "QAdGuardianUtil";

    public static final int Normal = 0;
    public static final int TeenGuaridan = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface CHECK_GUARDIAN_MODE_TYPE {
    }

    public static final boolean FLAG_NEED_REPORT = true;
    public static final boolean FLAG_DONT_NEED_REPORT = false;

    /**
     * Action types handed to isGuardianModeWithType: launching and scheme checks use OPEN_APP,
     * download checks use DOWNLOAD_APP and install checks use INSTALL_APP.
     */
    public static final int DOWNLOAD_APP = 1;
    public static final int INSTALL_APP = 2;
    public static final int OPEN_APP = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface GUARDIAN_MODE_TYPE {

    }

    /**
     * 判断广告配置是否开启青少年模式
     */
    private static boolean isAdGuardianModeEnable() {
        QAdAppConfig qAdAppConfig =  QAdCommonConfigManager.shareInstance().getAppConfig();
        // A missing app config counts as disabled, so every ad-only check then lets the action
        // through.
        return qAdAppConfig != null && qAdAppConfig.teensModeEnable;
    }

    public static boolean isAdTest = false;

    /**
     * Shared callback for the download-state query in checkGuardianModeInAppDownloadNoAd; it only
     * chooses which toast and report to issue, because that method has already returned true to
     * its caller.
     */
    private static IQueryApkDownloadInfo mIQueryApkDownloadInfo = new IQueryApkDownloadInfo() {
        @Override
        public void onGetApkDownloadInfo(String downloadUrl, String packageName, int status, float progress, String savePath) {
            // Statuses 6 and 4 get the install message and the install report; every other status
            // gets the download message and the download report.
            if(status == 6 || status == 4) {
                ToastUtil.showToastLong("青少年守护模式不支持安装其他App");
                QAdGuardianUtil.reportGuardianInstallMTAEvent(packageName);
            } else {
                ToastUtil.showToastLong("青少年守护模式不支持下载其他App");
                QAdGuardianUtil.reportGuardianDownloadMTAEvent(packageName);
            }
        }
    };

    /**
     * 如果是守护模式，Toast提示并返回1，否则返回AppUtils.launchAPP的结果.
     * @param context，使用Application的context即可，pkg不为空
     * @param pkg
     * @return 1代表是守护模式，否则为AppUtils.launchAPP的结果
     */
    public static int launchAPP(Context context, String pkg) {
        // Blocking needs both the ad config flag and the handler's OPEN_APP answer; the report
        // gets an empty URL because only the package is known here.
        if(isAdGuardianModeEnable() && QADUtilsConfig.getServiceHandler().isGuardianModeWithType(OPEN_APP)) {
            ToastUtil.showToastLong("青少年守护模式不支持打开其他App");
            reportGuardianLaunchMTAEvent(pkg, "");
            return 1;
        }
        return AppUtils.launchAPP(context,pkg);
    }

    /**
     * 同launchAPP(Context, String)，非守护模式时额外上报打开App的VR事件.
     * @param context，使用Application的context即可，pkg不为空
     * @param pkg
     * @return 1代表是守护模式，否则为AppUtils.launchAPP的结果
     */
    public static int launchAPP(Context context, String pkg, VideoReportInfo vrReportInfo,  @VRReportDefine.SCENE_TYPE int sceneType) {
        // Delegates to the two-argument form, so a blocked launch has already shown its toast and
        // sent its report before the VR check below.
        int result = launchAPP(context, pkg);

        // A result of 1 skips the VR report, whether it came from the guardian block or from
        // AppUtils; any other result is reported with a flag that is true only for 0, so for
        // example 2 is reported with false.
        if(vrReportInfo != null && result != 1) {
            boolean reportFlag = result == 0;
            QAdVrReport.reportOpenAppVrEvent(vrReportInfo, reportFlag, pkg, 0);
        }

        return result;
    }

    public static boolean isTuringDIDSDKEnable() {
        // Reads the turingDIDSDKEnable switch from the same app config as the guardian flag; a
        // null config yields false.
        QAdAppConfig qAdAppConfig =  QAdCommonConfigManager.shareInstance().getAppConfig();
        return qAdAppConfig != null && qAdAppConfig.turingDIDSDKEnable;
    }

    /**
     * 如果是守护模式返回false，否则返回OpenAppUtil.openSchemeUrl的结果.
     * @param context，使用Application的context即可
     * @param url，scheme url
     * @return false代表是守护模式或打开失败，true代表打开成功
     */
    public static boolean openSchemeUrl(Context context, String url) {
        // Passes needToast false, so a blocked open returns false with neither a toast nor a
        // report.
        return openSchemeUrl(context, url, false);
    }

    /**
     * 如果是守护模式，按需Toast提示并返回false，否则返回OpenAppUtil.openSchemeUrl的结果.
     * @param context，使用Application的context即可
     * @param url，scheme url
     * @param needToast,如果是青少年，是否需要toast提示
     * @return false代表是守护模式或打开失败，true代表打开成功
     */
    public static boolean openSchemeUrl(Context context, String url, boolean needToast) {

        if(isAdGuardianModeEnable() && QADUtilsConfig.getServiceHandler().isGuardianModeWithType(OPEN_APP)) {
            // The report is tied to the toast, so a silent block sends no launch event; the
            // package is left empty so that reportGuardianLaunchMTAEvent resolves it from the URL.
            if(needToast) {
                ToastUtil.showToastLong("青少年守护模式不支持打开其他App");
                reportGuardianLaunchMTAEvent("", url);
            }
            return false;
        } else {
            return OpenAppUtil.openSchemeUrl(context,  url);
        }
    }


    /**
     * Unlike the public checks, this ignores the ad config flag and asks the handler directly; the
     * callers decide whether the ad flag also applies.
     */
    private static boolean checkGuardianModeInAppLaunchNoAd(String packageName, String url) {
        if(QADUtilsConfig.getServiceHandler().isGuardianModeWithType(OPEN_APP)) {
            ToastUtil.showToastLong("青少年守护模式不支持打开其他App");
            reportGuardianLaunchMTAEvent(packageName, url);
            return true;
        }
        return false;
    }

    /**
     * 如果是守护模式，Toast提示并返回true，否则返回false
     * @param packageName
     * @return true代表是守护模式，并进行了诸如Toast提示等操作，false代表不是守护模式或者不阻断
     */
    public static boolean checkGuardianModeInAppLaunch(String packageName, String url, boolean isAd) {
        // For ads, both switches must be on; a non-ad launch still blocks whenever the handler
        // reports OPEN_APP guardian mode, even with teensModeEnable off.
        if (isAd) {
            if (isAdGuardianModeEnable()) {
                return checkGuardianModeInAppLaunchNoAd(packageName, url);
            } else {
                return false;
            }
        }
        return checkGuardianModeInAppLaunchNoAd(packageName, url);
    }

    /**
     * Uses the same ad and non-ad split as checkGuardianModeInAppLaunch, applied to downloads;
     * true means the caller must not start the download.
     */
    public static boolean checkGuardianModeInAppDownload(String packageName, String url, boolean isAd) {
        if (isAd) {
            if (isAdGuardianModeEnable()) {
                return checkGuardianModeInAppDownloadNoAd(packageName, url);
            } else {
                return false;
            }
        }
        return checkGuardianModeInAppDownloadNoAd(packageName, url);
    }

    /**
     * 如果是守护模式，提示并返回true，否则返回false
     * @param pkg 待下载的包名
     * @return true代表是守护模式，并进行了诸如Toast提示等操作，false代表不是守护模式或者不阻断
     */
    private static boolean checkGuardianModeInAppDownloadNoAd(String pkg, String url) {
        // The host app's own package is never blocked; a null pkg simply fails equals and falls
        // through to the guardian check.
        if(QADUtilsConfig.getAppContext().getPackageName().equals(pkg)) {
            return false;
        } else if(QADUtilsConfig.getServiceHandler().isGuardianModeWithType(DOWNLOAD_APP)) {
            // With both a URL and a package, the handler is asked for the download state and the
            // callback chooses the wording later; otherwise the download message is shown at once.
            // Either way, true is returned immediately.
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(pkg)) {
                QADUtilsConfig.getServiceHandler().queryApkDownload(url, pkg, 0, mIQueryApkDownloadInfo);
            } else {
                ToastUtil.showToastLong("青少年守护模式不支持下载其他App");
                reportGuardianDownloadMTAEvent(pkg);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 如果是守护模式，Toast提示并返回true，否则返回false
     * @param apkFilePath 待安装的apk文件路径
     * @return true代表是守护模式，并进行了诸如Toast提示等操作，false代表不是守护模式或者不阻断
     */
    public static boolean checkGuardianModeInAppInstall(String apkFilePath, boolean isAd) {
        if (isAd) {
            if (isAdGuardianModeEnable()) {
                return checkGuardianModeInAppInstallNoAd(apkFilePath);
            } else {
                return false;
            }
        }
        return checkGuardianModeInAppInstallNoAd(apkFilePath);
    }

    private static boolean checkGuardianModeInAppInstallNoAd(String apkFilePath) {
        // An unparsable path, or a user who has not agreed to the privacy protocol, yields an
        // empty name that never matches the host package, so the guardian check still runs.
        final String pkg = getPackageNameFromPath(QADUtilsConfig.getAppContext(), apkFilePath);
        if(QADUtilsConfig.getAppContext().getPackageName().equals(pkg)) {
            return false;
        } else if(QADUtilsConfig.getServiceHandler().isGuardianModeWithType(INSTALL_APP)) {
            ToastUtil.showToastLong("青少年守护模式不支持安装其他App");
            reportGuardianInstallMTAEvent(pkg);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断指定类型的守护模式是否开启
     */
    public static boolean isGuardianMode(int type) {
        // Logs only when the mode is on; unlike the launch and download checks, it shows no toast
        // and sends no report.
        if(QADUtilsConfig.getServiceHandler().isGuardianModeWithType(type)) {
            QAdLog.i(TAG,"isGuardianMode, type = " + type);
            return true;
        }
        return false;
    }

    public static void reportGuardianLaunchMTAEvent(String pkg, String url) {
        HashMap<String, String> properties = new HashMap<>();

        // Only a missing package is filled in from the URL; both keys are always put, so an empty
        // or null value is still sent.
        if (TextUtils.isEmpty(pkg) && !TextUtils.isEmpty(url)) {
            pkg = getPackageNameFromUrl(QADUtilsConfig.getAppContext(), url);
        }

        properties.put("packageName", pkg);
        properties.put("schemeUrl", url);
        QAdMTAReportUtils.reportUserEvent("kTeenGuardianLaunchAppEventName", properties);
    }

    private static void reportGuardianDownloadMTAEvent(String pkg) {
        HashMap<String, String> properties = new HashMap<>();
        properties.put("packageName", pkg);
        QAdMTAReportUtils.reportUserEvent("kTeenGuardianDownloadAppEventName", properties);
    }

    private static void reportGuardianInstallMTAEvent(String pkg) {
        HashMap<String, String> properties = new HashMap<>();
        properties.put("packageName", pkg);
        QAdMTAReportUtils.reportUserEvent("kTeenGuardianInstallAppEventName", properties);
    }

    public static void reportGuardianUpdateSplashAdPreload(int open) {
        HashMap<String, String> properties = new HashMap<String, String>();
        // The int is sent as its decimal string, so 1 becomes "1".
        properties.put("teenGuardianOpen", String.valueOf(open));
        QAdMTAReportUtils.reportUserEvent("kTeenGuardianUpdateSplashAdPreload", properties);
    }

    private static String getPackageNameFromPath(Context context, String filePath) {
        // A null service handler skips this privacy gate and resolution proceeds; only an explicit
        // non-agreement returns empty.
        if(QADUtilsConfig.getServiceHandler() != null && !QADUtilsConfig.getServiceHandler().isUserAgreedPrivateProtocol()) {
            return "";
        }
        if (context != null && !TextUtils.isEmpty(filePath)) {
            try {
                // Parses the archive file on disk; any exception, or a file that does not parse,
                // ends in the empty string below.
                PackageInfo pi = context.getPackageManager().getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
                if (pi != null) return pi.packageName;
            } catch (Exception e) {
            }
        }

        return "";
    }

    private static String getPackageNameFromUrl(Context context, String filePath) {
        // Uses the same privacy gate as getPackageNameFromPath.
        if(QADUtilsConfig.getServiceHandler() != null && !QADUtilsConfig.getServiceHandler().isUserAgreedPrivateProtocol()) {
            return "";
        }
        String packageName = "";
        if (context != null && filePath != null) {
            // Despite the parameter name, the value is parsed as a URI and resolved to the
            // activity that would handle ACTION_VIEW; if no activity handles it, the result stays
            // empty.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(filePath));
            ComponentName componentName = intent.resolveActivity(context.getPackageManager());
            if (componentName != null) {
                try {
                    packageName = componentName.getPackageName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return packageName;
    }

}
