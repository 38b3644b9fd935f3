/*
 * Turns player callbacks into analytics events. Each override first calls the base listener, then
 * picks a video or audio operation id from `type` and sends it through
 * `ReportManager.reportBizData`. The fields describing the item are copied from `reportData` at
 * the moment of each callback. `type` and `reportData` must be set before the callbacks fire, or
 * the events go out with empty fields and audio ids.
 */
package com.tencent.dorlevel.av.listener

import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.utils.view.toStringExt

class AVUserActionReporter : SimpleOnUserActionListener() {
    companion object {
        const val TAG = "AVUserActionReporter"
        const val OPERATION_OBJ_CLICK = "2"
        const val OPERATION_OBJ_RESULT = "4"
        const val OPERATION_OBJ_ID_VIDEO_PLAY_CLICK = "20015"
        const val OPERATION_OBJ_ID_VIDEO_PAUSE_CLICK = "20016"
        const val OPERATION_OBJ_ID_VIDEO_FULL_CLICK = "20017"
        const val OPERATION_OBJ_ID_VIDEO_PROGRESS_CLICK = "20018"
        const val OPERATION_OBJ_ID_AUDIO_PLAY_CLICK = "20019"
        const val OPERATION_OBJ_ID_AUDIO_PAUSE_CLICK = "20020"
        const val OPERATION_OBJ_ID_AUDIO_PROGRESS_CLICK = "20021"
        const val OPERATION_OBJ_ID_VIDEO_RESULT = "40003"
        const val OPERATION_OBJ_ID_AUDIO_RESULT = "40004"
        const val TYPE_AUDIO = 1
        const val TYPE_VIDEO = 2
    }

    /**
     * Only TYPE_VIDEO selects the video ids and sub ids. Any other value, including the default 0,
     * takes the audio branch.
     */
    var type: Int = 0
    /**
     * Read again on every callback. When it is null, every string field is sent as "" and the item
     * state as "0".
     */
    var reportData: BaseData? = null
    var position: Int = 0

    override fun onPlayClick() {
        super.onPlayClick()
        val pageId = reportData?.page_Id ?: ""
        val operationObjId = if (type == TYPE_VIDEO) OPERATION_OBJ_ID_VIDEO_PLAY_CLICK else OPERATION_OBJ_ID_AUDIO_PLAY_CLICK
        val oprationObjSubId = if (type == TYPE_VIDEO) "10" else "12"
        val reportObjType = reportData?.reportObjType ?: ""
        // Prefers `contentId` when the data is a ComicFeedItemData with a non-null id. Otherwise
        // it falls back to `reportRetId`, then to "".
        val objId = (reportData as? ComicFeedItemData)?.contentId ?: reportData?.reportRetId
                ?: ""
        val oprationObjThird = reportData?.reportSecondId ?: ""
        val oprationObjFouth = reportData?.reportFourthId ?: ""
        val reportToUin = reportData?.reportToUin ?: ""
        val sourceId = reportData?.sourceId ?: ""
        val reportExt2 = reportData?.reportExt2 ?: ""
        val reportState = (reportData?.itemState ?: 0).toString()
        // Calls reportBizData directly instead of `report` so it can send `reportExt2`, which
        // `report` always leaves null. The seventh argument, which `report` fills with its extra
        // value, stays null here.
        ReportManager.reportBizData(pageId,
                null,
                reportData?.reportPosition.toStringExt(),
                null,
                OPERATION_OBJ_CLICK,
                operationObjId,
                null,
                sourceId,
                oprationObjSubId,
                reportObjType,
                objId,
                oprationObjThird,
                null,
                oprationObjFouth,
                reportToUin,
                0,
                "1",
                0,
                null,
                null,
                null,
                reportExt2,
                reportState,
                null)
    }

    /**
     * Delegates to onPlayClick, so both the double-tap and click base hooks run and the same play
     * event is reported as for a single click.
     */
    override fun onPlayDoubleTap() {
        super.onPlayDoubleTap()
        onPlayClick()
    }

    override fun onPauseClick() {
        super.onPauseClick()
        val objtiveId = if (type == TYPE_VIDEO) OPERATION_OBJ_ID_VIDEO_PAUSE_CLICK else OPERATION_OBJ_ID_AUDIO_PAUSE_CLICK
        val oprationObjSub = if (type == TYPE_VIDEO) "9" else "11"
        report(OPERATION_OBJ_CLICK, objtiveId, oprationObjSub, 0, 0)
    }

    override fun onPauseDoubleTap() {
        super.onPauseDoubleTap()
        onPauseClick()
    }

    override fun onFullscreen(fullscreen: Boolean) {
        super.onFullscreen(fullscreen)
        // The fullscreen id is always the video one, whatever `type` holds. The extra value is "1"
        // when entering fullscreen and "2" when leaving.
        val exteste2 = if (fullscreen) "1" else "2"
        report(OPERATION_OBJ_CLICK, OPERATION_OBJ_ID_VIDEO_FULL_CLICK, "9", 0, 0, exteste2)
    }

    override fun onStopTrackingTouch(isPlaying: Boolean) {
        super.onStopTrackingTouch(isPlaying)
        val objectId = if (type == TYPE_VIDEO) OPERATION_OBJ_ID_VIDEO_PROGRESS_CLICK else OPERATION_OBJ_ID_AUDIO_PROGRESS_CLICK
        report(OPERATION_OBJ_CLICK, objectId, if (type == TYPE_VIDEO) "9" else "11", 0, 0)
    }

    override fun onTraceDuration(duration: Int, totalDuration: Int) {
        super.onTraceDuration(duration, totalDuration)
        val objectId = if (type == TYPE_VIDEO) OPERATION_OBJ_ID_VIDEO_RESULT else OPERATION_OBJ_ID_AUDIO_RESULT
        // The last number is a whole percentage. For example, 30 of 120 gives 30f / 120 * 100 =
        // 25. With a totalDuration of 0 the float division does not throw: toInt yields
        // Int.MAX_VALUE for a positive duration and 0 when both are 0.
        report(OPERATION_OBJ_RESULT, objectId, "", duration.toLong(), (duration.toFloat() / totalDuration * 100).toInt())
    }

    /**
     * The `type` parameter shadows the audio/video field. Inside this method `type` is the
     * operation string, such as OPERATION_OBJ_CLICK. `qt` and `sesId` fill the numeric slots that
     * onPlayClick sets to 0, and `exteste2` goes into the seventh slot.
     */
    private fun report(type: String, objtiveId: String, opratinSub: String, qt: Long, sesId: Int, exteste2: String = "") {
        val pageId = reportData?.page_Id ?: ""
        val reportObjType = reportData?.reportObjType ?: ""
        val objId = (reportData as? ComicFeedItemData)?.contentId ?: reportData?.reportRetId
                ?: ""
        val oprationObjThird = reportData?.reportSecondId ?: ""
        val oprationObjFouth = reportData?.reportFourthId ?: ""
        val reportToUin = reportData?.reportToUin ?: ""
        val subSourceId = reportData?.sourceId ?: ""
        val reportState = (reportData?.itemState ?: 0).toString()
        ReportManager.reportBizData(pageId,
                null,
                reportData?.reportPosition.toStringExt(),
                null,
                type,
                objtiveId,
                exteste2,
                subSourceId,
                opratinSub,
                reportObjType,
                objId,
                oprationObjThird,
                null,
                oprationObjFouth,
                reportToUin,
                qt,
                "1",
                sesId,
                null,
                null,
                null,
                null,
                reportState,
                null)
    }
}
