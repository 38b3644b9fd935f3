package com.tencent.dorlevel.config

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Switch of the wave animation NavigationActivity plays when it opens after the splash; on unless
 * turned off.
 */
object WaveAnimSwitch {
    @JvmField
    val isOpen = AtomicBoolean(true)
}
