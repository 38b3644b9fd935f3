/*
 * Wraps PackageManager lookups and the intents for installing an APK or launching another app. The
 * app's own PackageInfo is fetched once and kept in a volatile field guarded by double-checked
 * locking, while lookups by package name query PackageManager on every call. A missing package
 * gives null or false instead of an exception.
 */
package com.tencent.nijigen.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.content.FileProvider
import java.io.File

object PackageUtil {
    @Volatile
    private var sOwnPackageInfo: PackageInfo? = null

    @JvmStatic
    fun getPackageInfo(context: Context): PackageInfo? {
        // The first, unlocked check skips the lock once the value is cached, and the second check
        // under the lock stops two threads from both loading it; a null result is not cached, so
        // later calls try again.
        if (sOwnPackageInfo == null) {
            synchronized(PackageUtil::class.java) {
                if (sOwnPackageInfo == null) {
                    sOwnPackageInfo = getPackageInfo(context, context.packageName)
                }
            }
        }
        return sOwnPackageInfo
    }

    @JvmStatic
    fun getPackageInfo(context: Context, packageName: String): PackageInfo? {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    @JvmStatic
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        // An empty name returns false without a query; any Throwable from the lookup is logged as
        // a warning and also gives false.
        if (!TextUtils.isEmpty(packageName)) {
            try {
                return context.packageManager.getPackageInfo(packageName, 0) != null
            } catch (t: Throwable) {
                Logger2.w(
                    "PackageUtil",
                    t.message.toString()
                )
            }
        }
        return false
    }

    /**
     * Does nothing when the context is null. From API 24 the APK is exposed through this app's
     * FileProvider authority and flag 1 is added; on older versions a plain file Uri is used.
     */
    fun install(context: Context?, apk: File) {
        val intent = Intent("android.intent.action.VIEW")
        intent.flags = 268435456
        if (context != null) {
            val uri: Uri
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(context, "com.tencent.nijigen.fileprovider", apk)
                intent.addFlags(1)
            } else {
                uri = Uri.fromFile(apk)
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            context.startActivity(intent)
        }
    }

    fun openAppByPackageName(context: Context, packageName: String) {
        // Returns silently when PackageManager has no launch intent for the package, for example
        // when it is not installed.
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return
        context.startActivity(intent)
    }
}
