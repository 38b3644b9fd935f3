package com.tencent.dorlevel.danmaku

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.RectF
import android.support.v4.app.FragmentActivity
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.nijigen.R
import com.tencent.nijigen.av.common.IVideoView
import com.tencent.nijigen.av.controller.data.ReportReason
import com.tencent.nijigen.av.event.IEventReceiver
import com.tencent.nijigen.av.listener.SimpleVideoStateChangeListener
import com.tencent.nijigen.av.listener.SimpleVideoViewChangeListener
import com.tencent.dorlevel.danmaku.cache.DanmakuLruCache
import com.tencent.nijigen.danmaku.data.DanmakuInfo
import com.tencent.nijigen.danmaku.editor.DanmakuEditorDialog
import com.tencent.nijigen.danmaku.editor.IDanmakuEditCallback
import com.tencent.dorlevel.danmaku.jubao.DanmakuJubaoManager
import com.tencent.nijigen.danmaku.protocol.BoodoDanmakuHandler
import com.tencent.dorlevel.danmaku.report.BoodoDanmakuReporter
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.nijigen.login.UserInfoManager
import com.tencent.dorlevel.utils.DialogUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil
import com.tencent.nijigen.utils.extensions.toActivity
import com.tencent.dorlevel.widget.ComicDialog
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import f.a.a.b.a.d_2
import java.util.LinkedList
import java.util.Queue

