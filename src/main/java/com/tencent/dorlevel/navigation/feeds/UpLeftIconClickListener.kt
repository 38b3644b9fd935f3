/*
 * Click handler for the title bar's upper-left operation icon, built by UpLeftOperationIconUpdater
 * with the jump URL, status and activity name read from the reply.
 */
package com.tencent.dorlevel.navigation.feeds

import android.text.TextUtils
import android.view.View

import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.utils.LogUtil

class UpLeftIconClickListener(private val updater: UpLeftOperationIconUpdater,
                              private val jumpUrl: String?,
                              private val iconStatus: Int,
                              private val actName: String?)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        // A null or empty URL makes the click do nothing, not even report.
        if (TextUtils.isEmpty(jumpUrl)) {
            LogUtil.d("FeedsFragment", "noJumpUrl for banner")
            return
        }
        LogUtil.d("FeedsFragment", "jumpUrl is $jumpUrl")
        // Without an attached context the page is not opened and nothing is reported.
        updater.fragment.context?.let {
            HybridHelper.openHybridActivity(it, jumpUrl!!)
            if (iconStatus == 2) {
                ReportManager.reportBizData(
                    page_id = "101",
                    oper_obj_type = "2",
                    oper_obj_id = "20440",
                    ret_id = actName!!
                )
            }
        }
    }
}
