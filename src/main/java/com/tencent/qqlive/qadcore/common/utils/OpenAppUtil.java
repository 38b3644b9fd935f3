/*
 * Helpers for opening another app from an ad through a URL scheme: they check whether a scheme
 * maps to an installed app or to a given package, read stored per-package choices, and launch the
 * app directly or after a confirmation dialog. Resolution goes through PackageManager via
 * Intent.resolveActivity. The checks that query installed apps return a negative result first
 * whenever a service handler exists and reports that the user has not agreed to the privacy
 * protocol. The AdCoreItem overloads take the package and scheme from an ad item and combine these
 * checks, and per-package state lives in preferences under keys built from "openapp_" plus the
 * package name.
 */
package com.tencent.qqlive.qadcore.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadconfig.adInfo.QAdAppConfig;
import com.tencent.qqlive.qadconfig.common.QAdCommonConfigManager;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.data.AdCoreItem;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;
import com.tencent.qqlive.qadcore.view.AdCoreServiceHandler;
import com.tencent.qqlive.qadutils.QAdLog;

import java.util.ArrayList;

public class OpenAppUtil {

    private final static String TAG = OpenAppUtil.class.getSimpleName();

    /**
     * 以弹窗形式打开app
     */
    public static Dialog openAppWithDialog(final Context context, final String url,  final String appName,  final boolean isInstall, final OpenAppWithDialogListener listener) {
        // Returns the shown dialog, or null when building it failed; the listener is called from
        // the button and cancel handlers, not from this method.
        Dialog dialog = null;
        try {

            String message = "";
            // The prompt differs only in its lead-in text: installed-just-now versus
            // about-to-leave-the-app, both followed by the quoted app name.
            if(isInstall){
                StringBuilder stringBuilder0 = StringOptimizer.obtainStringBuilder();
                stringBuilder0.append("已安装完成，是否\n打开\"");
                stringBuilder0.append(appName);
                stringBuilder0.append("\"");
                message = stringBuilder0.toString();
                StringOptimizer.recycleStringBuilder(stringBuilder0);

            }else {
                StringBuilder stringBuilder0 = StringOptimizer.obtainStringBuilder();
                stringBuilder0.append("即将离开示例应用\n打开\"");
                stringBuilder0.append(appName);
                stringBuilder0.append("\"");
                message = stringBuilder0.toString();
                StringOptimizer.recycleStringBuilder(stringBuilder0);
            }
            String posMessage = "打开";
            String negMessage = "取消";


            final DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // onOpenConfirm fires before any launch attempt.
                    if (listener != null) {
                        listener.onOpenConfirm();
                    }
                    try {
                        // The scheme intent is started only when the guardian-mode check returns
                        // false; when it returns true, neither onOpenFinish callback is made.
                        boolean openAppResult = QAdGuardianUtil.checkGuardianModeInAppLaunch("", url, true);
                        if (!openAppResult) {
                            Intent schemeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an
                            // Activity, and starting an activity from a non-Activity context
                            // requires it.
                            schemeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            schemeIntent.putExtra("isOpenApp", true);
                            context.startActivity(schemeIntent);

                            if (listener != null) {
                                listener.onOpenFinish(true);
                            }
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            listener.onOpenFinish(false);
                        }
                    }
                }
            };
            // The negative button and a dialog cancel both report onOpenCancel, so the listener
            // cannot tell them apart.
            final DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(listener != null) {
                        listener.onOpenCancel();
                    }
                }
            };
            final DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (listener != null) {
                        listener.onOpenCancel();
                    }
                }
            };
            // activity stays null when context is not an Activity, and that null is what reaches
            // the service handler and AlertDialog.Builder.
            Activity activity = null;
            AdCoreServiceHandler service = QADUtilsConfig.getServiceHandler();
            if (context instanceof Activity){
                activity = (Activity) context;
            }
            if (service != null){
                 dialog =  service.showCustomDialog(activity, message, posMessage, onClickListener, negMessage, dismissListener, cancelListener);
            }
            // The default AlertDialog is built when there is no service handler or the handler
            // returned no dialog; any throw while building it is caught and logged, so dialog
            // stays null.
            if (dialog == null){
                //若弹窗未进行处理,采用原有的弹出样式,这里是原有的弹窗样式
                try {
                    dialog = new AlertDialog.Builder(activity).setMessage(message)
                            .setPositiveButton(posMessage, onClickListener)
                            .setNegativeButton(negMessage, dismissListener)
                            .setOnCancelListener(cancelListener).show();
                    // Centres the message text; the cast result is only used if the lookup found a
                    // TextView.
                    TextView tView = (TextView) dialog.findViewById(android.R.id.message);
                    if (tView instanceof TextView) {
                        tView.setGravity(Gravity.CENTER);
                    }
                    // Taps outside the dialog do not dismiss it, but the back key still cancels it
                    // through cancelListener.
                    dialog.setCanceledOnTouchOutside(false);
                } catch (Throwable e){
                    StringBuilder stringBuilder0 = StringOptimizer.obtainStringBuilder();
                    stringBuilder0.append("openAppWithDialog, create dialog error.");
                    stringBuilder0.append(e.getMessage());
                    QAdLog.e(TAG, stringBuilder0.toString());
                    StringOptimizer.recycleStringBuilder(stringBuilder0);
                }
            }


        } catch (Throwable t) {
            StringBuilder stringBuilder0 = StringOptimizer.obtainStringBuilder();
            stringBuilder0.append("open app failed");
            stringBuilder0.append(t.getMessage());
            QAdLog.e(TAG, stringBuilder0.toString());
            StringOptimizer.recycleStringBuilder(stringBuilder0);
            // Any failure while preparing or showing the dialog makes the method return null.
            dialog = null;
        }
        return dialog;
    }

    /**
     * 跳转到第三方app
     */
    public static boolean openSchemeUrl(Context context, String url) {
        // Returns true as soon as startActivity does not throw; an empty url or any exception,
        // such as no app handling the scheme, gives false.
        if (!TextUtils.isEmpty(url)) {
            try {
                Intent schemeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                schemeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                schemeIntent.putExtra("isOpenApp", true);
                context.startActivity(schemeIntent);
                return true;
            } catch (Exception ex) {
                return false;
            }
        } else {
            return false;
        }
    }

    public static boolean checkIsAcceptOpenApp(String packageName) {
        StringBuilder stringBuilder0 = StringOptimizer.obtainStringBuilder();
        stringBuilder0.append("openapp_");
        stringBuilder0.append(packageName);
        // A missing preference falls back to "false", so only a stored "true" counts as accepted.
        String acceptOpen = AdCoreUtils.getPreference(stringBuilder0.toString(), "false");
        StringOptimizer.recycleStringBuilder(stringBuilder0);
        return "true".equals(acceptOpen);
    }

    /**
     * Returns true while the stored cancel count is at least 3 and the last cancel is under a week
     * old. For example, count 3 and last cancel 2 days ago gives true, while 8 days ago resets the
     * count to 0 and gives false. A package whose opening is accepted is never blocked.
     */
    public static boolean checkIsCancel3Times(String packageName) {

        StringBuilder stringBuilder0 = StringOptimizer.obtainStringBuilder();
        stringBuilder0.append("openapp_");
        stringBuilder0.append(packageName);
        stringBuilder0.append("_cancel");
        String cancelPrefix = stringBuilder0.toString();
        StringOptimizer.recycleStringBuilder(stringBuilder0);

        StringBuilder stringBuilder1 = StringOptimizer.obtainStringBuilder();
        stringBuilder1.append("openapp_");
        stringBuilder1.append(packageName);
        stringBuilder1.append("_cancel_time");
        String cancelPrefixTime = stringBuilder1.toString();
        StringOptimizer.recycleStringBuilder(stringBuilder1);
        if (checkIsAcceptOpenApp(packageName)) {
            return false;
        } else {
            long time = AdCoreUtils.getPreference(cancelPrefix, 0L);
            // When no cancel time is stored, the current time is used, so a count of 3 or more
            // with no time counts as recent.
            long lastTime = AdCoreUtils.getPreference(cancelPrefixTime, System.currentTimeMillis());
            if (time < 3L) {
                return false;
            } else {
                //3次过期为一个星期
                if (System.currentTimeMillis() - lastTime < 60 * 60 * 24 * 7 * 1000L) {
                    return true;
                } else {
                    AdCoreUtils.putPreference(cancelPrefix, 0L);
                    return false;
                }
            }
        }
    }

    public static boolean checkAppShouldBeOpen(String pkg) {
        StringBuilder stringBuilder0 = StringOptimizer.obtainStringBuilder();
        stringBuilder0.append("openapp_");
        stringBuilder0.append(pkg);
        // Reads the same "openapp_" key as checkIsAcceptOpenApp, so both methods give the same
        // answer for one package.
        String isShouldOpen = AdCoreUtils.getPreference(stringBuilder0.toString(), "false");
        StringOptimizer.recycleStringBuilder(stringBuilder0);
        return "true".equals(isShouldOpen);
    }

    public static boolean checkIsInBlackList(String url) {
        boolean isInBlackList = false;
        StringBuilder stringBuilder0 = StringOptimizer.obtainStringBuilder();
        stringBuilder0.append("checkUrlCanBeOpen black list: ");
        stringBuilder0.append("");
        QAdLog.i(TAG, stringBuilder0.toString());
        StringOptimizer.recycleStringBuilder(stringBuilder0);
        if (!TextUtils.isEmpty("")) {
            try {
                String[] listUrls = "".split(",");
                if(listUrls.length > 0){
                    for (String s:listUrls) {
                        if(url.startsWith(s)){
                            return true;
                        }
                    }
                }
            } catch (Throwable throwable) {
                QAdLog.e(TAG, throwable);
            }
        }

        return isInBlackList;
    }

    public static boolean checkUrlCanBeOpen(Context context, String url,  String pkg) {
        // A null context, an empty url or a blacklisted url gives false before any package lookup.
        if (context == null || TextUtils.isEmpty(url) || checkIsInBlackList(url)) {
            return false;
        }
        final Intent schemeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        return checkIntentCanBeOpen(context, schemeIntent, pkg);
    }

    //检测url是不是能够打开对应的app， 不进行黑名单的判断
    public static boolean checkIsInstallApp(Context context, String url,  String pkg) {
        final Intent schemeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        return checkIntentCanBeOpen(context, schemeIntent, pkg);
    }

    /**
     * True only when the app that would handle the intent belongs exactly to pkg; a null pkg, no
     * resolving app or a different package all give false.
     */
    public static boolean checkIntentCanBeOpen(Context context, Intent schemeIntent, String pkg) {
        // With no service handler the privacy check is skipped entirely; with one, the user's lack
        // of agreement blocks the lookup.
        if (QADUtilsConfig.getServiceHandler() != null
                && !QADUtilsConfig.getServiceHandler().isUserAgreedPrivateProtocol()) {
            return false;
        }
        if (context == null || schemeIntent == null) {
            return false;
        }
        final ComponentName componentName = schemeIntent.resolveActivity(context.getPackageManager());
        if (componentName != null && componentName.getPackageName() != null && componentName.getPackageName().equals(pkg)) {
            return true;
        }
        return false;
    }

    public static boolean isAppInstall(Context context,String url){
        boolean isInstall = false;
        if (QADUtilsConfig.getServiceHandler() != null
                && !QADUtilsConfig.getServiceHandler().isUserAgreedPrivateProtocol()) {
            return false;
        }

        if (context == null || url == null){
            return false;
        }
        final Intent schemeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        final ComponentName componentName = schemeIntent.resolveActivity(context.getPackageManager());
        // Unlike checkIntentCanBeOpen, any resolving package counts, whatever its name.
        if(componentName != null && !TextUtils.isEmpty(componentName.getPackageName())) {
            isInstall = true;
        }
        return isInstall;
    }

    public static String getAppNameFromUrl(Context context, String url){
        String appName = "";
        if (QADUtilsConfig.getServiceHandler() != null
                && !QADUtilsConfig.getServiceHandler().isUserAgreedPrivateProtocol()) {
            return "";
        }
        if (context == null || url == null){
            return appName;
        }
        final Intent schemeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        PackageManager pm = context.getPackageManager();
        final ComponentName componentName = schemeIntent.resolveActivity(pm);
        if (componentName != null) {
            try {
                // The label comes from the application that owns the resolved component; if that
                // package cannot be found, the name stays empty.
                appName = pm.getApplicationLabel(pm.getApplicationInfo(componentName.getPackageName(), 0)).toString();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return appName;
    }

    public static String generateAppNameWithUrl(Context context, String appName, String url){
        String generateAppName = appName;
        // The lookup runs only when no name was given, so a non-empty appName is returned
        // unchanged.
        if (TextUtils.isEmpty(appName)){
            generateAppName = getAppNameFromUrl(context, url);
        }
        return generateAppName;
    }


    public static boolean isOpenAppEnable(AdCoreItem item, Context context) {

        String openPackage = item.getOpenAppPackage();
        String uri = item.getOpenAppScheme();
        // The item's own flag is checked first, and then its scheme must resolve to the declared
        // package.
        return item.isOpenAppEnable() && checkUrlCanBeOpen(context, uri, openPackage);
    }

    public static boolean isOpenAppEnableButNotInstall(AdCoreItem item, Context context) {
        String openPackage = item.getOpenAppPackage();
        String uri = item.getOpenAppScheme();

        // This is also true when the scheme resolves to a different package, or when the privacy
        // check blocks the lookup, since both make checkIsInstallApp false.
        return item.isOpenAppEnable() && !checkIsInstallApp(context, uri, openPackage);
    }

    public static boolean isShouldOpenApp(AdCoreItem item, Context context) {
        if(!isOpenAppEnable(item, context)) {
            return false;
        }

        String openPackage = item.getOpenAppPackage();
        // Needs both an openable app and a stored "true" for the package.
        return checkAppShouldBeOpen(openPackage);
    }

    public static boolean isCancel3Times(AdCoreItem item) {

        String openPackage = item.getOpenAppPackage();
        return checkIsCancel3Times(openPackage);
    }

    public static boolean isOpenNativeUrl(AdCoreItem item) {
        return !TextUtils.isEmpty(item.getNativeUrl());
    }

    /**
     * 判断当前链接是否属于原生应用白名单中的
     */
    public static boolean checkAppConformWhiteList(String url) {
        boolean isInWhiteList = false;
        QAdLog.i(TAG, "checkAppConformWhiteList --> url = " + url);

        QAdAppConfig curAppConfig = QAdCommonConfigManager.shareInstance().getAppConfig();
        if (null != curAppConfig) {
            ArrayList<String> whiteList = curAppConfig.appJumpNativeAppConformWhiteList;
            // Matching is by url prefix against each list entry in order; a missing config or an
            // empty list gives false.
            if (null != whiteList && 0 != whiteList.size()) {
                for (int index = 0; index < whiteList.size(); index++) {
                    String item = whiteList.get(index);
                    if (url.startsWith(item)) {
                        QAdLog.i(TAG, "checkAppConformWhiteList --> match white list, item = " + item + " , url = " + url);
                        return true;
                    }
                }
                QAdLog.i(TAG, "checkAppConformWhiteList --> do not match white list, white list = " + whiteList + " , url = " + url);
            } else {
                QAdLog.i(TAG, "checkAppConformWhiteList --> white list is empty. url = " + url);
            }
        }
        return isInWhiteList;
    }

    /**
     * Callback order for the dialog: onOpenConfirm on the positive button, then onOpenFinish(true)
     * after a launch or onOpenFinish(false) on an exception; onOpenCancel on the negative button
     * or a cancel.
     */
    public interface OpenAppWithDialogListener {
        void onOpenFinish(boolean isOpenSuccess);

        void onOpenConfirm();

        void onOpenCancel();
    }
}