class BoodoDanmakuManager(
    private val context: Context,
    private val container: ViewGroup,
    private val host: IVideoView
) : DialogInterface.OnClickListener,
        IBoodoDanmakuCallback,
        IDanmakuEditCallback {

    companion object {
        private const val TAG = "BoodoDanmakuManager"
        private const val EDITOR_DIALOG_TAG = "danmaku_editor_dialog"
        private const val DANMAKU_CACHE_MAX_MEMORY_SIZE = 3 * 1024 * 1024

        /**
         * The press timeout plus the tap timeout approximates how long a finger rests before a
         * long press fires; used to shift the hit test back to where a moving danmaku was when the
         * touch began.
         */
        val longPressDuration = ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout()
    }

    var videoId: String = ""
    var sectionId: String = ""

    val config: BoodoDanmakuConfig by lazy { BoodoDanmakuConfig() }

    private var danmakuView: IBoodoDanmakuView?= null

    private var danmakuEnabled = false
    private var reportPopup: DanmakuJubaoManager? = null

    private var editorDialog: DanmakuEditorDialog? = null

    private val examDialog by lazy {
        DialogUtils.createCustomDialog(context, null,
                context.getString(R.string.danmaku_send_exam_tip_text),
                R.string.danmaku_send_exam_left_text,
                R.string.danmaku_send_exam_right_text,
                this, this, false, null,
                context.resources.getColor(R.color.danmaku_exam_dialog_btn_color))
    }
    private var disposable: Disposable? = null

    /**
     * The cache is bounded to 3 * 1024 * 1024 = 3,145,728 units of memory size.
     */
    private var danmakuCache = DanmakuLruCache(DANMAKU_CACHE_MAX_MEMORY_SIZE)

    /**
     * Server queries run one at a time: only the head of this queue is in flight, and the rest
     * wait until its final callback removes it.
     */
    private var queryQueue: Queue<DanmakuQueryTask> = LinkedList()
    /**
     * A negative value means nothing has been queried yet, and syncPlayProgress will not prefetch.
     * Otherwise it holds the server timestamp, in seconds, where the next query should start.
     */
    private var nextQueryTs = -1L

    /**
     * Zeroing lastSendTime lets the first send in a new section pass the frequency check at once.
     */
    private fun reset() {
        lastSendTime = 0L
        nextQueryTs = 0
    }

    private val videoListener = object : SimpleVideoStateChangeListener() {
        override fun onStart() {
            resume()
        }

        override fun onResume(state: Int, fromUser: Boolean) {
            resume()
        }

        override fun onPlaying(duration: Int, position: Int) {
            syncPlayProgress(position)
        }

        override fun onPause(state: Int, fromUser: Boolean) {
            pause()
        }

        override fun onSeekToPosition(state: Int, position: Int, fromUser: Boolean) {
            // Set before querying so that onDanmakuQueried measures responses against the seek
            // point and not the old position.
            nextQueryTs = transToServerTs(position)
            LogUtil.i(TAG, "[danmaku] seek to query danmaku ts=$nextQueryTs")
            queryDanmaku(nextQueryTs)
            danmakuView?.removeAllDanmakus(false)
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

        override fun onError(code: Int, extra: Int): Boolean {
            pause()
            return false
        }
    }

    private val viewChangedListener = object : SimpleVideoViewChangeListener() {
        override fun onSectionChanged(section: String) {
            reset()
        }
    }

    fun showDanmakuEditorIfNeeded(activity: Activity?) {
        // traceType is "1" when the editor opens, "2" when the user must pass the exam first, and
        // "3" when a visitor is sent to log in.
        var traceType = "1"
        if (AccountUtil.isVisitor()) {
            activity?.run {
                AccountUtil.login(this, context.getString(R.string.danmaku_send_login_title))
            }
            traceType = "3"
        } else if (!BoodoDanmakuConfig.canSendDanmaku) {
            // 还没有发弹幕资格，提示先去答题
            examDialog.show()
            BoodoDanmakuReporter.reportExposure("30206", videoId, sectionId)
            // Subscribe only once, however often the exam dialog is shown; destroy() disposes this
            // subscription.
            if (disposable == null) {
                disposable = RxBus.toFlowable(StateSyncEvent::class.java)
                        .subscribe(Consumer<StateSyncEvent> { event ->
                            if (event.eventName == "PGG_USER_PROFILE_EDIT_CHANGE_EVENT") {
                                UserInfoManager.updateUserInfo();
                            }
                        })
            }
            traceType = "2"
        } else {
            showDanmakuEditorDialog(activity)
        }
        BoodoDanmakuReporter.reportClick("29585", videoId, sectionId, traceType)
    }

    private fun showDanmakuEditorDialog(activity: Activity?) {
        if (editorDialog == null) {
            editorDialog = DanmakuEditorDialog()
            editorDialog?.setCallback(this@BoodoDanmakuManager)
        }
        editorDialog?.run {
            val fragmentActivity = activity as? FragmentActivity
            val fragmentManager = fragmentActivity?.supportFragmentManager
            // Flushing pending transactions makes isAdded reflect a show() committed earlier, so
            // the dialog is not added twice.
            fragmentManager?.executePendingTransactions()
            if (fragmentManager != null && !isAdded) {
                show(fragmentManager, EDITOR_DIALOG_TAG)
                host.postEvent(4)
                BoodoDanmakuReporter.reportExposure("30221", videoId, sectionId)
            }
        }
    }

    private fun hideDanmakuEditor() {
        editorDialog?.run {
            doDialogDismiss()
        }
    }

    fun switchDanmaku(open: Boolean, showToast: Boolean = false) {
        config.danmakuOpen = open
        if (open) {
            enableDanmaku()
            if (showToast) {
                ToastUtil.show(context, R.string.danmaku_open)
            }
        } else {
            disableDanmaku()
            if (showToast) {
                ToastUtil.show(context, R.string.danmaku_closed)
            }
        }
        BoodoDanmakuReporter.reportClick("29584", videoId, sectionId, if (open) "1" else "2")
    }

    fun enableDanmaku(): IBoodoDanmakuView? {
        if (danmakuView == null) {
            val view = DanmakuViewFactory.createDanmakuView(context, 0)
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                // Margins come from the container height at creation time. A height of 1000 with
                // showTopPercent 0.1 gives topMargin 100; a container not laid out yet gives 0.
                val topMargin = (container.height * config.showTopPercent).toInt()
                val bottomMargin = (container.height * config.showBottomPercent).toInt()

                this.topMargin = topMargin
                this.bottomMargin = bottomMargin
            }
            // Index 1 places the view just above the container's first child, so the container
            // must already hold at least one child.
            container.addView(view.displayView, 1, layoutParams)
            danmakuView = view
            danmakuView?.initialize(mayLiveAction = false, useCache = false, verifyText = true,
                    lineSpacing = context.resources.getDimensionPixelSize(R.dimen.danmaku_line_spacing),
                    liveTime = config.liveTime)
            danmakuView?.setCallback(this)
            host.postEvent(3)
        }

        LogUtil.i(TAG, "[danmaku] enable danmaku.")
        danmakuEnabled = true
        danmakuView?.show()
        host.addOnVideoStateChangeListener(videoListener)
        host.addVideoViewChangedListener(viewChangedListener)

        return danmakuView
    }

    fun disableDanmaku(animate: Boolean = false) {
        // The guard makes repeated disables harmless.
        if (danmakuEnabled) {
            LogUtil.i(TAG, "[danmaku] disable danmaku.")
            danmakuView?.hide(animate)
            hideDanmakuEditor()
            hideReportPopup()
            host.removeOnVideoStateChangeListener(videoListener)
            host.removeVideoViewChangedListener(viewChangedListener)
            danmakuEnabled = false
        }
    }

    private fun addDanmaku(danmakuId: String, content: CharSequence, isSelf: Boolean, offset: Long = 0L) {
        danmakuView?.run {
            // offset is in milliseconds and is added to the view's current time, so the danmaku
            // appears that much later.
            addDanmaku(danmakuId, content, currentTime() + offset, config.textColor, config.strokeColor, isSelf,
                    config.textSize, config.padding)
        }
    }

    /*
     * 弹幕举报
     */
    fun onDanmakuReportReasonClick(index: Int) {
        BoodoDanmakuReporter.reportClick("29589", videoId, sectionId, index.toString())
    }

    fun onDanmakuReportClick(danmakuId: String, reason: ReportReason?, callback: ((success: Boolean) -> Unit)?) {
        if ( AccountUtil.isVisitor() ){
            context.toActivity()?.run {
                AccountUtil.login(this, context.getString(R.string.danmaku_report_login_title))
            }
            BoodoDanmakuReporter.reportClick("29590", videoId, sectionId, "2")
        } else {
            if (reason != null) {
                BoodoDanmakuHandler.reportDanmaku(danmakuId, reason.text) { success, message ->
                    val result = if (success) {
                        context.getString(R.string.danmaku_report_success)
                    } else {
                        message ?: context.getString(R.string.danmaku_report_failed)
                    }
                    ToastUtil.show(context, result)
                    callback?.invoke(success)
                    BoodoDanmakuReporter.reportClick("29590", videoId, sectionId, if (success) "1" else "3")
                }
            } else {
                ToastUtil.show(context, R.string.danmaku_report_need_reason)
            }
        }
    }

    fun showReportPopup(parent: View, touchX: Float, touchY: Float, isLongPress: Boolean = true) {
        if (!danmakuEnabled) {
            return
        }

        val offset = if (isLongPress && (danmakuView?.isPaused != true)) {
            // Speed times the press duration gives the distance a danmaku travelled during the
            // press. No shift is needed when the view is paused or the touch is not a long press.
            longPressDuration * (danmakuView?.getDanmakuSpeed(container.width) ?: 0f)
        } else {
            0f
        }
        val danmaku = touchHitDanmaku(touchX - offset, touchY)?.firstOrNull()
        if (danmaku?.a(1) == true) {
            // 带该标记的弹幕不弹出举报
            return
        }

        if (danmaku != null) {
            if (reportPopup == null) {
                reportPopup = DanmakuJubaoManager(context, host as IEventReceiver, this)
            }
            reportPopup?.showJubaoPopupWindow(danmaku, parent, Gravity.TOP or Gravity.START, parent.width / 2, parent.height / 2)
            BoodoDanmakuReporter.reportClick("29587", videoId, sectionId)
        }
    }

    private fun hideReportPopup() {
        reportPopup?.hideJubaoPopupWindow()
    }

    private fun queryDanmaku(offsetTs: Long) {
        // A cache hit is delivered synchronously. On a miss a task is queued unless an equal one
        // is already waiting, and a request starts only when the queue was idle.
        danmakuCache.getDanmakuCache(sectionId, offsetTs)?.run {
            onDanmakuQueried(true, this)
        }.also { cachedInfo ->
            if (cachedInfo == null) {
                DanmakuQueryTask(videoId, sectionId, offsetTs).let {
                    if (!queryQueue.contains(it)) {
                        if (queryQueue.isEmpty()) {
                            queryQueue.offer(it)
                            queryDanmakuFromServer()
                        } else {
                            queryQueue.offer(it)
                        }
                    }
                }
            }
        }
    }

    private fun queryDanmakuFromServer() {
        queryQueue.peek()?.let { task ->
            BoodoDanmakuHandler.queryDanmaku(task.videoId, task.sectionId, task.offsetTs, 0, null, { replace, info ->
                onDanmakuQueried(false, info)
                (task.offsetTs until info.nextTs).let { range ->
                    if (range.isEmpty().not()) {
                        DanmakuLruCache.SectionLongRange(task.sectionId, range).let {
                            // A replace result overwrites the range. Otherwise it is merged into
                            // an existing entry, and dropped if there is none.
                            if (replace) {
                                danmakuCache.put(it, info)
                            } else {
                                danmakuCache.get(it)?.merge(info)
                            }
                        }
                    }
                }
            }, {
                // Runs after each request; it pops the finished task and starts the next, so the
                // queue drains in order.
                queryQueue.remove()
                queryDanmakuFromServer()
            })
        }
    }

    private fun onDanmakuQueried(fromCache: Boolean, info: DanmakuInfo) {
        LogUtil.i(TAG, "[danmaku] fromCache=$fromCache, nextTs=${info.nextTs}, danmaku cache size is ${danmakuCache.size()}")
        // Only responses that advance nextQueryTs are shown, so duplicate or stale results are
        // ignored.
        if (nextQueryTs < info.nextTs) {
            nextQueryTs = info.nextTs
            if (info.danmakuList.isNotEmpty()) {
                val playProgressTs = transToServerTs(host.currentPosition)
                info.danmakuList.forEach {
                    (it.offsetTs - playProgressTs).takeIf { delayPlay -> delayPlay >= 0 }?.let { delay ->
                        addDanmaku(it.danmakuId, it.content, it.uin == AccountUtil.getUid(), delay * 1000)
                    }
                }
            }
        }
    }

    private var lastSendTime = 0L

    private fun postDanmaku(content: String, offsetTs: Long) {
        BoodoDanmakuHandler.postDanmaku(videoId, sectionId, content, offsetTs, { newDanmakuId ->
            addDanmakuAfterPost(newDanmakuId, content)
            BoodoDanmakuReporter.reportClick("29586", videoId, sectionId, "1")
        }, { errorCode, errorMessage ->
            if (BoodoDanmakuHandler.shouldToastErrorMap.keys.contains(errorCode)) {
                // A non-blank server message wins, then the mapped text for the code, then an
                // empty string.
                ToastUtil.show(context, errorMessage.takeUnless { it.isNullOrBlank() } ?: BoodoDanmakuHandler.shouldToastErrorMap[errorCode] ?: "")
            } else {
                // ignore other error
                addDanmakuAfterPost("", content)
            }

            val errorTraceType = when (errorCode) {
                198007 -> "3"
                198030 -> "4"
                198029 -> "5"
                198028 -> "6"
                198026 -> "7"
                else -> null
            }

            if (errorTraceType != null) {
                BoodoDanmakuReporter.reportClick("29586", videoId, sectionId, errorTraceType)
            }
        })
    }

    private fun addDanmakuAfterPost(danmakuId: String, content: String) {
        if (!danmakuEnabled) {
            switchDanmaku(true, true)
        }
        // A small lead places the danmaku just after the current play time.
        val addDelayMills = 100L
        addDanmaku(danmakuId, content, true, addDelayMills)
        host.postEvent(10)
    }

    /**
     * Playback milliseconds are truncated to whole server seconds, e.g. 125999 becomes 125.
     */
    private fun transToServerTs(position: Int) = position.div(1000).toLong()

    fun syncPlayProgress(position: Int) {
        if (danmakuEnabled && (danmakuView?.isPaused == false)) {
            transToServerTs(position).let { playProgressTs ->
                (nextQueryTs - config.preQueryTime).let {
                    if (nextQueryTs >= 0L && playProgressTs > it) {
                        queryDanmaku(nextQueryTs)
                    }
                }
            }
        }
    }

    fun resume() {
        if (danmakuEnabled) {
            danmakuView?.resume()
        }
    }

    fun pause() {
        if (danmakuEnabled) {
            danmakuView?.pause()
        }
    }

    fun destroy() {
        danmakuView?.destroy()
        disposable?.dispose()
        danmakuCache.clearOnLowMemory(0)
    }

    override fun onDanmakuPrepared() {
        // The view is hidden until playback starts, but danmakus are still fetched from the
        // current position.
        if (host.isStarted.not()) {
            disableDanmaku()
        }
        // 打开播放前预先拉取当前播放点之后的弹幕
        queryDanmaku(transToServerTs(host.currentPosition))
    }

    /**
     * @param danmakus may be null if danmaku onClick failed.
     * @param latest may be null if danmaku onClick failed.
     */
    override fun onDanmakuClick(danmakus: MutableCollection<out d_2>?, latest: d_2?): Boolean {
        LogUtil.i(TAG, "[danmaku] on danmaku click: last=$latest")
        return false
    }

    /**
     * @param danmakus may be null if danmaku onLongClick failed.
     * @param latest may be null if danmaku onLongClick failed.
     * @return true if consumed
     */
    override fun onDanmakuLongClick(danmakus: MutableCollection<out d_2>?, latest: d_2?): Boolean {
        LogUtil.i(TAG, "[danmaku] on danmaku long click: last=$latest")
        return false
    }

    override fun onViewClick(view: View): Boolean {
        LogUtil.i(TAG, "[danmaku] on danmaku view click.")
        return false
    }

    override fun onDanmakuSendClick(content: String) {
        host.postEvent(5)
        // Recorded at the click, before the server replies, so the send interval counts from the
        // attempt whatever its outcome.
        lastSendTime = System.currentTimeMillis()
        postDanmaku(content, transToServerTs(host.currentPosition))
    }

    override fun onDanmakuCancel() {
        host.postEvent(5)
    }

    /**
     * Checks run in order. Blank content is rejected silently, then length, then frequency, so
     * only the first failing rule shows a toast.
     */
    override fun canSendDanmaku(content: String) = when {
        content.isBlank() -> false
        content.length > config.maxSendLength -> {
            ToastUtil.show(context, context.getString(R.string.danmaku_text_send_over_length, config.maxSendLength))
            BoodoDanmakuReporter.reportClick("29586", videoId, sectionId, "2")
            false
        }
        System.currentTimeMillis() - lastSendTime < config.sendFrequency -> {
            ToastUtil.show(context, context.getString(R.string.danmaku_text_send_too_frequently))
            BoodoDanmakuReporter.reportClick("29586", videoId, sectionId, "5")
            false
        }
        else -> true
    }

    /**
     * 答题弹窗
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            0 -> {
                // 答题封禁  取消 按钮点击
                BoodoDanmakuReporter.reportClick("29552", videoId, sectionId)
            }
            1 -> {
                // 答题封禁  确定 按钮点击
                HybridHelper.openHybridActivity(context, "player", "danmaku_exam", 0
                        , "type=5&videoId=$videoId&sectionId=$sectionId"
                        , host.isFullscreen)
                BoodoDanmakuReporter.reportClick("29551", videoId, sectionId)
            }
        }
    }

    private fun touchHitDanmaku(touchX: Float, touchY: Float): Collection<d_2>? {
        // The danmaku view sits below a top margin of this height, and danmaku bounds are in the
        // view's coordinates, so the touch is shifted up by the same amount.
        val yOffset = container.height * config.showTopPercent
        // The hit area extends by the touch offsets on each side of the point, so near misses
        // still count.
        val hitRect = RectF(touchX - config.danmakuTouchXOffset, touchY - yOffset - config.danmakuTouchYOffset,
                touchX + config.danmakuTouchXOffset, touchY - yOffset + config.danmakuTouchYOffset)
        return danmakuView?.run {
            currentVisibleDanmakus?.filter {
                // One scratch rect is reused for every item. intersect() overwrites it, which is
                // fine because set() refills it first.
                danmakuBounds.set(it.k(), it.l(), it.m(), it.n())
                danmakuBounds.intersect(hitRect)
            }
        }
    }
    private val danmakuBounds = RectF()

    /**
     * Equality over all three fields lets queryQueue.contains reject duplicate requests; hashCode
     * uses the same fields to stay consistent.
     */
    class DanmakuQueryTask(val videoId: String,
                           val sectionId: String,
                           val offsetTs: Long) {
        override fun equals(other: Any?): Boolean {
            return (other as? DanmakuQueryTask)?.let {
                videoId == it.videoId &&
                        sectionId == it.sectionId &&
                        offsetTs == it.offsetTs
            } ?: false
        }

        override fun hashCode(): Int {
            return videoId.hashCode() + sectionId.hashCode() + offsetTs.hashCode()
        }
    }
}
