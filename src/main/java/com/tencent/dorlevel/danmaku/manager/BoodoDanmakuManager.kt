package com.tencent.dorlevel.danmaku.manager

import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.dorlevel.R
import com.tencent.dorlevel.danmaku.Config
import com.tencent.dorlevel.danmaku.Danmaku
import com.tencent.dorlevel.danmaku.DanmakuType
import com.tencent.dorlevel.danmaku.DanmakuFactory
import com.tencent.dorlevel.danmaku.IBoodoDanmakuCallback
import com.tencent.dorlevel.danmaku.IBoodoDanmakuView
import com.tencent.dorlevel.danmaku.IBoodoEventReceiver
import com.tencent.dorlevel.danmaku.config.BoodoDanmakuConfig
import com.tencent.dorlevel.danmaku.editor.IDanmakuEditCallback
import com.tencent.dorlevel.danmaku.jubao.DanmakuJubaoPopup
import com.tencent.dorlevel.danmaku.model.DanmakuInfo
import com.tencent.dorlevel.danmaku.model.DanmakuItem
import com.tencent.dorlevel.danmaku.model.DanmakuItem2
import com.tencent.dorlevel.danmaku.model.ReportReason
import com.tencent.dorlevel.danmaku.boodo.BoodoDanmakuHandler
import com.tencent.dorlevel.danmaku.report.BoodoDanmakuReporter
import com.tencent.dorlevel.danmaku.report.ReportConfig
import com.tencent.dorlevel.danmaku.source.DanmakuPostReq
import com.tencent.dorlevel.danmaku.source.DanmakuQueryReq
import com.tencent.dorlevel.danmaku.source.IDanmakuDataSource
import com.tencent.dorlevel.danmaku.source.IDanmakuPostCallback
import com.tencent.dorlevel.danmaku.source.IDanmakuQueryCallback
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil
import com.tencent.dorlevel.utils.view.toActivity
import master.flame.danmaku.controller.CacheInfo
import master.flame.danmaku.danmaku.model.BaseDanmaku

/**
 * Drives one danmaku view laid over some content (a video, a comic page): creates the view in
 * [container] when danmaku is enabled, queries the danmaku of a point of the content (T: a
 * server offset for videos, a picture id for comics) from [dataSource] through the subclass's
 * cache, posts the user's danmaku and shows them.
 *
 * Danmaku tags set on the view's items: 1 the user's own (set by the view), 2 the id (set by the
 * view), 4 the content they are shown on (danmakuItem), 5 the server ts the danmaku was added at, 6 its DanmakuType, 7 its custom position.
 */
