package com.tencent.dorlevel

/**
 * The build settings of this app (from [AppSettings]), given to [AppSettingProxy] by
 * BaseApplicationLike so that modules can read them without naming the app.
 */
class AppSettingImpl : IAppSetting {
    override fun isDebugVersion(): Boolean = AppSettings.isDebugVersion

    override val appId4QQ: String
        get() = AppSettings.appId4qq

    override fun getAppVersion(): String = AppSettings.appVersion

    override fun getVersionCode(): Int = AppSettings.versionCode

    override fun getChannel(): String = AppSettings.channel
}
