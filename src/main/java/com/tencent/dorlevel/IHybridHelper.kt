/*
 * Declares how to open a hybrid screen for a module and page, with optional title-bar type,
 * parameters and landscape mode.
 */
package com.tencent.dorlevel

import android.content.Context

interface IHybridHelper {
    // 创建Hybrid Activity
    fun openHybridActivity(context: Context,
                           module: String,
                           page :String,
                           titleBarType: Int = 0,
                           params: String? = null,
                           landscape: Boolean = false)

    /**
     * Empty, so extension members can be declared on the interface name.
     */
    companion object
}
