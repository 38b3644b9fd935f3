package com.tencent.dorlevel.navigation

import android.os.SystemClock
import com.tencent.dorlevel.utils.LogUtil

/**
 * Times the main screen's launch: the moment it leaves its preload and enters the wave animation.
 */
object NavigationLaunchHelper {

    /** SystemClock.elapsedRealtime() when the main screen entered the wave; 0 before that. */
    var enterWaveTime = 0L
        private set

    fun enterWave() {
        enterWaveTime = SystemClock.elapsedRealtime()
        LogUtil.log(NavigationActivity.TAG_LAUNCH, "enter wave at $enterWaveTime")
    }
}