abstract class BoodoDanmakuManager<T>(
    protected val context: Context,
    protected val container: ViewGroup,
    private val host: IBoodoEventReceiver,
    val dataSource: IDanmakuDataSource,
    val config: BoodoDanmakuConfig,
    private val danmakuReportConfig: ReportConfig,
    val examType: Int
) : IBoodoDanmakuCallback, IDanmakuEditCallback {

    companion object {
        private const val TAG = "BoodoDanmakuManager"
        const val TAG_KEY_ITEM = 4
        const val TAG_KEY_TS = 5
        const val TAG_KEY_TYPE = 6
        const val TAG_KEY_POSITION = 7

        /**
         * The press timeout plus the tap timeout approximates how long a finger rests before a
         * long press fires; used to shift the hit test back to where a moving danmaku was when the
         * touch began.
         */
        val longPressDuration = ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout()
    }

    /** The work (comic or video) the danmaku belong to. */
    var workId: String = ""

    var sectionId: String = ""

    protected var danmakuView: IBoodoDanmakuView? = null
        private set

    /** Layout of the danmaku view in the container; kept so margins set early apply on creation. */
    var displayLayoutParams: ViewGroup.MarginLayoutParams? =
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    var popup: DanmakuJubaoPopup? = null

    /** A danmaku written while querying was off: (unused, content, colour), sent once the query is back. */
    var pendingPayload: Triple<String, String, String?>? = null

    val danmakuReportInfo = DanmakuReportInfo()

    /** The content the danmaku are shown on (who may delete them, see DanmakuJubaoPopup). */
    val danmakuItem = DanmakuItem2()

    private var danmakuEnabled = false

    private var lastPostTime = 0L

    private val runningQueries = HashSet<DanmakuQueryTask>()

    private val mainHandler = Handler(Looper.getMainLooper())

    /** One query of the danmaku at queryTs of a section of contentId. */
    inner class DanmakuQueryTask(val contentId: String, val sectionId: String, val queryTs: T) {

        override fun equals(other: Any?): Boolean {
            return other is BoodoDanmakuManager<*>.DanmakuQueryTask && contentId == other.contentId &&
                    sectionId == other.sectionId && queryTs == other.queryTs
        }

        override fun hashCode(): Int {
            return (contentId.hashCode() * 31 + sectionId.hashCode()) * 31 + (queryTs?.hashCode() ?: 0)
        }
    }

    /** The report ids of the danmaku, read when a danmaku is reported. */
    class DanmakuReportInfo {
        var danmakuFourthId: () -> String = { "" }
    }

    // region subclass
    abstract fun getDanmakuViewInitConfig(): Config

    abstract fun onDanmakuEnabled()

    abstract fun onDanmakuDisabled()

    abstract fun getDanmakuQueryReq(task: DanmakuQueryTask): DanmakuQueryReq

    abstract fun queryDanmakuFromCache(sectionId: String, queryTs: T): DanmakuInfo?

    abstract fun putDanmakuToCache(task: DanmakuQueryTask, isNew: Boolean, danmakuInfo: DanmakuInfo)

    /** Keeps the user's own posted danmaku in the cache. */
    abstract fun putDanmakuToCache(danmaku: DanmakuItem)

    abstract fun clearCache()

    abstract fun onDanmakuQueried(sectionId: String, queryTs: T, fromCache: Boolean, info: DanmakuInfo, seekPosition: Int)

    /** Where a posted danmaku goes within the section (server ts or picture id). */
    abstract fun getDanmakuPostPoint(): String

    abstract fun shouldLandscape(): Boolean

    abstract fun showDanmakuEditorDialog(activity: Activity?)

    /** Called once the danmaku view is created and added to the container. */
    protected open fun onDanmakuViewCreated() {
    }

    /** Whether a danmaku the user just posted is shown at once. */
    protected open fun shouldShowDanmakuAfterPost(): Boolean = true

    /** Turns a custom position (fractions of the content) into view pixels. */
    protected open fun transformLocation(p: PointF): PointF {
        return PointF(p.x * container.width, p.y * container.height)
    }

    protected open fun getDanmakuExamUrlParams(examType: Int): String = "examType=$examType"

    /** The url params of this scene's exam page (opened when the user may not send danmaku yet). */
    fun getExamType(activity: Activity?): String = getDanmakuExamUrlParams(examType)

    open fun getRealSize(height: Int, percent: Float): Int = (height * percent).toInt()

    open fun setDanmakuDisplayArea(flag: Int) {
        config.danmakuDisplayAreaFlag = flag
    }

    open fun getThirdId(): String = ""

    open fun getFourThId(): String = danmakuReportInfo.danmakuFourthId()
    // endregion

    fun getHost(): IBoodoEventReceiver = host

    protected fun checkImService(): DanmakuViewSettings = viewSettings

    private val viewSettings = DanmakuViewSettings()

    /**
     * The settings the danmaku view is laid out with: the text size, the danmaku types blocked
     * (no setting stores any, so none), the height of the view in full screen and in normal mode
     * (it fills the container in both) and how many seconds before the next query point a query
     * is sent.
     */
    inner class DanmakuViewSettings {
        fun getTextSize(): Float = config.textSize

        fun getBlockTypes(): List<Int> = emptyList()

        fun getFullScreenHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

        fun getNormalHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

        fun getPreQueryTime(): Long = config.preQueryTime.toLong()
    }

    fun getReportConfig(): ReportConfig = danmakuReportConfig

    open fun getEditorTitle(): String = context.getString(R.string.danmaku_editor_title)

    open fun getEditorHint(): String = ""

    fun getCacheInfo(): CacheInfo? = danmakuView?.getCacheInfo()

    fun getDanmakuLayoutParams(): ViewGroup.MarginLayoutParams? = displayLayoutParams

    fun convertPosition(p: PointF): PointF = transformLocation(p)

    fun updateSectionId(sectionId: String) {
        this.sectionId = sectionId
    }

    fun isDanmakuEnabled(): Boolean = danmakuEnabled

    fun isDanmakuQueryEnabled(): Boolean = danmakuEnabled

    /**
     * Shows danmaku, creating the view on first use. saveState also stores the user's choice
     * (config.isDanmakuOpen).
     */
    fun enableDanmaku(show: Boolean = true, saveState: Boolean = false) {
        if (saveState) {
            config.isDanmakuOpen = true
        }
        val view = danmakuView ?: createDanmakuView()
        danmakuEnabled = true
        if (show) {
            view.show()
        }
        LogUtil.i(TAG, "enableDanmaku: show=$show, saveState=$saveState")
        onDanmakuEnabled()
    }

    fun disableDanmaku(completeHide: Boolean = true, saveState: Boolean = false) {
        if (saveState) {
            config.isDanmakuOpen = false
        }
        danmakuEnabled = false
        popup?.hideJubaoPopupWindow()
        danmakuView?.hide(completeHide)
        LogUtil.i(TAG, "disableDanmaku: completeHide=$completeHide, saveState=$saveState")
        onDanmakuDisabled()
    }

    private fun createDanmakuView(): IBoodoDanmakuView {
        val view = DanmakuFactory.createDanmakuView(context, 0)
        view.setCallback(this)
        view.initialize(getDanmakuViewInitConfig())
        container.addView(view.getDisplayView(), displayLayoutParams)
        danmakuView = view
        onDanmakuViewCreated()
        return view
    }

    fun updateDanmakuViewHeight(height: Int) {
        displayLayoutParams?.let { lp ->
            lp.height = height
            danmakuView?.getDisplayView()?.layoutParams = lp
        }
    }

    fun pauseDanmaku() {
        danmakuView?.pause()
    }

    fun resumeDanmaku() {
        danmakuView?.resume()
    }

    /**
     * Reads the danmaku at queryTs of the section: from the cache when it holds them, else from the
     * data source (one query at a time per point). Results reach onDanmakuQueried on the main thread.
     * seekPosition is the player position a seek went to, -1 when the query does not come from a seek.
     */
    fun queryDanmaku(sectionId: String, queryTs: T, seekPosition: Int = -1) {
        if (!isDanmakuQueryEnabled()) {
            return
        }
        val cached = queryDanmakuFromCache(sectionId, queryTs)
        if (cached != null) {
            onDanmakuQueried(sectionId, queryTs, true, cached, seekPosition)
            return
        }
        val task = DanmakuQueryTask(workId, sectionId, queryTs)
        if (!runningQueries.add(task)) {
            return
        }
        LogUtil.i(TAG, "[danmaku] query danmaku: sectionId=$sectionId, queryTs=$queryTs")
        dataSource.queryDanmaku(getDanmakuQueryReq(task), object : IDanmakuQueryCallback {
            override fun onQuerySuccess(isNew: Boolean, danmakuInfo: DanmakuInfo) {
                mainHandler.post {
                    putDanmakuToCache(task, isNew, danmakuInfo)
                    if (danmakuEnabled) {
                        onDanmakuQueried(sectionId, queryTs, false, danmakuInfo, seekPosition)
                    }
                }
            }

            override fun onQueryCompleted() {
                mainHandler.post {
                    runningQueries.remove(task)
                }
            }
        })
    }

    /**
     * Whether content may be posted now: not blank, not longer than config.maxSendLength and not
     * sooner than config.sendFrequency after the last post. The user is told why not, except
     * for blank text sent from the keyboard's send action.
     */
    fun isPostable(content: String, fromImeActionSend: Boolean): Boolean {
        if (content.isBlank()) {
            if (!fromImeActionSend) {
                LogUtil.i(TAG, "isPostable: blank content")
            }
            return false
        }
        if (content.length > config.maxSendLength) {
            ToastUtil.show(context, context.getString(R.string.danmaku_text_send_over_length, config.maxSendLength), 0, 0, 0)
            return false
        }
        if (lastPostTime > 0 && SystemClock.elapsedRealtime() - lastPostTime < config.sendFrequency) {
            ToastUtil.show(context, R.string.danmaku_text_send_too_frequently)
            return false
        }
        return true
    }

    /** Posts content at getDanmakuPostPoint(); a null colour posts the config's colour. */
    fun sendDanmaku(content: String, frontColor: String?) {
        val req = DanmakuPostReq(workId, sectionId, getDanmakuPostPoint(), content, frontColor ?: config.frontColor)
        lastPostTime = SystemClock.elapsedRealtime()
        dataSource.postDanmaku(req, object : IDanmakuPostCallback {
            override fun onPostSuccess(danmakuId: String, content: String, frontColor: String) {
                mainHandler.post {
                    onDanmakuPosted(danmakuId, content, frontColor)
                }
            }

            override fun onPostError(code: Int, msg: String?, content: String, frontColor: String) {
                LogUtil.e(TAG, "[danmaku] post danmaku failed: code=$code, msg=$msg")
                mainHandler.post {
                    if (!msg.isNullOrBlank()) {
                        ToastUtil.show(context, msg, 0, 0, 0)
                    }
                }
            }
        })
    }

    private fun onDanmakuPosted(danmakuId: String, content: String, frontColor: String) {
        val item = DanmakuItem(danmakuId, content, AccountUtil.getUid(), System.currentTimeMillis() / 1000, 0, frontColor)
        putDanmakuToCache(item)
        if (danmakuEnabled && shouldShowDanmakuAfterPost()) {
            addDanmaku(danmakuId, content, true, 0L, frontColor)
        }
    }

    /**
     * Builds a danmaku for the view, shown time ms from the view's current time. Null without a
     * view or for empty text.
     */
    fun addDanmakuItem(danmakuId: String, content: CharSequence, isSelf: Boolean, time: Long, frontColor: String,
                       type: DanmakuType = DanmakuType.TYPE_SCROLL_RL, location: PointF? = null): Danmaku? {
        val view = danmakuView ?: return null
        if (content.isEmpty()) {
            return null
        }
        return Danmaku(danmakuId, content, view.currentTime() + time, frontColor, isSelf, type, location).apply {
            textSize = config.textSize
            strokeColor = config.strokeColor
            padding = config.padding
        }
    }

    /** Adds a danmaku to the view (see addDanmakuItem); ts is the server ts it belongs to. */
    fun addDanmaku(danmakuId: String, content: CharSequence, isSelf: Boolean, time: Long, frontColor: String,
                   ts: Long = 0L, type: DanmakuType = DanmakuType.TYPE_SCROLL_RL, location: PointF? = null): BaseDanmaku? {
        val danmaku = addDanmakuItem(danmakuId, content, isSelf, time, frontColor, type, location) ?: return null
        val added = danmakuView?.addDanmaku(danmaku) ?: return null
        added.setTag(TAG_KEY_ITEM, danmakuItem)
        added.setTag(TAG_KEY_TS, ts)
        added.setTag(TAG_KEY_TYPE, type)
        if (location != null) {
            added.setTag(TAG_KEY_POSITION, location)
            danmakuView?.setCustomPosition(added, convertPosition(location))
        }
        return added
    }

    /**
     * Opens the report popup (report, or delete for the user's own) on the danmaku under the touch
     * (in the container's coordinates). After a long press the touch is moved back by the way a
     * moving danmaku went during the press.
     */
    fun showReportPopup(parent: View, touchX: Float, touchY: Float, isLongPress: Boolean = true) {
        if (!danmakuEnabled) {
            return
        }
        val view = danmakuView ?: return
        val offset = if (isLongPress && !view.isPaused()) {
            longPressDuration * view.getDanmakuSpeed(container.width)
        } else {
            0f
        }
        val danmaku = touchHitDanmaku(touchX - offset, touchY)?.firstOrNull() ?: return
        val reportPopup = popup ?: DanmakuJubaoPopup(context, host, this, config.reportMaxShowLength, danmakuReportConfig,
                BoodoDanmakuReporter, dataSource).also {
            it.subscribeEvents()
            popup = it
        }
        reportPopup.showJubaoPopupWindow(danmaku, parent, Gravity.TOP or Gravity.START, touchX.toInt(), touchY.toInt())
    }

    private fun touchHitDanmaku(touchX: Float, touchY: Float): Collection<BaseDanmaku>? {
        // Danmaku bounds are in the danmaku view's coordinates, which starts below its top margin.
        val yOffset = getDanmakuLayoutParams()?.topMargin ?: 0
        // The hit area extends by the touch offsets on each side of the point, so near misses
        // still count.
        val hitRect = RectF(touchX - config.danmakuTouchXOffset, touchY - yOffset - config.danmakuTouchYOffset,
                touchX + config.danmakuTouchXOffset, touchY - yOffset + config.danmakuTouchYOffset)
        return danmakuView?.getCurrentVisibleDanmakus()?.filter {
            RectF(it.left, it.top, it.right, it.bottom).intersect(hitRect)
        }
    }

    /**
     * Reports (complains about) a danmaku for a reason. A visitor is asked to log in first, and a
     * report without a reason is refused; the outcome is shown as a toast.
     */
    fun reportDanmaku(danmakuId: String, reason: ReportReason?) {
        if (AccountUtil.isVisitor()) {
            context.toActivity()?.let {
                AccountUtil.login(it, context.getString(R.string.danmaku_report_login_title))
            }
            return
        }
        if (reason == null || !reason.isValid()) {
            ToastUtil.show(context, R.string.danmaku_report_need_reason)
            return
        }
        BoodoDanmakuHandler.reportDanmaku(danmakuId, reason) { success, message ->
            val result = if (success) {
                context.getString(R.string.danmaku_report_success)
            } else {
                message ?: context.getString(R.string.danmaku_report_failed)
            }
            ToastUtil.show(context, result, 0, 0, 0)
        }
    }

    open fun removeDanmaku(danmaku: BaseDanmaku) {
        danmakuView?.removeDanmaku(danmaku)
    }

    open fun destroy() {
        mainHandler.removeCallbacksAndMessages(null)
        runningQueries.clear()
        popup?.hideJubaoPopupWindow()
        popup?.unsubscribeEvents()
        popup = null
        danmakuView?.let {
            container.removeView(it.getDisplayView())
            it.destroy()
        }
        danmakuView = null
        danmakuEnabled = false
    }

    // region IDanmakuEditCallback
    override fun onDanmakuSendClick(content: String) = onDanmakuSendClick(content, null)

    override fun onDanmakuSendClick(content: String, frontColor: String?) {
        // event 5: the editor is done
        host.postEvent(5)
        sendDanmaku(content, frontColor)
    }

    override fun onDanmakuCancel() {
        host.postEvent(5)
    }

    override fun canSendDanmaku(content: String): Boolean = isPostable(content, false)
    // endregion

    // region IBoodoDanmakuCallback
    override fun onDanmakuPrepared() {
        LogUtil.i(TAG, "onDanmakuPrepared: enabled=$danmakuEnabled")
    }

    override fun onDanmakuClick(danmakus: Collection<BaseDanmaku>?, latest: BaseDanmaku?): Boolean = false

    override fun onDanmakuLongClick(danmakus: Collection<BaseDanmaku>?, latest: BaseDanmaku?): Boolean = false

    override fun onViewClick(view: View): Boolean = false

    override fun onDanmakuShown(danmaku: BaseDanmaku) {
    }

    override fun onDanmakuDrawFinished() {
    }
    // endregion
}
