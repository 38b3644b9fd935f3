package com.tencent.dorlevel.config.common

import com.tencent.dorlevel.config.data.CommonConfig

/**
 * The remote config the launch reads (start tab, splash and web switches live in the common
 * config): [prepare] fetches it now, so a first launch gets the server's values early.
 */
object LaunchConfig {

    /** [updateType] 0 fetches only when the saved copy is due; any other value forces the fetch. */
    fun prepare(updateType: Int) {
        CommonConfig.update(updateType != 0, null)
    }
}
