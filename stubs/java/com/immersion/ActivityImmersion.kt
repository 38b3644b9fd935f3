package com.immersion

import android.app.Activity
import android.content.res.Resources
import android.os.Build

/**
 * Stand-in for the immersion bar library's Activity extensions (not served): whether the screen may draw under the
 * system bars (from KitKat), and the system navigation bar's height in px (the system dimen, 0 when none).
 */
fun Activity.isImmersiveSupport(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT

val Activity.navigationBarHeight: Int
    get() {
        val id = Resources.getSystem().getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) Resources.getSystem().getDimensionPixelSize(id) else 0
    }
