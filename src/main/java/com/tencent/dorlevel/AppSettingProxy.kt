/*
 * Singleton that forwards the debug flag, appId4QQ, version name, version code and channel queries
 * to an IAppSetting implementation registered through initialize, which must be called first.
 */
package com.tencent.dorlevel

import kotlin.properties.Delegates

object AppSettingProxy : IAppSetting {

    /**
     * Reading this before initialize throws IllegalStateException, and calling initialize again
     * swaps the target.
     */
    private var proxy: IAppSetting by Delegates.notNull()

    fun initialize(proxy: IAppSetting) {
        this.proxy = proxy
    }

    override fun isDebugVersion(): Boolean {
        return proxy.isDebugVersion()
    }

    override val appId4QQ: String
        get() = proxy.appId4QQ

    override fun getAppVersion(): String = proxy.getAppVersion()

    override fun getVersionCode(): Int = proxy.getVersionCode()

    override fun getChannel(): String = proxy.getChannel()
}
