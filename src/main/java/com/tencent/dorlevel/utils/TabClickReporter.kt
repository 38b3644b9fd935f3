package com.tencent.dorlevel.utils

import com.tencent.dorlevel.report.ReportManager

/** Reports a click on a bottom tab of the main screen (the tab's report name, e.g. "tab-main-feeds"). */
object TabClickReporter {
    private const val TAG = "TabClickReporter"

    fun report(tabName: String) {
        LogUtil.d(TAG, "tab click: $tabName")
        ReportManager.reportStatistics("navigation", "tab_click", tabName)
    }
}
