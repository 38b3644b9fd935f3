package com.tencent.dorlevel

/**
 * The app's build settings, given to [AppSettingProxy] at start.
 */
interface IAppSetting {
    fun isDebugVersion(): Boolean

    val appId4QQ: String

    fun getAppVersion(): String

    fun getVersionCode(): Int

    fun getChannel(): String
}
