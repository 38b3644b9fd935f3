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
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0@\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0004\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fJ\u0012\u0010\r\u001a\u0004\u0018\u00010\u00062\u0006\u0010\u000b\u001a\u00020\fH\u0007J\u001a\u0010\r\u001a\u0004\u0018\u00010\u00062\u0006\u0010\u000b\u001a\u00020\f2\u0006\u0010\u000e\u001a\u00020\u0004H\u0007J\u0012\u0010\u000f\u001a\u0004\u0018\u00010\b2\u0006\u0010\u000b\u001a\u00020\fH\u0007J\u001a\u0010\u000f\u001a\u0004\u0018\u00010\b2\u0006\u0010\u000b\u001a\u00020\f2\u0006\u0010\u000e\u001a\u00020\u0004H\u0007J\u0018\u0010\u0010\u001a\u00020\u00112\b\u0010\u000b\u001a\u0004\u0018\u00010\f2\u0006\u0010\u0012\u001a\u00020\u0013J\u0018\u0010\u0014\u001a\u00020\u00152\u0006\u0010\u000b\u001a\u00020\f2\u0006\u0010\u000e\u001a\u00020\u0004H\u0007J\u001a\u0010\u0016\u001a\u00020\u00112\b\u0010\u000b\u001a\u0004\u0018\u00010\f2\b\u0010\u0017\u001a\u0004\u0018\u00010\u0004J\u0016\u0010\u0018\u001a\u00020\u00112\u0006\u0010\u000b\u001a\u00020\f2\u0006\u0010\u000e\u001a\u00020\u0004R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0019", d2 = {"Lcom/tencent/dorlevel/utils/PackageUtil;",
        "", "()V", "TAG", "", "sOwnAppMetaInfo", "Landroid/os/Bundle;", "sOwnPackageInfo",
        "Landroid/content/pm/PackageInfo;", "getAppVersion", "", "context", "Landroid/content/Context;",
        "getApplicationMetaInfo", "packageName", "getPackageInfo", "install", "", "apk", "Ljava/io/File;",
        "isPackageInstalled", "", "openApp", "pkgName", "openAppByPackageName", "app_release"})
public final class PackageUtil {
    private static final java.lang.String TAG = "PackageUtil";
    private static volatile android.os.Bundle sOwnAppMetaInfo;
    private static volatile android.content.pm.PackageInfo sOwnPackageInfo;
    public static final PackageUtil INSTANCE = new PackageUtil();

    private PackageUtil() {
    }

    public static final PackageInfo getPackageInfo(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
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
        return sOwnAppMetaInfo != null ? new Bundle(sOwnAppMetaInfo) : null;
    }

    public static final Bundle getApplicationMetaInfo(Context context, String packageName) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        ApplicationInfo applicationInfo = packageName.equals(context.getPackageName())
                ? context.getApplicationInfo() : null;
        Bundle metaData = applicationInfo != null ? applicationInfo.metaData : null;
        // Fall back to the package manager when no meta-data is at hand yet
        if (metaData == null || metaData.isEmpty()) {
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(packageName, PackageManager.GET_META_DATA);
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
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        context.startActivity(intent);
    }

    public final int getAppVersion(Context context) {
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
        if (context != null) {
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(context, "com.tencent.dorlevel.fileprovider", apk);
                Intrinsics.checkExpressionValueIsNotNull(uri, "FileProvider.getUriForFi…jigen.fileprovider\", apk)");
                intent.addFlags(1);
            } else {
                uri = Uri.fromFile(apk);
                Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.fromFile(apk)");
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }

    public final void openApp(Context context, String pkgName) {
        boolean isEmpty = false;
        CharSequence charSequence = pkgName;
        if (charSequence == null || charSequence.length() == 0) {
            isEmpty = true;
        }
        if (!isEmpty && context != null) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
            if (intent == null) {
                intent = new Intent("android.intent.action.VIEW");
                intent.setFlags(268435456);
                intent.setData(Uri.parse("market://details?id=" + pkgName));
            }
            context.startActivity(intent);
        }
    }
}
