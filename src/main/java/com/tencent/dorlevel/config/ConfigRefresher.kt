package com.tencent.dorlevel.config

import com.tencent.dorlevel.config.data.BaseConfig

/**
 * Refreshes one business config from the config server (through [BaseConfig.update]).
 */
object ConfigRefresher {

    fun update(config: BaseConfig, force: Boolean) {
        config.update(force, null)
    }
}
