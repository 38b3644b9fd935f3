/*
 * Sends a click report with action "10" when a search post's video view is clicked, after the
 * parent click handling.
 */
package com.tencent.dorlevel.search.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.R
import com.tencent.dorlevel.view.data.PostData

class SearchPostVideoReportBehavior : SearchReportBehavior<PostData>() {
    override fun onViewClick(view: View, data: PostData, position: Int, activity: Activity) {
        super.onViewClick(view, data, position, activity)

        when (view.id) {
            R.id.post_video_view -> {
                // Video-type posts use one sequence code and all others another. Both send the
                // post position and the page id, which falls back to the post's page_Id.
                val reportType = if (data.isVideoType()) "20271" else "20008"
                report(reportType, "10",
                        data.reportObjType,
                        data.reportRetId,
                        data.reportToUin,
                        qqReserves2 = data.position.toString(),
                        pageId = pageId ?: data.page_Id)
            }
        }
    }
}
