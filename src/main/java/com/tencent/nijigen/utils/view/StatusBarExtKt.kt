package com.tencent.nijigen.utils.view

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.WindowManager
import com.statusbarcompat.BarController
import com.statusbarcompat.BarParams
import com.zenvero.DarkModeUtils
import com.tencent.nijigen.application.ApplicationProxy
import com.tencent.nijigen.utils.AppStateUtils.NetworkState
import com.tencent.dorlevel.utils.NotchUtils

/**
 * This is read when this file's class first loads, so the application must already be set by then.
 */
val resources: Resources = ApplicationProxy.application.resources

/**
 * This does nothing for contexts that are not an Activity.
 */
fun Context.keepScreenOn(on: Boolean) {
    if (this is Activity) {
        if (on) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}

fun Activity.updateStatusBar(barStatus: BarParams.BarStatus?, statusBarDarkFont: Boolean? = false) {
    val config = BarParams()
    config.fullScreen = true
    config.hideNavigation = false
    // Fully transparent, so content drawn under the full-screen bar shows through.
    config.statusBarColor = 0x00000000
    config.statusBarDarkFont = statusBarDarkFont
    config.barMode = barStatus
    BarController.getInstance(this).setConfig(config).apply()
}

/**
 * This does nothing when statusBarDarkFont is true. Landscape hides the bar. Portrait shows it
 * only on notched screens.
 */
fun Activity.resetVideoViewStatusBar(isLand: Boolean = NetworkState.isLandscape(this), statusBarDarkFont: Boolean) {
    if (!statusBarDarkFont) {
        if (isLand) {
            updateStatusBar(BarParams.BarStatus.FLAG_HIDE_BAR)
        } else {
            if (NotchUtils.hasNotch(this)) {
                updateStatusBar(BarParams.BarStatus.FLAG_SHOW_BAR)
            } else {
                updateStatusBar(BarParams.BarStatus.FLAG_SHOW_NAVIGATION_ONLY)
            }
        }
    }
}

fun Activity.resetStatusBar(barParams: BarParams? = null) {
    BarController.getInstance(this)
            .apply {
                // A null barParams re-applies the controller's current config unchanged.
                barParams?.apply { setConfig(this) }
                apply()
            }
}

fun Activity.setStatusBarFontColor(color: Int) {
    setStatusBarFontDarkColor(DarkModeUtils.isDarkColor(color, 50))
}

fun Activity.setStatusBarFontDarkColor(fontDark: Boolean) {
    BarController.getInstance(this).setStatusBarDarkFont(fontDark).apply()
}
