package com.tencent.dorlevel.av.listener

import com.tencent.dorlevel.av.data.VideoReportData
import com.tencent.dorlevel.report.ReportManager

/**
 * 视频免流数据上报监听器
 **/
class VideoWangkaReportListener(val data : VideoReportData) : VideoWangkaListener {
    override fun onShowWangkaFreeButton() {
        // A videoType of 0 reports focusMod "3" with postId. Any other value reports "5" with the
        // cid, stripped of its "0064_" prefix.
        val isPostType = if (data.videoType == 0) 1 else 3
        // The two show events use actionType "3" and differ only in operType.
        ReportManager.reportBizData(
                actionSrc = data.dataFrom,
                actionType = "3",
                operType = "30194",
                focusMod = if (isPostType == 1) "3" else "5",
                focusCi = if (isPostType == 1) data.postId else data.cid.getRealCid(),
                focusType = data.vid,
                outerInfo = data.itemState.toString())
    }

    override fun onWangkaFreeButtonClick() {
        val isPostType = if (data.videoType == 0) 1 else 3
        // A click uses actionType "2". The other fields match the show events.
        ReportManager.reportBizData(
                actionSrc = data.dataFrom,
                actionType = "2",
                operType = "20533",
                focusMod = if (isPostType == 1) "3" else "5",
                focusCi = if (isPostType == 1) data.postId else data.cid.getRealCid(),
                focusType = data.vid,
                outerInfo = data.itemState.toString())
    }

    override fun onWangkaFreeToastShow() {
        val isPostType = if (data.videoType == 0) 1 else 3
        ReportManager.reportBizData(
                actionSrc = data.dataFrom,
                actionType = "3",
                operType = "30193",
                focusMod = if (isPostType == 1) "3" else "5",
                focusCi = if (isPostType == 1) data.postId else data.cid.getRealCid(),
                focusType = data.vid,
                outerInfo = data.itemState.toString())
    }

    // 获得去掉"0064_"前缀的cid（真实cid）
    private fun String.getRealCid() = if (startsWith("0064_") && length > 5) substring(5) else this
}
