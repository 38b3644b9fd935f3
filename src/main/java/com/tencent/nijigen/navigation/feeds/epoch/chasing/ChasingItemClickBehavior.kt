/*
 * Handles a tap on one chasing item: after the base behavior runs, it opens the item's target
 * through RecommendNavigator. It then sends a report with the page id from reportConfig, the
 * item's one-based position and its report object type and id.
 */
package com.tencent.nijigen.navigation.feeds.epoch.chasing

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.navigation.recommend.RecommendNavigator
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.view.data.GuessYouChasingItemData

class ChasingItemClickBehavior : BaseFeedBehavior<GuessYouChasingItemData>() {

    override fun onItemViewClick(view: View, data: GuessYouChasingItemData, position: Int, activity: Activity) {
        super.onItemViewClick(view, data, position, activity)
        RecommendNavigator.navigate(data, activity)
        // resLocation is one-based, so the first item, position 0, is reported as "1".
        ReportManager2
                .report(pageId = reportConfig.pageId,
                        resLocation = (position + 1).toString(),
                        ext1 = "",
                        ext2 = "",
                        ext3 = "",
                        objType = data.reportObjType,
                        objId = data.reportRetId)
    }
}
