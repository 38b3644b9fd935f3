/*
 * Sends search reports when one of a post's three image views is clicked, after the base
 * search-report handling has run. Each such click first records a search exposure carrying the
 * search word and the post's report fields, then a business event whose page and fourth ids are
 * derived from the post's data source.
 */
package com.tencent.dorlevel.search.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.R
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.report.data.ReportParamFactory
import com.tencent.dorlevel.view.builder.BaseItemBuilder
import com.tencent.dorlevel.view.data.PostData

class SearchPostImageReportBehavior : SearchReportBehavior<PostData>() {

    override fun onViewClick(view: View, data: PostData, position: Int, activity: Activity) {
        super.onViewClick(view, data, position, activity)
        // Clicks on views other than the three image ids send nothing beyond the superclass
        // handling.
        when (view.id) {

            R.id.post_img_left -> reportSearchClick(data, 0)
            R.id.post_img_middle -> reportSearchClick(data, 1)
            R.id.post_img_right -> reportSearchClick(data, 2)
        }
    }

    private fun reportSearchClick(data: PostData, index: Int) {

        // The post's own position field is sent as a string, separately from the adapter position
        // given to onViewClick.
        BaseItemBuilder.reportExposureAboutSearch(searchWord, "", "", data.reportObjType, data.reportRetId, data.reportToUin, "${data.position}")

        // Falls back to the second image list when the first one is empty
        ReportManager.reportBizData(
            page_id = ReportParamFactory.getPageId(data.dataFrom),
            fourth_id = ReportParamFactory.getReportFourthId(data.dataFrom),
            obj_type = data.reportObjType,
            ext2 = data.reportExt2,
            ret_id = data.reportRetId,
            to_uin = data.reportToUin
        )
    }
}
