/*
 * Vibrates the device for the given number of milliseconds, 20 by default, and does nothing when
 * no vibrator service is returned.
 */
package com.tencent.dorlevel.utils

import android.content.Context
import android.os.Vibrator

object VibratorUtil {
    private const val DEFAULT_VIBRATE_TIME = 20L
    fun vibrate(ms: Long = DEFAULT_VIBRATE_TIME) {
        ContextUtil.getSystemService<Vibrator>(Context.VIBRATOR_SERVICE)
            ?.let {
                (it as Vibrator).vibrate(ms)
            }

    }
}
