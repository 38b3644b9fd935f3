package com.tencent.dorlevel

import kotlin.properties.Delegates

/**
 * Reading this before any assignment throws IllegalStateException from Delegates.notNull.
 */
var AppConfigProxy: IAppConfig by Delegates.notNull()

/** The same config, under the name later callers use. */
val appConfigProxy2: IAppConfig
    get() = AppConfigProxy
