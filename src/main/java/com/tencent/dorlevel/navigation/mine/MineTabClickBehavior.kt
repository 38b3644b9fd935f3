/*
 * Routes clicks in the mine tab feed to their actions. onItemViewClick handles list rows: a
 * MineTabItemData either shows a toast or goes through clickItemToJump, which asks for login when
 * needed and otherwise opens the URL through clickItemJump, and then the click is reported.
 * onViewClick hands ProfileInfoData clicks to MineTabClickUtil when the host is a
 * FragmentActivity, and sends all other data to doOnViewClick, which switches on the view id.
 */
package com.tencent.dorlevel.navigation.mine

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.mine.common.MineTabClickUtil
import com.tencent.dorlevel.navigation.mine.data.MineTabItemData
import com.tencent.dorlevel.navigation.profile.data.ProfileInfoData
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.router.RouteTable
import com.tencent.dorlevel.router.Router
import com.tencent.dorlevel.router.open
import com.tencent.dorlevel.send
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.view.data.BaseData
import java.net.URLEncoder

class MineTabClickBehavior : BaseFeedBehavior<BaseData>() {

    override fun onItemViewClick(view: View, data: BaseData, position: Int, activity: Activity) {
        when (view.id) {
            R.id.mine_tab_list_item,
            R.id.welfare_configuration_item,
            R.id.configuration_item -> {
                // Rows whose data is not MineTabItemData get no jump and no report.
                if (data is MineTabItemData) {
                    // One item id shows a toast instead of navigating; every other id follows its
                    // jumpUrl.
                    when (data.id) {
                        "TabUserCenter.12" -> showWangkaToast(activity)
                        else -> clickItemToJump(activity, data)
                    }

                    if (data is MineTabItemData) {
                        // The report is sent after the toast or jump, even when only a login
                        // prompt was shown, and carries the item's id, title and subtitle.
                        ReportManager2.send(
                                pageId = "",
                                operObjType = "",
                                operObjId = "",
                                reserved12 = data.id,
                                reserved13 = data.title,
                                reserved14 = data.subTitle,
                                reserved20 = if (data.hasRedPoint) {
                                    ""
                                } else {
                                    ""
                                }
                        )
                    }
                }
            }
        }
    }

    override fun onViewClick(view: View, data: BaseData, position: Int, activity: Activity) {
        // If the host is not a FragmentActivity, a ProfileInfoData click does nothing.
        if (data is ProfileInfoData) {
            (activity as? FragmentActivity)?.let {
                MineTabClickUtil.onViewClick(it, view, data, AccountUtil.getUid(), {})
            }
        } else {
            doOnViewClick(view, data, activity)
        }
    }

    private fun doOnViewClick(view: View, data: BaseData, activity: Activity) {
        when (view.id) {
            R.id.new_user_read -> {
                ReportManager2.send(pageId = "", operObjType = "", operObjId = "")
                // The guide URL is read from the user section of CommonConfig, with an empty
                // default.
                HybridHelper.openHybridActivity(
                        view.context,
                        CommonConfig.optString("user", "new_user_guide", "")
                )
            }
            // All three welfare center views share one handler.
            R.id.welfare_center_btn,
            R.id.welfare_center_entrance_layout,
            R.id.simple_welfare_center_entrance_layout -> {
                MineTabClickUtil.clickTask(activity, data)
            }
        }
    }

    private fun clickItemToJump(activity: Activity, item: MineTabItemData) {
        val url = item.jumpUrl
        LogUtil.debug(TAG, "[ID64753587]  onClick AccountUtil.isLogin()=${AccountUtil.isLogin()};url=$url")
        // Login is asked for only when the item sets needLogin and the user is logged out.
        if (item.needLogin && !AccountUtil.isLogin()) {
            MineTabClickUtil.showLoginDiLogUtil(activity)
        } else {
            clickItemJump(url, activity)
        }
    }

    private fun clickItemJump(url: String, context: Context) {
        var tempUrl = url
        // The model suffix is URL-encoded as one chunk, ampersand included, so model "A B" appends
        // "%26model%3DA+B".
        if (tempUrl.contains("feedback")) {
            tempUrl += URLEncoder.encode("&model=${Build.MODEL}", "utf-8")
        }
        if (tempUrl.startsWith(HTTP_PREFIX, ignoreCase = true) || tempUrl.startsWith(HTTPS_PREFIX, ignoreCase = true)) {
            HybridHelper.openHybridActivity(context, tempUrl)
        } else {
            Router.build(RouteTable.addScheme(tempUrl))
                    .open(context)
        }
    }

    /**
     * Reports the click, logs it and shows a fixed string resource as a toast.
     */
    private fun showWangkaToast(activity: Activity) {
        ReportManager2.send(pageId = "", operObjType = "", operObjId = "")
        LogUtil.info("MineTabClickBehavior", "[mine_tab_report] page_id = 163, oper_obj_type = 2 , oper_obj_id =\"20463\"")
        ToastUtil2.show2(activity, activity.getString(R.string.mine_tab_item_wangka_toast))
    }

    companion object {
        private const val TAG = "MineTabClickBehavior"
        private const val HTTP_PREFIX = "http://"
        private const val HTTPS_PREFIX = "https://"
    }
}
