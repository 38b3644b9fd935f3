/*
 * Sets the keep-screen-on flag and the status and navigation bars of an Activity through
 * ImmersionBar. The receiver forms either build a fresh full-screen config on each call or reapply
 * a given one, with resetVideoViewStatusBar choosing the bar flag from orientation and notch. The
 * top-level forms instead change the config already held for the activity: initStatusBar sets that
 * config, and resetStatusBar makes a default one when none is set.
 */
package com.tencent.dorlevel.utils.view

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.WindowManager
import com.zenvero.DarkModeUtils
import com.zenvero.ImmersionBar
import com.zenvero.ImmersiveConfig
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.utils.AppStateUtils.NetworkState
import com.tencent.dorlevel.utils.NotchUtils

/**
 * Read once, when this file's top-level members are first used, so the application must exist by
 * then.
 */
val resources: Resources = BaseApplicationLike.getBaseApplication().application.resources

fun Context.keepScreenOn(on: Boolean) {
    // Other contexts have no window, so the call does nothing for them.
    if (this is Activity) {
        if (on) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}

fun Activity.updateStatusBar(barStatus: ImmersiveConfig.BarFlag?, statusBarDarkFont: Boolean? = false) {
    // A new config is built on each call, so settings from earlier calls are not kept.
    val config = ImmersiveConfig()
    config.fullScreen = true
    config.hideNavigation = false
    config.statusBarColor = 0x00000000
    config.statusBarDarkFont = statusBarDarkFont
    config.barMode = barStatus
    ImmersionBar.getInstance(this).setConfig(config).apply()
}

fun Activity.resetVideoViewStatusBar(isLand: Boolean = NetworkState.isLandscape(this), darkFont: Boolean = false) {
    // Dark font leaves the bars as they are; otherwise landscape hides them, and portrait shows
    // the status bar only with a notch, else the navigation only.
    if (!darkFont) {
        if (isLand) {
            updateStatusBar(ImmersiveConfig.BarFlag.FLAG_HIDE_BAR)
        } else {
            if (NotchUtils.hasNotch(this)) {
                updateStatusBar(ImmersiveConfig.BarFlag.FLAG_SHOW_BAR)
            } else {
                updateStatusBar(ImmersiveConfig.BarFlag.FLAG_SHOW_NAVIGATION_ONLY)
            }
        }
    }
}

fun Activity.resetStatusBar(barParams: ImmersiveConfig? = null) {
    ImmersionBar.getInstance(this)
            .apply {
                // Here this is barParams, while setConfig and apply belong to the ImmersionBar;
                // with null, the current config is just reapplied.
                barParams?.apply { setConfig(this) }
                apply()
            }
}

fun Activity.setStatusBarFontColor(color: Int) {
    setStatusBarFontDarkColor(DarkModeUtils.isDarkColor(color, 50))
}

fun Activity.setStatusBarFontDarkColor(fontDark: Boolean) {
    ImmersionBar.getInstance(this).setStatusBarDarkFont(fontDark).apply()
}

/**
 * Starts the status-bar settings of a screen; an [immersive] screen draws under the status bar.
 * Later calls of [resetStatusBar] change the bars of these settings.
 */
fun initStatusBar(activity: Activity, immersive: Boolean) {
    ImmersionBar.getInstance(activity).setConfig(ImmersiveConfig().apply { fullScreen = immersive })
}

/**
 * The status and navigation bars of a screen: which ones show ([flag]) and whether the status-bar
 * font is dark.
 */
fun resetStatusBar(activity: Activity, flag: ImmersiveConfig.BarFlag, darkFont: Boolean = false) {
    val bar = ImmersionBar.getInstance(activity)
    // Gives setBarMode a config to change when none is set yet, for example before initStatusBar
    // has run.
    if (bar.config == null) {
        bar.setConfig(ImmersiveConfig())
    }
    bar.setBarMode(flag).setStatusBarDarkFont(darkFont).apply()
}

/** The bars of a screen with a video view, as [resetStatusBar]. */
fun resetVideoViewStatusBar(activity: Activity, flag: ImmersiveConfig.BarFlag, darkFont: Boolean = false) {
    resetStatusBar(activity, flag, darkFont)
}

fun setStatusBarFlag(activity: Activity, flag: ImmersiveConfig.BarFlag, darkFont: Boolean = false) {
    resetStatusBar(activity, flag, darkFont)
}
