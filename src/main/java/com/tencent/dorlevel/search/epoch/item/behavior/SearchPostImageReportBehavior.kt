package com.tencent.dorlevel.search.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.R
import com.tencent.dorlevel.reportext.report
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.ReportParamFactory
import com.tencent.dorlevel.view.builder.BaseItemBuilder
import com.tencent.dorlevel.view.data.PostData

class SearchPostImageReportBehavior : SearchReportBehavior<PostData>() {

    override fun onViewClick(view: View, data: PostData, position: Int, activity: Activity) {
        super.onViewClick(view, data, position, activity)
        when (view.id) {

            R.id.post_img_left -> reportSearchClick(data, 0)
            R.id.post_img_middle -> reportSearchClick(data, 1)
            R.id.post_img_right -> reportSearchClick(data, 2)
        }
    }

    private fun reportSearchClick(data: PostData, index: Int) {

        BaseItemBuilder.reportExposureAboutSearch(getSearchInfo().keyword, getSearchId(), if (data.isHidden) "" else "", "", data.reportObjType, data.reportRetId, data.reportToUin, null, if (data.isHidden) "" else "${data.position}")

        // Falls back to the second image list when the first one is empty
        ReportManager2.report(
            page = ReportParamFactory.pageId(data.dataFrom),
            etrace = data.reportPosition,
            eaction = "",
            eacttribute = "",
            sesEt2 = ReportParamFactory.reportFourthId(data.dataFrom),
            sesEt1 = data.sourceId,
            sesEt7 = "",
            ares = if (data.imageList.size > 0) data.imageList[index].url else data.fallbackImageList[index].url,
            eventId = data.reportObjType,
            optionMap = data.reportExt2,
            cupt = data.itemState.toString(),
            ret_id = data.reportRetId,
            puin = data.reportToUin,
            sesEt5 = ""
        )
    }
}
