package com.tencent.dorlevel.push

import android.content.Context

/**
 * Implementations set up push handling once, with the given context.
 */
interface IBoodoPushManager {
    fun initialize(context:Context)
}
