/*
 * Keeps a danmaku overlay in step with one host video player. Host events drive it: start, resume
 * and buffering end resume the overlay, while pause, buffering, completion and errors pause it,
 * and each progress tick may fetch the next window early. Danmaku are fetched by timestamp window
 * per section, with nextQueryTs marking where the next window starts. Answers are checked against
 * that marker, cached by section and range, and scheduled by their distance from the playhead. The
 * playback listeners are attached only while danmaku are enabled.
 */
package com.tencent.nijigen.danmaku.manager

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.nijigen.R
import com.tencent.nijigen.av.common.IVideoView
import com.tencent.nijigen.av.listener.SimpleVideoStateChangeListener
import com.tencent.nijigen.av.listener.SimpleVideoViewChangeListener
import com.tencent.dorlevel.danmaku.IBoodoDanmakuView
import com.tencent.nijigen.danmaku.IBoodoEventReceiver
import com.tencent.nijigen.danmaku.cache.VideoDanmakuCache
import com.tencent.dorlevel.danmaku.config.BoodoDanmakuConfig
import com.tencent.nijigen.danmaku.data.DanmakuInfo
import com.tencent.nijigen.danmaku.data.DanmakuItem
import com.tencent.nijigen.danmaku.editor.DanmakuEditorDialog
import com.tencent.nijigen.danmaku.protocol.BoodoDanmakuHandler
import com.tencent.dorlevel.danmaku.report.BoodoDanmakuReporter
import com.tencent.nijigen.danmaku.report.ReportConfig
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.utils.LogUtil

/**
 * The host serves both as the player to listen to and, through the cast, as the event receiver
 * given to the base class; the cast throws at construction if the host does not implement
 * IBoodoEventReceiver.
 */
