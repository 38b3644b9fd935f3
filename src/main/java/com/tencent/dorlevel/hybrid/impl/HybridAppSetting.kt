/*
 * Gives the hybrid web framework fixed app metadata: debug flag, version, channel, and empty
 * network and sub-version strings. Other values are read at runtime from the application, such as
 * the process name, the app name and a user-agent string.
 */
package com.tencent.dorlevel.hybrid.impl

import android.os.Build

import com.tencent.hybrid.interfaces.AppSettingInterface
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.DeviceInfoUtil
import com.tencent.dorlevel.utils.ProcessUtil

object HybridAppSetting : AppSettingInterface {
    override fun isDebugVersion(): Boolean {
        // Always true, so every build reports itself to the hybrid layer as a debug build.
        return true
    }

    override fun getProcessName(): String? {
        return ProcessUtil.myProcessName(BaseApplicationLike.getBaseApplication().application)
    }

    override fun getAppName(): String {
        return BaseApplicationLike.getBaseApplication().application.resources.getString(R.string.app_name)
    }

    /**
     * A fixed string that does not track the installed package version.
     */
    override fun getVersionCode(): String {
        return "1.0.0.1"
    }

    override fun isColorLevel(): Boolean {
        return false
    }

    override fun getNetWorkTypeString(): String {
        return ""
    }

    override fun getSubVersion(): String {
        return ""
    }

    override fun getChannelName(): String {
        return "rdm"
    }

    /**
     * Builds space-separated KEY/value tokens, e.g. "ENV/com.tencent.dorlevel IMEI/<imei>
     * SYSTEM/Android <release> CHANNEL/rdm". The channel comes from getChannelName, so both stay
     * in step.
     */
    override fun getUserAgent(): String {
        var ua = "ENV/com.tencent.dorlevel"
        // The IMEI is fetched from DeviceInfoUtil on every call and not cached here.
        ua += " IMEI/" + DeviceInfoUtil.getIMEI(BaseApplicationLike.getBaseApplication().application)
        ua += " SYSTEM/Android " + Build.VERSION.RELEASE
        ua += " CHANNEL/" + getChannelName()
        return ua;
    }
}
