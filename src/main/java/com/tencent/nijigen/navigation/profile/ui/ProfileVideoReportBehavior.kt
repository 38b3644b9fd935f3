/*
 * Sends a report when a profile video item's cover or title is clicked, the same views the click
 * behavior acts on. Clicks on other views send nothing.
 */
package com.tencent.nijigen.navigation.profile.ui

import android.app.Activity
import android.view.View
import com.tencent.nijigen.R
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.view.data.PostData

class ProfileVideoReportBehavior : BaseFeedBehavior<PostData>() {
    override fun onViewClick(view: View, data: PostData, position: Int, activity: Activity) {
        when (view.id) {
            R.id.video_cover, R.id.post_title -> {
                // Only page_Id, reportToUin, vid and extraInfo come from the post. The two string
                // slots get empty strings and every other argument is null.
                ReportHelper.ReportSender.report(ReportManager2.instance,
                        data.page_Id,
                        null,
                        null,
                        null,
                        "",
                        "",
                        null,
                        null,
                        null,
                        data.reportToUin,
                        data.vid,
                        null,
                        data.extraInfo)
            }
        }
    }

}