class BoodoVideoDanmakuManager(context: Context, container: ViewGroup, private val host: IVideoView) :
    BoodoDanmakuManager<Long>(context, container, host as IBoodoEventReceiver) {
    companion object {
        private const val TAG = "BoodoVideoDanmakuManager"
        private const val EDITOR_DIALOG_TAG = "danmaku_editor_dialog"
    }

    private var danmakuCache = VideoDanmakuCache(2097152)
    /**
     * Start of the next window to fetch, in the units transToServerTs returns. The value -1 means
     * no window is known yet, so onDanmakuQueried accepts any query for the current section and
     * syncPlayProgress fetches nothing ahead.
     */
    private var nextQueryTs = -1L

    private val videoListener: SimpleVideoStateChangeListener = object : SimpleVideoStateChangeListener() {
        override fun onStart() {
            resume()
        }

        override fun onResume(position: Int, fromUser: Boolean) {
            resume()
        }

        override fun onPlaying(duration: Int, position: Int) {
            syncPlayProgress(position)
        }

        override fun onPause(position: Int, fromUser: Boolean) {
            pause()
        }

        // Clears what is on screen and restarts the window at the seek target; because nextQueryTs
        // then equals the query ts, the answer passes the filter in onDanmakuQueried.
        override fun onSeekToPosition(from: Int, to: Int, fromUser: Boolean) {
            danmakuView?.removeAllDanmakus(false)
            nextQueryTs = transToServerTs(to)
            LogUtil.i(TAG, "[danmaku] seek to query danmaku ts=$nextQueryTs")
            queryDanmaku(sectionId, nextQueryTs)
        }

        override fun onBufferingStart(fromUser: Boolean) {
            pause()
        }

        override fun onBufferingEnd(fromUser: Boolean) {
            resume()
        }

        override fun onCompletion() {
            pause()
        }

        // Errors pause the overlay the same way completion does.
        override fun onError(what: Int, extra: Int, code: Int): Boolean {
            pause()
            return false
        }
    }

    private val viewChangedListener: SimpleVideoViewChangeListener = object : SimpleVideoViewChangeListener() {
        override fun onSectionChanged(sectionId: String) {
            reset()
        }
    }

    override fun getDanmakuConfig(): BoodoDanmakuConfig {
        return BoodoDanmakuConfig()
    }

    override fun getDanmakuReportConfig(): ReportConfig {
        return ReportConfig.danmakuVideoReportConfig
    }

    override fun getDanmakuViewInitConfig(): IBoodoDanmakuView.Config {
        val config = IBoodoDanmakuView.Config()
        config.enableOverlapping = false
        config.showFPS = false
        config.enableDrawingCache = true
        config.lineSpacing = BaseApplicationLike.getBaseApplication().application.resources
            .getDimensionPixelSize(R.dimen.danmaku_line_spacing)
        config.liveDuration = this.config.liveTime
        return config
    }

    /**
     * If the view is paused when danmaku are re-enabled, it resumes at once instead of waiting for
     * the next play event.
     */
    override fun onDanmakuEnabled() {
        host.addOnVideoStateChangeListener(videoListener)
        host.addVideoViewChangedListener(viewChangedListener)

        if (danmakuView?.isPaused == true) {
            resume()
        }
    }

    /**
     * Removes the same listener instances that onDanmakuEnabled added.
     */
    override fun onDanmakuDisabled() {
        host.removeOnVideoStateChangeListener(videoListener)
        host.removeVideoViewChangedListener(viewChangedListener)
    }

    override fun onDanmakuPrepared() {
        super.onDanmakuPrepared()

        // If playback has not started, danmaku are disabled, but the first window at the current
        // position is still requested.
        if (!host.isStarted) {
            disableDanmaku()
        }

        val ts = transToServerTs(host.currentPosition)
        queryDanmaku(sectionId, ts)
    }

    override fun sendPostDanmakuRequest(content: String, fromImeActionSend: Boolean, color: String) {
        // The current playhead, converted by transToServerTs, is sent as the position of the new
        // danmaku.
        BoodoDanmakuHandler.postVideoDanmaku(workId, sectionId, content, color,
            transToServerTs(host.currentPosition),
            getDanmakuPostSuccessCallback(fromImeActionSend),
            getDanmakuPostFailCallback(fromImeActionSend)
        )
    }

    override fun sendQueryDanmakuRequest(task: DanmakuQueryTask<Long>, onSuccess: (Boolean, DanmakuInfo) -> Unit, onResp: () -> Unit) {
        BoodoDanmakuHandler.queryVideoDanmaku(task.workId, task.sectionId, task.offsetTs, 0L, null,
            onSuccess,
            onResp
        )
    }

    override fun getDanmakuReportTargetType(): String {
        return "video"
    }

    private var editorDialog: DanmakuEditorDialog? = null

    override fun showDanmakuEditorDialog(activity: Activity?) {
        if (editorDialog == null) {
            editorDialog = DanmakuEditorDialog().apply {
                callback = this@BoodoVideoDanmakuManager
                maxContentLength = config.maxSendLength
                showLeftWordTip = config.showLeftWordCountTip
                showLeftWordTipThreshold = config.showLeftWordCountTipThreshold
            }
        }
        // The dialog is built once and then reused, so the length and tip settings are read from
        // config only on the first call. If the activity is not a FragmentActivity, the call ends
        // with nothing shown.
        editorDialog?.let { dialog ->
            val af = activity as? FragmentActivity ?: return@let
            val fm = af.supportFragmentManager
            // Flushing pending transactions makes isAdded reflect a show that is still queued, so
            // a quick second call does not add the dialog twice.
            fm.executePendingTransactions()
            if (fm != null && !dialog.isAdded) {
                dialog.show(fm, EDITOR_DIALOG_TAG)
                // tell the host that the editor is now shown
                host.postEvent(4)

                // Exposure is reported only when this call actually shows the dialog.
                BoodoDanmakuReporter.reportExposure(
                    reportConfig, reportConfig.oper_obj_id_danmaku_editor_exposure,
                    workId, sectionId, thirdId, fourThId
                )
            }
        }
    }

    override fun hideDanmakuEditor() {
        editorDialog?.doDialogDismiss()
    }

    override fun putDanmakuToCache(task: DanmakuQueryTask<Long>, isNew: Boolean, danmakuInfo: DanmakuInfo) {
        // The window runs from offsetTs up to but not including nextTs. For example, 30 and 60
        // give 30..59, and a nextTs at or below offsetTs gives an empty range that is not cached.
        val range = task.offsetTs until danmakuInfo.nextTs
        if (!range.isEmpty()) {
            val longRange = VideoDanmakuCache.SectionLongRange(task.sectionId, range)
            if (isNew) {
                danmakuCache.put(longRange, danmakuInfo)
            } else {
                // A follow-up page is merged into the entry with the same section and range; if no
                // such entry exists, the data is not stored.
                danmakuCache[longRange]?.merge(danmakuInfo)
            }
        }
    }

    override fun queryDanmakuFromCache(sectionId: String, queryTs: Long): DanmakuInfo? {
        return danmakuCache.getDanmakuCache(sectionId, queryTs)
    }

    override fun putDanmakuToCache(danmaku: DanmakuItem) {
        // do nothing
    }

    override fun clearCache() {
        danmakuCache.clearCache()
    }

    override fun shouldLandscape(): Boolean {
        return host.isFullscreen
    }

    override fun getDanmakuExamUrlParams(): String {
        return "type=5&${super.getDanmakuExamUrlParams()}"
    }

    override fun onDanmakuQueried(sectionId: String, queryTs: Long, fromCache: Boolean, info: DanmakuInfo) {
        LogUtil.i(TAG, "[danmaku] fromCache=$fromCache, nextTs=${info.nextTs}, danmaku cache size is ${danmakuCache.size()}")
        // Drops stale answers: those for another section, and, once a window is pending, those for
        // any other query ts.
        if (sectionId != this.sectionId || (nextQueryTs >= 0L && queryTs != nextQueryTs)) {
            return
        }
        // Only an answer that moves the window forward is used, so repeated or out-of-order
        // answers with an equal or smaller nextTs add nothing.
        if (nextQueryTs < info.nextTs) {
            nextQueryTs = info.nextTs
        } else {
            return
        }
        if (info.danmakuList.isNotEmpty()) {
            val ts = transToServerTs(host.currentPosition)
            info.danmakuList.forEach {
                // Items already behind the playhead are skipped. For example, with ts 10, an item
                // at offsetTs 13 gets a delay of 3, passed as 3000, and an item at 9 is dropped.
                // The third argument marks the current user's own items.
                val delayUs = (it.offsetTs - ts)
                if (delayUs >= 0) {
                    addDanmaku(it.danmakuId, it.content, it.uin == AccountUtil.getUid(), delayUs * 1000)
                }
            }
        }
    }

    /**
     * Sets nextQueryTs to 0, not -1. Until an answer advances it, onDanmakuQueried accepts only
     * queries at ts 0, and syncPlayProgress treats 0 as the start of the next window.
     */
    fun reset() {
        lastSendTime = 0L
        nextQueryTs = 0L
    }

    private fun syncPlayProgress(position: Int) {
        if (!danmakuEnabled) {
            return
        }
        // Both a null view and a paused view return here, since only false passes.
        if (danmakuView?.isPaused != false) {
            return
        }

        val ts = transToServerTs(position)

        // Fetches ahead before the playhead reaches the window start. With nextQueryTs 60 and
        // preQueryTime 5, the query fires from ts 56 on and repeats on every tick until
        // onDanmakuQueried advances nextQueryTs.
        if (nextQueryTs >= 0L && ts > (nextQueryTs - config.preQueryTime)) {
            queryDanmaku(sectionId, nextQueryTs)
        }
    }

    /**
     * Integer division truncates, so positions 2000 through 2999 all map to 2. Every timestamp
     * sent to the server or compared with server data passes through here.
     */
    private fun transToServerTs(position: Int): Long {
        return (position / 1000).toLong()
    }
}
