package com.tencent.dorlevel.av.listener.report

import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.av.common.IAVPlayer
import com.tencent.dorlevel.av.listener.VideoUserActionListener
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.ComicFeedItemData

class AVUserActionReporter : VideoUserActionListener {

    var type = 0

    var reportData: BaseData? = null

    var position: Int = 0

    var avPlayer: IAVPlayer? = null

    override fun onPlayClick() {
        super.onPlayClick()
        ReportHelper.ReportSender.report(ReportManager2, reportData?.page_Id ?: "", null, FeedDataConverter.formatPosition(reportData?.reportPosition), null, "", "", null, reportData?.sourceId
                ?: "", if (type == 2) {
            "10"
        } else {
            "12"
        }, reportData?.reportObjType ?: "",
                (reportData as? ComicFeedItemData)?.comicRetId() ?: reportData?.reportRetId ?: "", reportData?.reportSecondId
                ?: "", null, reportData?.reportFourthId
                ?: "", reportData?.reportToUin ?: "", 0, "",
                0, null, null, reportData?.reportExt2
                ?: "", (reportData?.itemState ?: 0).toString(), null, null, null, null, null)

    }


    override fun onPlayDoubleTap() {
        super.onPlayDoubleTap()
        onPlayClick()
    }

    override fun onPauseDoubleTap() {
        super.onPauseDoubleTap()
        onPauseClick()
    }

    override fun onTraceDuration(duration: Int, totalDuration: Int) {
        super.onTraceDuration(duration, totalDuration)
        /**
         * totalDuration 单位是秒
         */
        if (type != 2) {
            val allDuration = totalDuration * 1000
            val consumedDuration = if (avPlayer?.isCompleted() == true) {
                allDuration
            } else {
                avPlayer?.getCurrentPosition() ?: 0
            }
            val tempP = if (consumedDuration >= allDuration) 1.0 else consumedDuration.toFloat() / allDuration
            val percent = String.format("", tempP)
            report("4", "40027", "", duration.toLong(), allDuration, percent, "", reportData?.page_Id ?: "")
        }
    }

    private fun report(operObjType: String, operObjId: String, bizSubId: String, duration: Long, totalDuration: Int, percent: String, exOper: String, pageId: String) {
        ReportHelper.ReportSender.report(ReportManager2, pageId, null, FeedDataConverter.formatPosition(reportData?.reportPosition), null, operObjType, operObjId, exOper, percent, bizSubId, reportData?.reportObjType
                ?: "", reportData?.reportRetId
                ?: "", reportData?.reportSecondId ?: "", null, reportData?.reportFourthId
                ?: "", reportData?.reportToUin ?: "", duration, "", totalDuration, null, null, null, (reportData?.itemState
                ?: 0).toString(), null, null, null, null, null)
    }

    companion object {

    }


}
