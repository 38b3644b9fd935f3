/*
 * Wraps PackageManager lookups and intents that launch, install or open apps. The calling app's
 * own PackageInfo and meta-data Bundle are cached lazily in volatile statics, using double-checked
 * locking around the two-argument overloads that do the actual lookup. Lookups that fail return
 * null or false instead of throwing. A null result is never cached, so the next call looks it up
 * again.
 */
package com.tencent.dorlevel.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class PackageUtil {
    private static final java.lang.String TAG = "PackageUtil";
    /**
     * Cached meta-data of the calling app; callers only ever receive copies.
     */
    private static volatile android.os.Bundle sOwnAppMetaInfo;
    private static volatile android.content.pm.PackageInfo sOwnPackageInfo;
    public static final PackageUtil INSTANCE = new PackageUtil();

    private PackageUtil() {
    }

    public static final PackageInfo getPackageInfo(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The check is repeated inside the lock so that threads racing past the first check don't
        // look the package up twice.
        if (sOwnPackageInfo == null) {
            synchronized (PackageUtil.class) {
                if (sOwnPackageInfo == null) {
                    String packageName = context.getPackageName();
                    Intrinsics.checkExpressionValueIsNotNull(packageName, "context.packageName");
                    sOwnPackageInfo = getPackageInfo(context, packageName);
                }
            }
        }
        return sOwnPackageInfo;
    }

    public static final PackageInfo getPackageInfo(Context context, String packageName) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        try {
            // Flags 0 requests the basic PackageInfo only; a missing package yields null.
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static final Bundle getApplicationMetaInfo(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (sOwnAppMetaInfo == null) {
            synchronized (PackageUtil.class) {
                if (sOwnAppMetaInfo == null) {
                    String packageName = context.getPackageName();
                    Intrinsics.checkExpressionValueIsNotNull(packageName, "context.packageName");
                    sOwnAppMetaInfo = getApplicationMetaInfo(context, packageName);
                }
            }
        }
        // Returning a copy keeps a caller's edits out of the shared cache.
        return sOwnAppMetaInfo != null ? new Bundle(sOwnAppMetaInfo) : null;
    }

    public static final Bundle getApplicationMetaInfo(Context context, String packageName) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        // The context's own ApplicationInfo is used only when it belongs to the requested package.
        ApplicationInfo applicationInfo = packageName.equals(context.getPackageName())
                ? context.getApplicationInfo() : null;
        Bundle metaData = applicationInfo != null ? applicationInfo.metaData : null;
        // Fall back to the package manager when no meta-data is at hand yet
        if (metaData == null || metaData.isEmpty()) {
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                // Any throwable from this lookup is logged, and the method then returns the
                // earlier metaData, which may be null or empty.
                return info != null ? info.metaData : null;
            } catch (Throwable e) {
                LogUtil.INSTANCE.w(TAG, "getApplicationMetaInfo failed.", e);
            }
        }
        return metaData;
    }

    public static final boolean isPackageInstalled(Context context, String packageName) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        // An empty name returns false without querying the package manager.
        if (!TextUtils.isEmpty(packageName)) {
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager.getPackageInfo(packageName, 0) != null) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
        return false;
    }

    public final void openAppByPackageName(Context context, String packageName) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        // If the package has no launch intent, nothing is started.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    public final int getAppVersion(Context context) {
        // Falls back to 1 when the own PackageInfo can't be found.
        int i = 1;
        Intrinsics.checkParameterIsNotNull(context, "context");
        PackageInfo it = getPackageInfo(context);
        if (it != null) {
            i = it.versionCode;
        }
        return i;
    }

    public final void install(Context context, File apk) {
        Intrinsics.checkParameterIsNotNull(apk, "apk");
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setFlags(268435456);
        // With a null context the intent is built but never started.
        if (context != null) {
            Uri uri;
            // On API 24 and later the APK is exposed through FileProvider with this authority;
            // older versions use a plain file URI.
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(context, "com.tencent.dorlevel.fileprovider", apk);
                Intrinsics.checkExpressionValueIsNotNull(uri, "FileProvider.getUriForFi…jigen.fileprovider\", apk)");
                // This extra flag is added only on the FileProvider path.
                intent.addFlags(1);
            } else {
                uri = Uri.fromFile(apk);
                Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.fromFile(apk)");
            }
            // This MIME type marks the data as an Android package archive.
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }

    public final void openApp(Context context, String pkgName) {
        boolean isEmpty = false;
        CharSequence charSequence = pkgName;
        // A null or empty package name makes the method do nothing.
        if (charSequence == null || charSequence.length() == 0) {
            isEmpty = true;
        }
        if (!isEmpty && context != null) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
            // With no launch intent, a VIEW intent built from the package name is started in its
            // place.
            if (intent == null) {
                intent = new Intent("android.intent.action.VIEW");
                intent.setFlags(268435456);
                intent.setData(Uri.parse("market://details?id=" + pkgName));
            }
            context.startActivity(intent);
        }
    }
}
