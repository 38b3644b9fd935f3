/*
 * Turns playback gestures and duration traces from the video listener callbacks into
 * ReportManager2 events. Every field comes from the optional reportData, falling back to empty
 * strings or 0 when it is null. The type field switches behaviour: type 2 changes the play click's
 * bizSubId and suppresses duration reports. avPlayer supplies the watched position for the
 * completion ratio.
 */
package com.tencent.dorlevel.av.listener.report

import com.tencent.dorlevel.av.common.IAVPlayer
import com.tencent.dorlevel.av.listener.VideoUserActionListener
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.view.data.BaseData

class AVUserActionReporter : VideoUserActionListener {

    /**
     * Value 2 selects bizSubId "10" on play clicks and disables duration reporting; any other
     * value gives "12" and enables it.
     */
    var type = 0

    var reportData: BaseData? = null

    var position: Int = 0

    var avPlayer: IAVPlayer? = null

    override fun onPlayClick() {
        super.onPlayClick()
        // ext3 carries itemState as text, and is "0" when reportData or the state is missing.
        ReportManager2.report(pageId = reportData?.page_Id ?: "", resLocation = reportData?.reportPosition ?: "",
                exOper = reportData?.sourceId ?: "", bizSubId = if (type == 2) "10" else "12",
                objType = reportData?.reportObjType ?: "", retId = reportData?.reportRetId ?: "",
                secId = reportData?.reportSecondId ?: "", fourthId = reportData?.reportFourthId ?: "",
                toUin = reportData?.reportToUin ?: "", ext2 = reportData?.reportExt2 ?: "",
                ext3 = (reportData?.itemState ?: 0).toString())

    }


    override fun onPlayDoubleTap() {
        super.onPlayDoubleTap()
        // A double tap on play sends the same event as a single play click.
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
            // Scaled by 1000 so the total can be compared with the player's position; e.g. 30 s
            // becomes 30000.
            val allDuration = totalDuration * 1000
            // A finished player counts as fully consumed whatever its position; with no player the
            // position is 0.
            val consumedDuration = if (avPlayer?.isFinished() == true) {
                allDuration
            } else {
                avPlayer?.getCurrentPosition() ?: 0
            }
            // The ratio is capped at 1.0; e.g. 15000 of 30000 gives 0.5, and a zero total with a
            // non-negative position takes the 1.0 branch, so no division by zero occurs.
            val tempP = if (consumedDuration >= allDuration) 1.0 else consumedDuration.toFloat() / allDuration
            val percent = String.format("", tempP)
            report("4", "40027", "", duration.toLong(), allDuration, percent, "", reportData?.page_Id ?: "")
        }
    }

    /**
     * exOper is sent as sesId, percent as exOper, and totalDuration as qt.
     */
    private fun report(operObjType: String, operObjId: String, bizSubId: String, duration: Long, totalDuration: Int, percent: String, exOper: String, pageId: String) {
        ReportManager2.report(pageId = pageId, resLocation = reportData?.reportPosition ?: "", operObjType = operObjType,
                operObjId = operObjId, sesId = exOper, exOper = percent, bizSubId = bizSubId,
                objType = reportData?.reportObjType ?: "", retId = reportData?.reportRetId ?: "",
                secId = reportData?.reportSecondId ?: "", fourthId = reportData?.reportFourthId ?: "",
                toUin = reportData?.reportToUin ?: "", duration = duration, qt = totalDuration,
                ext3 = (reportData?.itemState ?: 0).toString())
    }

    companion object {

    }


}
