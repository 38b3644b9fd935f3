package com.tencent.dorlevel.navigation.feeds

import com.tencent.dorlevel.report.ReportManager2

/** Reports of the home feed's rows. */
class FeedsReport {
    object Helper {
        /** A tap on a row's negative feedback button: a click (hg 2) on a button (type 2) of the recommend page (101). */
        fun reportFeedback() {
            ReportManager2.report(pageId = "101", hg = "2", operObjType = "2")
        }
    }
}
