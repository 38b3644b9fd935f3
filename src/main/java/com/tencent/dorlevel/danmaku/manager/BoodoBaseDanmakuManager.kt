/*
 * Extends the danmaku manager with editor and report flows. Opening the editor builds one
 * DanmakuSender on first use, keeps it for reuse and disposes it in destroy. The options it passes
 * come from the activity, the data source type, the fullscreen state, the report config, and a
 * color list that sendQueryPostdanmakuColorList fills through a callback. The report methods show
 * the popup and send exposure and click reports, and invalidateCpDanmakus moves custom-position
 * danmakus again.
 */
package com.tencent.dorlevel.danmaku.manager

import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.comment.EmoticonPanelActivity
import com.tencent.dorlevel.danmaku.DanmakuType
import com.tencent.dorlevel.danmaku.IBoodoEventReceiver
import com.tencent.dorlevel.danmaku.boodo.BoodoDanmakuHandler
import com.tencent.dorlevel.danmaku.config.BoodoDanmakuConfig
import com.tencent.dorlevel.danmaku.editor.DanmakuSender
import com.tencent.dorlevel.danmaku.jubao.DanmakuJubaoPopup
import com.tencent.dorlevel.danmaku.jubao.DanmakuReportData
import com.tencent.dorlevel.danmaku.report.BoodoDanmakuReporter
import com.tencent.dorlevel.danmaku.report.ReportConfig
import com.tencent.dorlevel.danmaku.source.IDanmakuDataSource
import com.tencent.dorlevel.utils.LogUtil
import org.jetbrains.anko.matchParent

/**
 * BoodoDanmakuManager基类，处理弹幕编辑等操作
 */
