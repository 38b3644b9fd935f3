/*
 * Handles clicks on a ranking comic card. "More" opens the ranking detail page in a hybrid page,
 * sends a card click and then sends two reports. The login button flags the login as started from
 * the ranking and opens login. Any other view id gets only the base handler.
 */
package com.tencent.nijigen.navigation.feeds.epoch.singlerow.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.feeds.epoch.EpochRecommendFragment
import com.tencent.dorlevel.navigation.recommend.RecommendCardReportUtil
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.send
import com.tencent.dorlevel.view.data.RankingComicData

class RankingComicClickBehavior : BaseFeedBehavior<RankingComicData>() {

    override fun onViewClick(view: View, data: RankingComicData, position: Int, activity: Activity) {
        super.onViewClick(view, data, position, activity)
        when (view.id) {
            com.tencent.nijigen.R.id.ranking_more -> { // 跳转榜单详情
                HybridHelper.openHybridActivity(activity, data.moreUrl)
                RecommendCardReportUtil.reportRecommendCardClick(data.id)


                // Ticket count is sent only for a non-video item that is not shown as limited-time
                // free and when the user is logged in. For example, a logged-in, non-video,
                // non-free item with ticketCount 5 gives "5". Every other case gives an empty
                // string.
                val ticket = when {
                    // video ticket won't be counted.
                    (!data.isVideo() && data.showFreeForLimit) -> ""
                    !data.isVideo() && AccountUtil.isLogin() -> "${data.ticketCount}"
                    else -> ""
                }

                // These two reports swap fields. The first sends name as item and id as object,
                // with the ticket. The second sends name as object and id as param0.
                ReportManager2.send(data.page_Id, moduleId = "", subModuleId = "", item = data.name, objId = data.id, param0 = ticket)
                ReportManager2.send(data.page_Id, moduleId = "", subModuleId = "", item = "", objId = data.name, param0 = data.id)
            }
            com.tencent.nijigen.R.id.ranking_login_btn -> { // 跳转登录页
                // Set before AccountUtil.login, so the flag is already true when the login flow
                // begins.
                EpochRecommendFragment.getLoginByRankingValue().set(true)
                AccountUtil.login(activity)

                data?.let { ReportManager2.send(data.page_Id, moduleId = "", subModuleId = "", item = data.name, objId = data.id) }
            }
        }
    }
}
