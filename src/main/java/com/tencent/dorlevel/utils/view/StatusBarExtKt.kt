package com.tencent.dorlevel.utils.view

import android.app.Activity
import android.content.res.Configuration
import androidx.core.graphics.ColorUtils
import com.tencent.dorlevel.utils.NotchUtils
import com.zenvero.ImmersionBar
import com.zenvero.ImmersiveConfig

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
    if (bar.config == null) {
        bar.setConfig(ImmersiveConfig())
    }
    bar.setBarMode(flag).setStatusBarDarkFont(darkFont).apply()
}

/** The bars of a screen with a video view, as [resetStatusBar]. */
fun resetVideoViewStatusBar(activity: Activity, flag: ImmersiveConfig.BarFlag, darkFont: Boolean = false) {
    resetStatusBar(activity, flag, darkFont)
}

/**
 * The bars of this screen while it shows a video: with a light status-bar font ([darkFont] false),
 * landscape hides both bars, portrait shows them on notched screens and only the navigation keys
 * elsewhere. A dark font leaves the bars as they are.
 */
fun Activity.resetVideoViewStatusBar(
    isLand: Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE,
    darkFont: Boolean = false
) {
    if (!darkFont) {
        val flag = when {
            isLand -> ImmersiveConfig.BarFlag.FLAG_HIDE_BAR
            NotchUtils.hasNotch(this) -> ImmersiveConfig.BarFlag.FLAG_SHOW_BAR
            else -> ImmersiveConfig.BarFlag.FLAG_SHOW_NAVIGATION_ONLY
        }
        resetVideoViewStatusBar(this, flag, darkFont)
    }
}

fun setStatusBarFlag(activity: Activity, flag: ImmersiveConfig.BarFlag, darkFont: Boolean = false) {
    resetStatusBar(activity, flag, darkFont)
}

/**
 * The status-bar font follows [color] (the colour the bar's text should have): dark font for a
 * dark colour, light font for a light one.
 */
fun Activity.setStatusBarFontColor(color: Int) {
    val bar = ImmersionBar.getInstance(this)
    if (bar.config == null) {
        bar.setConfig(ImmersiveConfig())
    }
    bar.setStatusBarDarkFont(ColorUtils.calculateLuminance(color) < 0.5).apply()
}
