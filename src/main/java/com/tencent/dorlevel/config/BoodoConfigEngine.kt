/*
 * Keeps a registry of BaseConfig objects keyed by appKey and refreshes them through
 * ConfigRefresher.update(config, true) when app-wide events fire. Returning to the foreground and
 * date changes refresh only configs whose canUpdate() is true. Login and logout refresh every
 * registered config.
 */
package com.tencent.dorlevel.config

import com.tencent.dorlevel.config.data.BaseConfig
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.GlobalEventManager.AccountState
import com.tencent.dorlevel.event.GlobalEventManager.AccountStateType
import com.tencent.dorlevel.event.subscribeAccountChange
import com.tencent.dorlevel.utils.LogUtil
import java.util.concurrent.ConcurrentHashMap

/**
 * 在此进行带有业务属性的配置更新
 */
object BoodoConfigEngine {

    private const val TAG = "BoodoConfigEngine"

    /**
     * These subscriptions are set up when the object is first accessed, for example by the first
     * registerConfig call, because Kotlin initializes an object lazily on first use.
     */
    init {
        GlobalEventManager.subscribeFrontOrBackground {
            LogUtil.debug(TAG, "notifyFrontOrBackgroundSwitch: $it")
            // Only the switch to foreground (true) triggers a refresh; moving to the background
            // does nothing.
            if (it) {
                updateAllConfig()
            }
        }
        GlobalEventManager.subscribeDateChange {
            LogUtil.debug(TAG, "notify date change")
            updateAllConfig()
        }
        this subscribeAccountChange {
            handleAccountChange(it)
        }
    }

    /**
     * Keyed by appKey, so registering a second config with the same appKey replaces the earlier
     * one.
     */
    private val configs = ConcurrentHashMap<String, BaseConfig>()

    fun updateAllConfig() {
        configs.filter {
            it.value.canUpdate()
        }.forEach {
            ConfigRefresher.update(it.value, true)
        }
    }

    fun registerConfig(config: BaseConfig) {
        configs[config.appKey] = config
    }

    private fun handleAccountChange(state: AccountState) {
        LogUtil.debug(TAG, "handleAccountChange ${state.type}")
        when (state.type) {
            // Unlike updateAllConfig, login and logout skip the canUpdate() check; every other
            // state type is ignored.
            AccountStateType.LOGIN, AccountStateType.LOGOUT -> configs.forEach {
                ConfigRefresher.update(it.value, true)
            }
            else -> {}
        }
    }
}
