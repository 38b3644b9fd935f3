package com.tencent.dorlevel.utils

import android.content.Context
import android.telephony.TelephonyManager

object AppStateUtils {

    /** The SIM operator's name, or "" when there is none. */
    @JvmStatic
    fun getOperator(context: Context): String =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.simOperatorName ?: ""

    object NetworkState {

        /** The screen size in pixels as "width*height". */
        @JvmStatic
        fun getResolution(context: Context): String {
            val dm = context.resources.displayMetrics
            return "${dm.widthPixels}*${dm.heightPixels}"
        }
    }
}
