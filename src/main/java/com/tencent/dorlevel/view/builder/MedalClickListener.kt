/*
 * On tap, opens the author's medal page in a hybrid activity and reports the click with the medal
 * level id. The page is the post's own detail URL, or a built-in default when that URL is blank or
 * only whitespace.
 */
package com.tencent.dorlevel.view.builder

import android.view.View
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.utils.UrlUtil
import com.tencent.dorlevel.view.data.PostData

internal class MedalClickListener(private val data: PostData) : View.OnClickListener {

    override fun onClick(view: View) {
        val url = if (data.medalInfo.medal_detail_url.isBlank()) {
            "https://medal.example/pages/app/user/medal.html?_bdwv=305&_bdwvx=4&_nav_titleclr=FFFFFF&_nav_txtclr=FFFFFF"
        } else {
            data.medalInfo.medal_detail_url
        }
        // The author's uin is added as a query parameter to whichever URL was chosen.
        val newUrl = UrlUtil.addParamToUrl(url, "uin=${data.postAuthor.uin}")
        // The page is opened with the application context, not the tapped view's context.
        HybridHelper.openHybridActivity(BaseApplicationLike.gApplicationLike.application, newUrl)
        ReportManager.reportBizData(page_id = data.page_Id, oper_obj_type = "2",
                oper_obj_id = "29776", sec_id = data.medalInfo.medal_lv_id.toString(), ext1 = "\u4fe1\u606f\u6d41")
    }
}
