/*
 * Handles taps on a post in a hot channel feed. When the post has a jump URL, it reports the click
 * to the recommendation algorithm and opens the post detail page. A tap report with the post's
 * object type and the current channel name is sent either way.
 */
package com.tencent.nijigen.navigation.subarea.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.view.toIntOrDefault
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.helper.PostHelper

class HotChannelItemViewBehavior : BaseFeedBehavior<PostData>() {

    override fun onItemViewClick(view: View, data: PostData, position: Int, activity: Activity) {
        // A post with an empty jumpUrl gets neither the algorithm report nor the detail page, but
        // the tap report below still runs.
        if (data.jumpUrl.isNotEmpty()) {
            //点击动作上报
            RecommendUtil.algorithmReportInSearchScene(
                isVideoScene = true,
                sceneType = 105,
                objId = data.postId,
                actionType = "107", algoInfo = RecommendUtil.getAlgorithmInfo(), position = data.reportPosition.toIntOrDefault(0),
                postItemType = data.postItemType,
                extInfo = data.reportExtInfo,
                extraType = 6748921)
            PostHelper.openPostDetailPageWithTransition(activity, data, data.page_Id)
        }

        var objType: String? = data.reportObjType
        // The tab name falls back to an empty string when there is no channel model or the model
        // returns no name.
        var tabName = getChannelModel()?.getChannelName() ?: ""
        ReportHelper.ReportSender.report(
            ReportManager2,
            pageId = "",
            actionId = "",
            subActionId = "",
            objType = objType,
            tabName = tabName

        )
    }
}
