package com.tencent.dorlevel.utils

import android.content.Context
import android.content.pm.PackageManager
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.utils.extensions.toIntOrDefault
import com.tencent.dorlevel.wns.protocols.community.VersionID

object VersionUtil {

    private const val TAG = "VersionUtil"

    private var useLocalAppVersion: Boolean by SpConfigManager.instance.createPreference("debug_setting_sp", "use_local_app_version", false, false)

    fun getVersionCode(context: Context): Int {
        var versionCode = 0
        try {
            val pm = context.packageManager
            val pi = pm.getPackageInfo(context.packageName, 0)
            versionCode = pi.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            LogUtil.instance.error(TAG, "getVersionCode error.", e)
        }
        return versionCode
    }

    fun getAppVersion(context: Context): String {
        return getRealAppVersion(context)
    }

    fun getRealAppVersion(context: Context): String {
        var version = "0.0.0.0" // fallback when the package info is not found
        try {
            val pm = context.packageManager
            val pi = pm.getPackageInfo(context.packageName, 0)
            version = pi.versionName ?: version
        } catch (e: PackageManager.NameNotFoundException) {
            LogUtil.instance.error(TAG, "getAppVersion error.", e)
        }
        return version
    }

    fun getVersionID(): VersionID {
        val versionStr = getAppVersion(BaseApplicationLike.getBaseApplication().application)
        return getVersionID(versionStr)
    }

    /**
     * Only the first four dot-separated parts are used, so "1.2.3.4.5" gives 1, 2, 3, 4. "1.2.3"
     * has fewer than four parts and gives 0, 0, 0, 0. Non-numeric parts go through toIntOrDefault.
     */
    fun getVersionID(version: String): VersionID {
        val strArray = version.split(".")
        if (strArray.size >= 4) {
            return VersionID(strArray[0].toIntOrDefault(),
                    strArray[1].toIntOrDefault(),
                    strArray[2].toIntOrDefault(),
                    strArray[3].toIntOrDefault())
        }
        return VersionID(0, 0, 0, 0)
    }

}
