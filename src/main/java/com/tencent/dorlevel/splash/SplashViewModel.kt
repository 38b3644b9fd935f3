package com.tencent.dorlevel.splash

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel

/**
 * State of one SplashActivity that outlives a configuration change: the values reported in
 * SplashActivity.onStop (the *RItem fields) and where the activity is coming back from
 * ([restartFrom], read in onRestart). SplashFragment, the launch host inside NavigationActivity,
 * keeps the same state through the functions named after its fields (splash type, step...).
 */
class SplashViewModel : ViewModel(), LifecycleObserver {
    /** [YES] when this launch is the first one after installing. */
    var firstLaunchRItem: Int = YES

    /** Url of the configured splash shown on this launch, if any. */
    var imageUrlRItem: String? = null

    /** [YES] while the splash animation played to its end, [NO] once it was skipped. */
    var animationPlayCompleteRItem: Int = YES

    /** One of [restart_from_adPage], [restart_from_appSetting], [restart_fromn_backGround]; 0 before any. */
    var restartFrom: Int = 0

    /** True once the user opened the splash's ad page. */
    var inAdPage: Boolean = false

    /** True while the app is in the background. */
    var inBackGround: Boolean = false

    // The launch host inside NavigationActivity (SplashFragment) reads and sets the same state
    // under its own names.
    fun splashType(): Int = firstLaunchRItem
    fun updateSplashType(type: Int) {
        firstLaunchRItem = type
    }

    fun displayedSplashType(): Int = animationPlayCompleteRItem
    fun updateSkipState(state: Int) {
        animationPlayCompleteRItem = state
    }

    fun splashUrl(): String? = imageUrlRItem
    fun updateSplashUrl(url: String?) {
        imageUrlRItem = url
    }

    fun step(): Int = restartFrom
    fun updateStep(step: Int) {
        restartFrom = step
    }

    fun hasJumped(): Boolean = inAdPage
    fun updateJumped(jumped: Boolean) {
        inAdPage = jumped
    }

    fun updateBackgroundState(background: Boolean) {
        inBackGround = background
    }

    companion object {
        const val YES = 1
        const val NO = 0

        const val restart_from_adPage = 1
        const val restart_from_appSetting = 2
        const val restart_fromn_backGround = 3

        const val TYPE_FIRST_LAUNCH = YES
        const val TYPE_NORMAL = NO
        const val STEP_JUMP_AD = restart_from_adPage
        const val STEP_PERMISSION_SETTING = restart_from_appSetting
        const val STEP_BACKGROUND = restart_fromn_backGround
    }
}
