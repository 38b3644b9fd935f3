/*
 * Launches another app through a VIEW intent on a URL, puts a confirmation dialog in front of the
 * launch, and remembers the user's answer per package in preferences. openApp reads three keys
 * built from the package name: an accepted flag, a cancel count and the last cancel time. Once the
 * flag is set it launches directly. Otherwise it shows a dialog through the configured
 * AdCoreServiceHandler or a plain AlertDialog, and three or more cancels within the configured
 * number of days suppress that dialog. openAppWithDialog shows the dialog without reading or
 * writing that state, and the check methods read the same keys and resolve intents so callers can
 * decide beforehand how an ad item should behave.
 */
package com.tencent.adcore.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.tencent.qqlive.qadcore.data.AdCoreItem;
import com.tencent.adcore.service.AdCoreConfig;
import com.tencent.qqlive.qadcore.service.AppAdCoreConfig;
import com.tencent.adcore.utility.AdCoreUtils;
import com.tencent.adcore.utility.SLog;
import com.tencent.adcore.view.AdCoreServiceHandler;
import com.tencent.caster.lib.StringOptimizer;

public class OpenAppUtil {

    private static final String TAG = OpenAppUtil.class.getSimpleName();
    /**
     * Returns true when the app was launched or a dialog was put up. It returns false when the
     * cancel limit blocks the dialog, when neither a handler nor an Activity is available, or when
     * anything throws first, in which case the error is logged. The listener hears
     * onOpenSuccess(false) for a direct launch, onOpenSuccess(true) after the user confirms,
     * onOpenCancel on refusal and onOpenFailCancelLimit when blocked.
     */
    public static boolean openApp(final Context context, final String url, final String packageName, final String appName,
                                  final OpenAppListener listener) {

        boolean result = false;
        try {
            // The three keys share the prefix "openapp_" plus the package name, so each package
            // has its own accepted flag, cancel counter and cancel timestamp.
            // checkIsAcceptOpenApp, checkIsCancel3Times and checkAppShouldBeOpen rebuild the same
            // keys and must stay in step with these.
            StringBuilder sb = StringOptimizer.obtainStringBuilder().append("openapp_").append(packageName);
            StringOptimizer.recycleStringBuilder(sb);
            final String isAccept = sb.toString();

            sb = StringOptimizer.obtainStringBuilder().append("openapp_").append(packageName).append("_cancel");
            StringOptimizer.recycleStringBuilder(sb);
            final String cancelNum = sb.toString();

            sb = StringOptimizer.obtainStringBuilder().append("openapp_").append(packageName).append("_cancel_time");
            StringOptimizer.recycleStringBuilder(sb);
            final String cancelTime = sb.toString();

            // The flag is stored as the string "true". A missing key or any other stored value
            // counts as not accepted and leads to the dialog path.
            if ("true".equals(AdCoreUtils.getPreference(isAccept, "false"))) {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity;
                // the "_time" extra carries the launch time in milliseconds.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("isOpenApp", true);
                intent.putExtra("_time", System.currentTimeMillis());
                context.startActivity(intent);
                if (listener != null) {
                    listener.onOpenSuccess(false);
                }
            } else {
                long cancelTimes = AdCoreUtils.getPreference(cancelNum, 0L);

                // With no stored cancel time the default is the current time, so delt is about
                // zero. The counter also defaults to zero then, so the limit branch is not
                // entered.
                long delt = System.currentTimeMillis() -
                            AdCoreUtils.getPreference(cancelTime, System.currentTimeMillis());

                int showDays = AdCoreConfig.getInstance().getOpenAppDialogShowDays();
                if (cancelTimes >= 3) {
                    // The 24L makes the product a long, so large day counts do not overflow int.
                    // Example: with showDays 7 the window is 604,800,000 ms. Three cancels, the
                    // last one two days ago, keep the dialog suppressed. If the last one was eight
                    // days ago the counter is reset to zero and the dialog appears again.
                    if (delt < showDays * 24L * 60 * 60 * 1000) {
                        if (listener != null) {
                            listener.onOpenFailCancelLimit();
                        }
                        return false;
                    }
                    AdCoreUtils.putPreference(cancelNum, 0L);
                    cancelTimes = 0;
                }

                // A final copy lets the anonymous listeners capture the count they will increment.
                final long newCancelTimes = cancelTimes;

                // The message quotes the host app's name and appName around the phrase "wants to
                // open".
                sb = StringOptimizer.obtainStringBuilder().append("\"")
                    .append(AdCoreUtils.getAppName(context))
                    .append("\"想要打开\"")
                    .append(appName)
                    .append("\"");
                StringOptimizer.recycleStringBuilder(sb);
                String message = sb.toString();

                // Confirming launches the URL without the "_time" extra, then stores the accepted
                // flag so later calls skip the dialog, then reports onOpenSuccess(true). If
                // startActivity throws, the error is swallowed and the flag stays unset.
                DialogInterface.OnClickListener onOkClickListener = new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        try {
                            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("isOpenApp", true);
                            context.startActivity(intent);
                            AdCoreUtils.putPreference(isAccept, "true");
                            if (listener != null) {
                                listener.onOpenSuccess(true);
                            }
                        } catch (Throwable t) {

                        }
                    }
                };

                // The cancel button and dismissing the dialog both count as a refusal. Each raises
                // the counter from the value read when the dialog was built and stamps the time
                // that starts the suppression window.
                DialogInterface.OnClickListener onCancelClickListener = new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        if (listener != null) {
                            listener.onOpenCancel();
                        }
                        AdCoreUtils.putPreference(cancelNum, newCancelTimes + 1);
                        AdCoreUtils.putPreference(cancelTime, System.currentTimeMillis());
                    }
                };

                DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface arg0) {
                        if (listener != null) {
                            listener.onOpenCancel();
                        }
                        AdCoreUtils.putPreference(cancelNum, newCancelTimes + 1);
                        AdCoreUtils.putPreference(cancelTime, System.currentTimeMillis());
                    }
                };

                // The handler is used only when the configured one is an AdCoreServiceHandler;
                // otherwise it is treated as absent.
                AdCoreServiceHandler adServiceHandler = AppAdCoreConfig.getInstance().getAdServiceHandler() instanceof AdCoreServiceHandler
                    ? (AdCoreServiceHandler) AppAdCoreConfig.getInstance().getAdServiceHandler() : null;

                // activity stays null when context is not an Activity and is passed on as null to
                // showCustomDialog.
                Activity activity = null;
                if (context instanceof Activity) {
                    activity = (Activity)context;
                }
                // With a handler, its custom dialog is preferred and AlertDialog is the fallback
                // when it returns null. Without a handler, AlertDialog needs an Activity; with no
                // Activity the method returns false without calling the listener.
                if (adServiceHandler != null) {
                    final Dialog dialog = adServiceHandler.showCustomDialog(activity, message, "打开", onOkClickListener,
                        "取消",
                        onCancelClickListener, onCancelListener);
                    if (dialog == null) {
                        new AlertDialog.Builder(activity).setMessage(message)
                                                         .setPositiveButton("打开", onOkClickListener)
                                                         .setNegativeButton("取消", onCancelClickListener)
                                                         .setOnCancelListener(onCancelListener)
                                                         .show();
                    }
                } else if (activity != null) {
                    new AlertDialog.Builder(activity).setMessage(message)
                                                     .setPositiveButton("打开", onOkClickListener)
                                                     .setNegativeButton("取消", onCancelClickListener)
                                                     .setOnCancelListener(onCancelListener)
                                                     .show();
                } else {
                    return false;
                }
            }
            // Reached after a direct launch or after a dialog is shown, so true does not mean the
            // user has confirmed.
            result = true;
        } catch (final Throwable t) {
            SLog.e(TAG, "open app failed", t);
        }
        return result;
    }


    /**
     * Shows the open-app dialog without checking the accepted flag or cancel limit, and records
     * nothing on confirm or cancel. Returns the dialog that was shown, or null when neither the
     * handler nor the AlertDialog fallback produced one.
     */
    public static Dialog openAppWithDialog(final Context                     context,
                                           final String                      url,
                                           final String                      appName,
                                           final OpenAppWithDialogListener listener) {

        Dialog dialog = null;
        try {
            StringBuilder messageSb = StringOptimizer.obtainStringBuilder().append("\"")
                .append(AdCoreUtils.getAppName(context))
                .append("\"")
                .append("想要打开")
                .append("\"")
                .append(appName)
                .append("\"");
            StringOptimizer.recycleStringBuilder(messageSb);
            String message = messageSb.toString();

            DialogInterface.OnClickListener onOkClickListener = new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder().append(url)
                        .append("&_time=")
                        .append(System.currentTimeMillis());
                    StringOptimizer.recycleStringBuilder(sb);
                    Uri opneAppUri = Uri.parse(sb.toString());

                    final Intent intent = new Intent(Intent.ACTION_VIEW, opneAppUri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("isOpenApp", true);
                    intent.putExtra("_time", System.currentTimeMillis());
                    // The listener is told of success before startActivity runs, so it is notified
                    // even when the launch then fails and is only logged.
                    if (listener != null) {
                        listener.onOpenSuccess(true);
                    }

                    try {
                        context.startActivity(intent);
                        sb = StringOptimizer.obtainStringBuilder().append("openAppWithDialog success: ")
                            .append(opneAppUri);
                        StringOptimizer.recycleStringBuilder(sb);
                        SLog.d(TAG, sb.toString());
                    } catch (final Throwable t) {
                        SLog.e(TAG, "openAppWithDialog, open app error.", t);
                    }
                }
            };

            DialogInterface.OnClickListener onCancelClickListener = new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    if (listener != null) {
                        listener.onOpenCancel();
                    }
                }
            };

            DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface arg0) {
                    if (listener != null) {
                        listener.onOpenCancel();
                    }
                }
            };

            AdCoreServiceHandler adServiceHandler = AppAdCoreConfig.getInstance().getAdServiceHandler() instanceof AdCoreServiceHandler
                    ? (AdCoreServiceHandler) AppAdCoreConfig.getInstance().getAdServiceHandler() : null;
            Activity activity = null;
            if (context instanceof Activity) {
                activity = (Activity)context;
            }

            if (adServiceHandler != null) {
                dialog = adServiceHandler.showCustomDialog(activity, message, "打开", onOkClickListener,
                    "取消",
                    onCancelClickListener, onCancelListener);
            }

            // The AlertDialog fallback is used when no handler exists or the handler returned
            // null. Only this fallback gets a centred message and refuses to close on outside
            // touches; a handler dialog is returned as the handler set it up. A build failure is
            // logged and leaves dialog null.
            if (dialog == null) {
                try {
                    dialog = new AlertDialog.Builder(activity).setMessage(message)
                        .setPositiveButton("打开", onOkClickListener)
                        .setNegativeButton("取消", onCancelClickListener)
                        .setOnCancelListener(onCancelListener)
                        .show();
                    TextView messageTv = (TextView)dialog.findViewById(android.R.id.message); // 这才是放message的textview
                    if (messageTv != null) {
                        messageTv.setGravity(Gravity.CENTER);
                    }

                    // 广告标准的弹框是不能点背景消失的
                    dialog.setCanceledOnTouchOutside(false);
                } catch (final Throwable t) {
                    SLog.e(TAG, "openAppWithDialog, create dialog error.", t);
                }
            }
        } catch (final Throwable t) {
            SLog.e(TAG, "open app failed", t);
            dialog = null;
        }

        return dialog;
    }

    /**
     * Reads the same accepted flag as openApp, so it is true only after the user has confirmed
     * once for this package.
     */
    public static boolean checkIsAcceptOpenApp(String packageName) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder().append("openapp_").append(packageName);
        StringOptimizer.recycleStringBuilder(sb);
        final String isAccept = sb.toString();

        return "true".equals(AdCoreUtils.getPreference(isAccept, "false"));
    }

    /**
     * Mirrors the limit check in openApp: returns true only when the package is not accepted, the
     * count is at least 3 and the last cancel falls within the configured days. When the window
     * has expired it resets the counter to zero as a side effect, so the next openApp shows the
     * dialog.
     */
    public static boolean checkIsCancel3Times(String packageName) {
        boolean ret = false;
        StringBuilder sb = StringOptimizer.obtainStringBuilder().append("openapp_").append(packageName).append("_cancel");
        StringOptimizer.recycleStringBuilder(sb);
        final String cancelNum = sb.toString();

        sb = StringOptimizer.obtainStringBuilder().append("openapp_").append(packageName).append("_cancel_time");
        StringOptimizer.recycleStringBuilder(sb);
        final String cancelTime = sb.toString();

        if (!checkIsAcceptOpenApp(packageName)) {
            long cancelTimes = AdCoreUtils.getPreference(cancelNum, 0L);

            long delt = System.currentTimeMillis() -
                        AdCoreUtils.getPreference(cancelTime, System.currentTimeMillis());

            int showDays = AdCoreConfig.getInstance().getOpenAppDialogShowDays();
            if (cancelTimes >= 3) {
                if (delt < showDays * 24L * 60 * 60 * 1000) {
                    ret = true;
                } else {
                    AdCoreUtils.putPreference(cancelNum, 0L);
                }
            }
        }
        return ret;
    }

    /**
     * Same key and test as checkIsAcceptOpenApp: true once the user has confirmed for this
     * package.
     */
    public static boolean checkAppShouldBeOpen(String packageName) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder().append("openapp_").append(packageName);
        StringOptimizer.recycleStringBuilder(sb);
        final String isAccept = sb.toString();
        return "true".equals(AdCoreUtils.getPreference(isAccept, "false"));
    }

    /**
     * True only when context is non-null, url is non-empty and not black-listed, and a VIEW intent
     * for it resolves to an activity in exactly packageName.
     */
    public static boolean checkUrlCanBeOpen(final Context context, String url, String packageName) {

        if (context == null || TextUtils.isEmpty(url) || checkIsInBlackList(url)) {
            return false;
        }

        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        return checkIntentCanBeOpen(context, intent, packageName);
    }

    public static boolean checkIsInBlackList(String url) {
        boolean isInBlackList = false;
        String blackList = AdCoreConfig.getInstance().getOpenAppBlackList();

        StringBuilder sb = StringOptimizer.obtainStringBuilder().append("checkUrlCanBeOpen black list: ").append(blackList);
        StringOptimizer.recycleStringBuilder(sb);
        SLog.i(TAG, sb.toString());

        if (!TextUtils.isEmpty(blackList)) {
            try {
                String[] black = blackList.split(",");
                if (black.length > 0) {
                    for (String s : black) {
                        if (url.startsWith(s)) {
                            return true;
                        }
                    }
                }
            } catch (Throwable t) {
                SLog.e(TAG, t);
            }
        }

        return isInBlackList;
    }

    /**
     * Performs the same resolution test as checkUrlCanBeOpen but without the context, empty-URL or
     * blacklist checks.
     */
    public static boolean checkIsInstallApp(final Context context, String scheme, String packageName) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));

        return checkIntentCanBeOpen(context, intent, packageName);
    }

    /**
     * resolveActivity reports which activity would handle the intent. Comparing its package with
     * packageName means a handler from a different app counts as not openable, and a null
     * packageName never matches.
     */
    private static boolean checkIntentCanBeOpen(final Context context, final Intent intent, String packageName) {
        boolean canInstalled = false;
        if (context != null && intent != null) {
            final ComponentName componentName = intent.resolveActivity(context.getPackageManager());
            if (componentName != null && componentName.getPackageName() != null) {
                if (componentName.getPackageName().equals(packageName)) {
                    canInstalled = true;
                }
            }
        }
        return canInstalled;
    }

    /**
     * Adds the cancel-limit callback that only openApp raises. openAppWithDialog takes the
     * narrower interface because it has no limit.
     */
    public interface OpenAppListener extends OpenAppWithDialogListener {

        /**
         * 拉起失败（用户超过限制
         */
        public void onOpenFailCancelLimit();
    }

    public interface OpenAppWithDialogListener {

        /**
         * 拉起成功
         */
        public void onOpenSuccess(boolean dialogShow);

        /**
         * 拉起失败（用户取消
         */
        public void onOpenCancel();
    }

    /**
     * Combines the item's enable flag with checkUrlCanBeOpen on its scheme and package.
     */
    public static boolean isOpenAppEnable(AdCoreItem item, Context context) {
        if (item.isOpenAppEnable()) {
            return checkUrlCanBeOpen(context, item.getOpenAppScheme(), item.getOpenAppPackage());
        }
        return false;
    }

    /**
     * True when opening is enabled but the scheme does not resolve to the item's package. The
     * blacklist is not consulted here.
     */
    public static boolean isOpenAppEnableButNotInstall(AdCoreItem item, Context context) {
        if (item.isOpenAppEnable()) {
            return !checkIsInstallApp(context, item.getOpenAppScheme(), item.getOpenAppPackage());
        }
        return false;
    }

    /**
     * True only when the item can be opened and the user already accepted, which is the case where
     * openApp launches without a dialog.
     */
    public static boolean isShouldOpenApp(AdCoreItem item, Context context) {
        if (isOpenAppEnable(item, context)) {
            return checkAppShouldBeOpen(item.getOpenAppPackage());
        } else {
            return false;
        }
    }

    /**
     * Delegates to checkIsCancel3Times, so it can also reset an expired cancel counter.
     */
    public static boolean isCancel3Times(AdCoreItem item) {
        return checkIsCancel3Times(item.getOpenAppPackage());
    }

    /**
     * True for any non-empty native URL, regardless of the open-app flag.
     */
    public static boolean isOpenNativeUrl(AdCoreItem item) {
        if (TextUtils.isEmpty(item.getNativeUrl())) {
            return false;
        } else {
            return true;
        }
    }

}
