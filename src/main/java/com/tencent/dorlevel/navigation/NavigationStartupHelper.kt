package com.tencent.dorlevel.navigation

import android.os.SystemClock
import com.tencent.dorlevel.utils.LogUtil

/**
 * Marks the end of the launch splash inside the main screen (SplashFragment.toNextActivity), the
 * counterpart of [NavigationLaunchHelper.enterWave].
 */
object NavigationStartupHelper {

    /** SystemClock.elapsedRealtime() when the splash finished; 0 before that. */
    var splashFinishTime = 0L
        private set

    fun onSplashFinish() {
        splashFinishTime = SystemClock.elapsedRealtime()
        LogUtil.log(NavigationActivity.TAG_LAUNCH, "splash finished at $splashFinishTime")
    }
}