abstract class BoodoBaseDanmakuManager<T> (context: Context, container: ViewGroup,
                                  host: IBoodoEventReceiver,
                                  source: IDanmakuDataSource,
                                  config: BoodoDanmakuConfig,
                                  reportConfig: ReportConfig,
                                  examType: Int) : BoodoDanmakuManager<T>(context, container, host, source, config, reportConfig, examType) {

    companion object {
        private const val TAG = "BoodoBaseDanmakuManager"
    }

    /**
     * Passed as isHideEmoji, so the editor hides emoji unless a subclass sets this to false.
     */
    protected var isDisableEmotion = true

    /**
     * 弹幕发射框top margin
     */
    var topMargin = 0

    /**
     * Created on the first editor open and reused on later opens; destroy disposes it.
     */
    private var danmakuSender: DanmakuSender? = null

    /** 显示弹幕编辑框 */
    override fun showDanmakuEditorDialog(activity: Activity?) {
        if (activity != null) {
            // On the first call the elvis builds a sender and stores it in the field, so later
            // calls get the same instance.
            val danmakuSender: DanmakuSender = danmakuSender ?: DanmakuSender(config).apply{
                this@BoodoBaseDanmakuManager.danmakuSender = this
            }
            // The activity must contain a TextView with id danmaku_editor, and its hint becomes
            // the editor's default hint.
            val defaultEditorText = activity.findViewById<TextView>(R.id.danmaku_editor).hint.toString()
            val danmakuType = getDanmakuEditorType()
            val isFullscreen = getIsFullScreen()
            // Fullscreen ignores topMargin: with topMargin 120 the panel gets 0 in fullscreen and
            // 120 otherwise.
            val top = if (getIsFullScreen()) 0 else topMargin
            // 全屏时使用屏幕高度，否则使用容器高度
            val height = if (getIsFullScreen()) matchParent else container.height
            val reportConfig = getReportConfig()
            val extraInfo = EmoticonPanelActivity.ExtraInfo(3,
                    reportConfig.getSceneId(),
                    reportConfig.getActionId(),
                    getEditorTitle(),
                    getEditorTitle(),
                    getEditorHint(),
                    reportConfig)
            val options = DanmakuSender.Options(extraInfo,
                    defaultHint = defaultEditorText,
                    isHideEmoji = isDisableEmotion,
                    danmakuType = danmakuType,
                    isFullscreen = isFullscreen,
                    colorList = postDanmuColorList,
                    marginTop = top,
                    danmakuViewHeight = height)
            // The field is already set by the elvis above, so the safe call reaches the sender.
            this.danmakuSender?.openDanmakuPanel(activity, options)
        }
    }

    /**
     * Parent teardown runs first, then the sender is disposed if one was ever created.
     */
    override fun destroy() {
        super.destroy()
        danmakuSender?.dispose()
    }

    /**
     * Defaults to windowed; an override returning true gives the editor a zero top margin and full
     * height.
     */
    protected open fun getIsFullScreen(): Boolean {
        return false
    }

    /**
     * Stays null until the color query callback runs, so an editor opened earlier gets no color
     * list.
     */
    private var postDanmuColorList: ArrayList<String>? = null

    /**
     * Maps the data source type to the editor type: 1 gives 3, 2 gives 2, and any other value
     * gives 1.
     */
    private fun getDanmakuEditorType(): Int {
        return when (dataSource.type) {
            1 -> 3
            2 -> 2
            else -> 1
        }
    }

    /**
     * Each callback replaces the stored list, so the latest answer is what later editor opens
     * receive.
     */
    fun sendQueryPostdanmakuColorList() {
        BoodoDanmakuHandler.queryDanmakuSendColorDanmuList {
            this.postDanmuColorList = it
        }
    }

    /** 显示弹幕举报框 */
    fun showDanmakuReportDialog(activity: Activity?, scene: Int, danmakuId : String, danmakuText : String) {
        // With a null activity, no popup is shown and no exposure is reported.
        if (activity != null) {
            val reportData = DanmakuReportData(scene, danmakuId, danmakuText)
            DanmakuJubaoPopup.showReportDialog(activity, reportData, getHost())
            // Exposure is reported right after the popup is shown, using the report config's
            // dialog-exposure object id.
            BoodoDanmakuReporter.reportExposure(getReportConfig(), getReportConfig().oper_obj_id_report_dialog_exposure, workId, sectionId, thirdId = getThirdId(), fourthId = getFourThId())
        }
    }

    /** A reason was tapped in the report dialog (position counts from 1): reported as a click of the report. */
    fun updateDanmakuState(position: Int) {
        // The reason position is sent as the exoper string, so position 2 becomes "2".
        BoodoDanmakuReporter.reportClick(getReportConfig(), getReportConfig().getReportOperation(), workId, sectionId,
                thirdId = getThirdId(), fourthId = getFourThId(), exoper = position.toString())
    }

    /**
     * Does nothing while danmakuView is null.
     */
    fun scaleDanmakuTextSize(factor: Float) {
        danmakuView?.scaleTextSize(factor)
    }

    /**
     * Only visible danmakus whose tag 6 equals TYPE_CUSTOM_POSITION and whose tag 7 is a PointF
     * are handled. Each one gets a converted custom position and is then passed to removeDanmaku,
     * while all other danmakus are left alone.
     */
    fun invalidateCpDanmakus() {
        danmakuView?.apply {
            val currentVisibleDanmakus = this.getCurrentVisibleDanmakus()
            val message = currentVisibleDanmakus?.joinToString(separator = ",")
            // The size and the joined list both print null when the view returns no list.
            LogUtil.i(TAG, "invalidateCpDanmakus: size=${currentVisibleDanmakus?.size}, danmaku: $message")
            currentVisibleDanmakus?.apply {
                this.forEach { danmaku ->
                    val isCpDanmaku = danmaku.getTag(6) == DanmakuType.TYPE_CUSTOM_POSITION
                    if (isCpDanmaku) {
                        val positionData = danmaku.getTag(7) as? PointF
                        positionData?.apply {
                            setCustomPosition(danmaku, convertPosition(this))
                            removeDanmaku(danmaku)
                            LogUtil.i(TAG, "invalidateCpDanmakus: cp danmaku: ${danmaku.text}")
                        }
                    }
                }
            }
        }
    }
}
