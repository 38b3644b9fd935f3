/*
 * Contract for a Hippy page host: it exposes its native title bar and view Context, and returns
 * performance data later through a callback.
 */
package com.tencent.dorlevel.hippy

import android.content.Context
import com.tencent.dorlevel.navigation.nativetitlebar.BaseNativeTitleBarInterface

interface BoodoHippyViewController {
    fun getTitleBar(): BaseNativeTitleBarInterface?
    fun getPerformanceData(callback: GetPerformanceDataCallback)

    fun getViewContext(): Context?

    interface GetPerformanceDataCallback {
        fun onGetPerformanceData(data: HippyPerformanceData)
    }
}
