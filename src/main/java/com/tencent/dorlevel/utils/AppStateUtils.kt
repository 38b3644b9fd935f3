package com.tencent.dorlevel.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.telephony.TelephonyManager

object AppStateUtils {

    /** The system navigation bar's height in px (the system dimen), 0 when the system has none. */
    @JvmStatic
    fun getNavigationBarHeight(): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /** A tablet: the screen's smallest width is 600dp or more (the comic rows ask bigger pictures there). */
    @JvmStatic
    fun isTablet(): Boolean = Resources.getSystem().configuration.smallestScreenWidthDp >= 600

    /** The device's model name (Build.MODEL), as the config's model lists name it. */
    @JvmStatic
    fun getModel(): String = android.os.Build.MODEL ?: ""

    /** The SIM operator's name, or "" when there is none. */
    @JvmStatic
    fun getOperator(context: Context): String =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.simOperatorName ?: ""

    object NetworkState {

        /** Lists keep loading images while they fling when a network is there (the vertical list's rule). */
        @JvmStatic
        fun isScrollPauseDisabled(): Boolean = NetworkUtil.isNetworkAvailable()

        /** The device's class, its memory and its RAM (total, available), as DeviceUtil reads them. */
        @JvmStatic
        fun isHighEndDevice(): Boolean = DeviceUtil.isHighEndDevice()

        @JvmStatic
        fun systemRam(): Long = DeviceUtil.getSystemTotalMemory()

        @JvmStatic
        fun availableRam(): Long = DeviceUtil.getSystemAvaialbeMemory()

        /** Whether the screen is in landscape now. */
        @JvmStatic
        fun isLandscape(context: Context): Boolean =
            context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        /** The screen size in pixels as "width*height". */
        @JvmStatic
        fun getResolution(context: Context): String {
            val dm = context.resources.displayMetrics
            return "${dm.widthPixels}*${dm.heightPixels}"
        }
    }
}
