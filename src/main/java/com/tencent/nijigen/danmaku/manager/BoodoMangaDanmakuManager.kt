/*
 * Shows danmaku (bullet comments) over a manga reader one page at a time, where a page is
 * identified by sectionId plus picId. The same pair keys an in-memory MangaDanmakuCache.
 * onPageChanged clears the view, queries the current page and prefetches neighbouring pages that
 * are not cached. onDanmakuQueried draws only results for the current page, laying them out
 * through addDanmakus and posting the total count that picks the switch background type. A post
 * from the editor arrives in onActivityResult; if danmaku are off, it is stored in danmakuNeedAdd
 * and sent from onDanmakuQueried once a matching result arrives. The remaining methods report
 * exposures, clicks and durations with picId and the mapped read mode as extra ids.
 */
package com.tencent.nijigen.danmaku.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.nijigen.R
import com.tencent.dorlevel.comment.EmotionPanelEvent
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.danmaku.IBoodoDanmakuView
import com.tencent.nijigen.danmaku.IBoodoEventReceiver
import com.tencent.nijigen.danmaku.cache.MangaDanmakuCache
import com.tencent.dorlevel.danmaku.config.BoodoMangaDanmakuConfig
import com.tencent.nijigen.danmaku.data.DanmakuInfo
import com.tencent.nijigen.danmaku.data.DanmakuItem
import com.tencent.dorlevel.danmaku.editor.DanmakuEditorActivity
import com.tencent.dorlevel.danmaku.jubao.DanmakuReportDialog
import com.tencent.nijigen.danmaku.protocol.BoodoDanmakuHandler
import com.tencent.nijigen.danmaku.protocol.QueryDanmakuCallback
import com.tencent.nijigen.danmaku.protocol.QueryDanmakuSuccessCallback
import com.tencent.dorlevel.danmaku.report.BoodoDanmakuReporter
import com.tencent.nijigen.danmaku.report.ReportConfig
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.nijigen.reader.data.MangaPage
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.nijigen.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.nijigen.utils.extensions.random
import org.jetbrains.anko.runOnUiThread
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList

class BoodoMangaDanmakuManager : BoodoDanmakuManager<String> {

    companion object {
        private const val TAG = "BoodoMangaDanmakuManager"
        /**
         * Passed to the editor activity in showDanmakuEditorDialog and checked again in
         * onActivityResult, so both must use this value.
         */
        const val EDITOR_REQUEST_CODE = 1000
        private const val READ_MODE_PORTRAIT_SCROLL = 1
        private const val READ_MODE_PORTRAIT_PAGE = 2
        private const val READ_MODE_JAPANESE_MANGA = 3
        /**
         * Chosen by judgeSwitchBgTypeFromCount: a count above 2000 gives "2", above 500 gives "3",
         * otherwise "1"; e.g. 1200 gives "3", and exactly 500 gives "1".
         */
        const val DANMAKU_SWITCH_TYPE_NORMAL = "1"
        const val DANMAKU_SWITCH_TYPE_RED = "2" //背景红色
        const val DANMAKU_SWITCH_TYPE_BLUE = "3" //背景蓝色
        const val DANMAKU_SWITCH_TYPE_RED_COUNTS = 2000
        const val DANMAKU_SWITCH_TYPE_BLUE_COUNTS = 500
        private const val REPORT_DIALOG_TAG = "danmaku_report_dialog"
        /**
         * In dp, subtracted from the display height before counting how many danmaku lines fit.
         */
        private const val MARGIN_TOP = 38f
        /**
         * maxDanmaLines / RANDOM_FLAG bounds the random time jitter in addDanmakus, and
         * FLAG_MIN..FLAG_MAX is the random divisor range for the spacing interval.
         */
        private const val RANDOM_FLAG = 5
        private const val FLAG_MIN = 5
        private const val FLAG_MAX = 6
        /**
         * Fallback page size when CommonConfig has no "manga_danmu_num_per_page"; the ONLY_COUNTS
         * value is requested instead while danmaku are disabled.
         */
        private const val MANGA_DANMU_NUM_PER_PAGE = 60
        private const val MANGA_DANMU_ONLY_COUNTS = 0
        /**
         * Maps readMode 0, 1, 2 to report values 1, 2, 3; any other readMode looks up null, which
         * toString turns into the text "null".
         */
        private val readModeMap = hashMapOf(0 to 1, 1 to 2, 2 to 3)
    }

    constructor(context: Context, container: ViewGroup, host: IBoodoEventReceiver) : super(context, container, host)

    /**
     * Set from each current-page query result and passed to buildDanmaku for every added item.
     */
    var totalCount = 0
    private var reportDialog: DanmakuReportDialog? = null
    var readMode = 0
    var picId = ""
    /**
     * Keyed by MangaDanmakuCacheKey(sectionId, picId); it is read again on redraws so the view can
     * be rebuilt without a network query.
     */
    private var danmakuCache = MangaDanmakuCache(2 * 1024 * 1024)
    private val random = Random(System.currentTimeMillis())
    /**
     * Stays null until sendQueryPostdanmakuColorList's callback fills it, and is handed to the
     * editor as its colour list.
     */
    private var postDanmuColorList: ArrayList<String>? = null

    /**
     * picId acts as the third report id and, in onDanmakuQueried, as the queryTs a result must
     * match.
     */
    override fun getThirdId(): String {
        return picId
    }

    override fun getFourThId(): String {
        return readModeMap[readMode].toString()
    }

    override fun getDanmakuConfig(): BoodoMangaDanmakuConfig {
        return BoodoMangaDanmakuConfig()
    }

    override fun getDanmakuReportConfig(): ReportConfig {
        return ReportConfig.getDanmakuComicReportConfig()
    }

    override fun getDanmakuViewInitConfig(): IBoodoDanmakuView.Config {
        val viewConfig = IBoodoDanmakuView.Config()
        viewConfig.enableOverlapping = false
        viewConfig.showFPS = false
        viewConfig.enableDrawingCache = true
        viewConfig.lineSpacing = BaseApplicationLike.getBaseApplication().application.resources
                .getDimensionPixelSize(R.dimen.danmaku_manga_line_spacing)
        // Danmaku times computed in addDanmakus are scaled from this same liveTime, so spacing
        // follows the live duration.
        viewConfig.liveDuration = config.liveTime
        viewConfig.enableTimeAutoAdjust = true
        viewConfig.timeAutoAdjustDelta = 500L
        viewConfig.danmakuHitBias = context.resources.getDimension(R.dimen.danmaku_hit_bias)
        viewConfig.danmakuStrokeWidth = config.strokeWidth
        viewConfig.cachingPolicy = config.cachingPolicy
        return viewConfig
    }

    /**
     * flag is in tenths of the container kept for danmaku, e.g. flag 7 leaves a bottom margin of
     * 30%: with a 2000px container, realSize is 600 and displayHeight is 1400.
     */
    override fun setDanmakuDisplayArea(flag: Int) {
        config.danmakuDisplayAreaFlag = flag
        val realSize = getRealSize(container.height, (10 - flag).toFloat() / 10)
        danmakuViewLp?.bottomMargin = realSize
        danmakuView?.displayView?.layoutParams = danmakuViewLp
        // A container height of zero or less means it is not laid out yet, so screen height is
        // used instead.
        val displayHeight = if (container.height <= 0) {
            context.resources.displayMetrics.heightPixels - realSize
        } else {
            container.height - realSize
        }
        val paint = Paint()
        paint.textSize = config.textSize
        val fontMetrics = paint.fontMetrics
        // Height of one text line from the font's ascent to descent, rounded up, before padding is
        // added on both sides.
        val textHeight = Math.ceil((fontMetrics.descent - fontMetrics.ascent).toDouble()).toInt()
        val availableHeight = displayHeight - ConvertUtil.dp2px(MARGIN_TOP)
        val lineHeight = textHeight + ConvertUtil.dp2px(config.padding) * 2
        // 可显示的弹幕行数，至少一行
        val lines = availableHeight / lineHeight
        config.maxDanmaLines = if (lines < 1) 1 else lines
        LogUtil.d(TAG, "[danmaku] maxDanmaLines:${config.maxDanmaLines}")
        // The line count changed, so existing danmaku are dropped and the current page is laid out
        // again from index 0 from the cache.
        danmakuView?.removeAllDanmakus(false)
        val danmakuInfo = danmakuCache.getDanmakuCache(sectionId, picId)
        if (danmakuInfo != null) {
            addDanmakus(danmakuInfo.danmakuList, 0, 0)
        }
    }

    override fun onDanmakuEnabled() {
        // Before the view is prepared, onDanmakuPrepared issues the query instead.
        if (danmakuPrepared) {
            queryDanmaku(sectionId, picId)
        }
    }

    override fun onDanmakuDisabled() {
        danmakuView?.removeAllDanmakus(true)
    }

    override fun onDanmakuPrepared() {
        super.onDanmakuPrepared()
        queryDanmaku(sectionId, picId)
    }

    override fun queryDanmakuFromCache(sectionId: String, queryTs: String): DanmakuInfo? {
        return danmakuCache.getDanmakuCache(sectionId, queryTs)
    }

    /**
     * When the result is not new, the already cached entry is merged into the fresh info before it
     * replaces the cache entry.
     */
    override fun putDanmakuToCache(task: DanmakuQueryTask, isNew: Boolean, danmakuInfo: DanmakuInfo) {
        val key = MangaDanmakuCache.MangaDanmakuCacheKey(task.sectionId, task.offsetTs)
        if (!isNew) {
            val cache = danmakuCache.get(key)
            if (cache != null) {
                danmakuInfo.merge(cache)
            }
        }
        danmakuCache.put(key, danmakuInfo)
    }

    /**
     * Records a danmaku posted by the user on the current page: the cached total count is bumped
     * and the item appended.
     */
    override fun putDanmakuToCache(danmaku: DanmakuItem) {
        val key = MangaDanmakuCache.MangaDanmakuCacheKey(sectionId, picId)
        val cache = danmakuCache.get(key)
        cache?.let { it.totalCount++ }
        // add returns a non-null Boolean, so the put runs only when no entry exists yet; it then
        // seeds a DanmakuInfo with 0L and a one-item list.
        danmakuCache.get(key)?.danmakuList?.add(danmaku)
                ?: danmakuCache.put(key, DanmakuInfo(0L, CopyOnWriteArrayList(arrayOf(danmaku))))
    }

    override fun clearCache() {
        danmakuCache.clearCache()
    }

    /**
     * Kept from the last editor result so a deferred post in onDanmakuQueried is sent with the
     * same flag.
     */
    private var fromImeActionSend = false
    private var isSubscribed = false//表情面板事件订阅只做一次就好

    /**
     * Keyed by "sectionId-picId"; holds the index after the last danmaku laid out from a network
     * result, so the next network page continues the vertical placement.
     */
    var danmakuOffsetMap = hashMapOf<String, Int>()

    override fun onDanmakuQueried(sectionId: String, queryTs: String, fromCache: Boolean, info: DanmakuInfo) {
        // Results for prefetched neighbour pages fail this check and are not drawn or counted
        // here.
        if (this.sectionId == sectionId && picId == queryTs) {
            LogUtil.i(TAG, "[danmaku] fromCache=$fromCache, danmaku cache size is ${danmakuCache.size()}")
            if (danmakuEnabled) {
                val key = "$sectionId-$queryTs"
                // Cached results are a full list, so they restart at index 0; network results
                // continue from the stored index.
                val startOffset = if (danmakuOffsetMap[key] == null || fromCache) {
                    0
                } else {
                    danmakuOffsetMap[key] ?: 0
                }
                if (info.danmakuList.size > 0) {
                    val newOffset = addDanmakus(info.danmakuList, 10, startOffset)
                    if (!fromCache) {
                        danmakuOffsetMap[key] = newOffset
                    }
                }
            }

            // A post held back while danmaku were off is sent once the current page's query comes
            // back, then cleared so it goes out once.
            if (danmakuNeedAdd != null) {
                danmakuNeedAdd?.let {
                    sendPostDanmakuRequest(it.second as String, fromImeActionSend, it.third as String)
                }
                danmakuNeedAdd = null
            }

            // 发送开关状态
            ThreadManager.postOnUiThread {
                // Event 13 carries the total count and the switch type, which
                // judgeSwitchBgTypeFromCount also stores in danmakuSwitchType.
                eventHandler.postEvent(13, info.totalCount, judgeSwitchBgTypeFromCount(info.totalCount))
            }

            totalCount = info.totalCount
        }
    }

    /**
     * Rebuilds the current page from the cache starting at index 0 and time offset 0.
     */
    override fun onDanmakuDrawFinished() {
        danmakuView?.removeAllDanmakus(true)
        val danmakuInfo = danmakuCache.getDanmakuCache(sectionId, picId)
        if (danmakuInfo != null) {
            addDanmakus(danmakuInfo.danmakuList, 0, 0)
        }
    }

    /**
     * Durations must exceed this many ms for canReportTime to allow a report.
     */
    private var reportIntervalTime = 500L//最小上报间隔

    /**
     * @return 最后添加的弹幕序号 (index)
     */
    private fun addDanmakus(danmakus: Collection<DanmakuItem>, startOffsetTs: Long, offset: Int): Int {
        var startIndex = offset
        if (danmakus.isNotEmpty()) {
            danmakuView?.let { v ->
                val addList = ArrayList<IBoodoDanmakuView.Danmaku>()
                // map is used only for its side effects; results go into addList so the view gets
                // a single batch.
                danmakus.map { item ->
                    startIndex++
                    val max = config.maxSendLength
                    // Text longer than maxSendLength is cut to that many characters.
                    val content = if (item.content.length <= max) {
                        item.content
                    } else {
                        item.content.subSequence(0, max).toString()
                    }
                    //同纵坐标平均分配
                    var vertLevel = (startIndex - 1) / config.maxDanmaLines
                    vertLevel *= config.maxDanmaLines
                    val interval = config.liveTime / ((FLAG_MIN..FLAG_MAX).random() * Math.max(config.danmakuDisplayAreaFlag, 1))
                    val time = interval * vertLevel + startOffsetTs +
                            ((-config.maxDanmaLines / RANDOM_FLAG)..(config.maxDanmaLines / RANDOM_FLAG)).random() * interval +
                            config.liveTime / 100 * item.danmakuId.length
                    // Items for which buildDanmaku returns null are skipped but still advance
                    // startIndex.
                    buildDanmaku(item.danmakuId, content, item.uin == AccountUtil.uid, time, totalCount, item.frontColor)?.let { danmaku ->
                        addList.add(danmaku)
                    }
                }
                v.addDanmaku(addList)
            }
        }
        return startIndex
    }

    override fun sendQueryDanmakuRequest(task: DanmakuQueryTask, onSuccess: QueryDanmakuSuccessCallback, onResp: QueryDanmakuCallback) {
        val danmakuCount = if (danmakuEnabled) {
            val count = CommonConfig.getJson()
            count?.optInt("manga_danmu_num_per_page", MANGA_DANMU_NUM_PER_PAGE)
                    ?: MANGA_DANMU_NUM_PER_PAGE
        } else {
            //如果弹幕开关关闭，请求分页数据为0
            MANGA_DANMU_ONLY_COUNTS
        }
        // Only the page size depends on the switch, so a disabled query still returns the total
        // count that is used for the switch event.
        BoodoDanmakuHandler.queryMangaDanmaku(task.workId, task.sectionId, task.offsetTs, 0, danmakuCount, null, onSuccess, onResp)
    }

    override fun sendPostDanmakuRequest(content: String, fromImeActionSend: Boolean, color: String) {
        BoodoDanmakuHandler.postMangaDanmaku(workId, sectionId, picId, content, color, getDanmakuPostSuccessCallback(fromImeActionSend), getDanmakuPostFailCallback(fromImeActionSend))
    }


    override fun getDanmakuReportTargetType(): String {
        return "comic"
    }

    fun getRandomHintContent(): String {
        val hintArr = context.resources.getStringArray(R.array.danmaku_editor_hint_array)
        // Picks one of indices 0..13, so the hint array must have at least 14 entries.
        val hintContent = hintArr[(0..13).random()]
        return hintContent
    }

    override fun showDanmakuEditorDialog(activity: Activity?) {
        activity?.apply {
            val title = getString(R.string.danmaku_editor_title)
            // The hint is copied from the R.id.danmaku_editor view, which must exist in the given
            // activity.
            val hint = findViewById<TextView>(R.id.danmaku_editor).hint.toString()

            // 显示输入框界面
            DanmakuEditorActivity.openEmoticonPanel(this, EDITOR_REQUEST_CODE, title, null, hint, null, 0,
                    config.maxSendLength, null,
                    getString(R.string.danmaku_text_send_over_length, config.maxSendLength),
                    config.showLeftWordCountTip, config.showLeftWordCountTipThreshold, true,
                    R.drawable.btn_danmaku_sender, false, 0, postDanmuColorList)
            // 弹幕编辑框曝光
            BoodoDanmakuReporter.reportExposure(reportConfig, reportConfig.oper_obj_id_danmaku_editor_exposure, workId, sectionId, getThirdId(), getFourThId())
            // isSubscribed is never reset, so only the first BaseActivity passed here receives
            // panel events.
            if (!isSubscribed) {
                isSubscribed = true
                (activity as? BaseActivity)?.let {
                    it.subscribe(EmotionPanelEvent::class.java) { event ->
                        when (event.type) {
                            0 -> {//表情/文本面板切换
                                BoodoDanmakuReporter.reportClick(reportConfig, reportConfig.oper_obj_id_danmkau_editor_emoji_face_switch_click,
                                        workId, sectionId, "1", getThirdId(), getFourThId())
                            }
                            1 -> {//表情/文本面板切换
                                BoodoDanmakuReporter.reportClick(reportConfig, reportConfig.oper_obj_id_danmkau_editor_emoji_face_switch_click,
                                        workId, sectionId, "2", getThirdId(), getFourThId())
                            }
                            4 -> {//点击发送
                                // Called for its checks only; the result is ignored because the
                                // actual post arrives through onActivityResult.
                                canSendDanmaku(event.text ?: "")
                            }
                            5 -> {//点击表情按钮
                                BoodoDanmakuReporter.reportClick(reportConfig, reportConfig.oper_obj_id_danmaku_editor_emoji_click,
                                        workId, sectionId, null, getThirdId(), getFourThId())
                            }
                            6 -> {//颜色按钮曝光
                                BoodoDanmakuReporter.reportClick(reportConfig, reportConfig.oper_obj_id_danmkau_editor_color_button_exposure,
                                        workId, sectionId, null, getThirdId(), getFourThId())
                            }
                            7 -> {//点击颜色按钮
                                BoodoDanmakuReporter.reportClick(reportConfig, reportConfig.oper_obj_id_danmkau_editor_color_button_click,
                                        workId, sectionId, BoodoMangaDanmakuConfig.getDanmakuColorIndex().toString(), getThirdId(), getFourThId())
                            }
                            8 -> {//弹幕考试曝光
                                BoodoDanmakuReporter.reportClick(reportConfig, reportConfig.oper_obj_id_danmkau_editor_color_danmu_exam_exposure,
                                        workId, sectionId, null, getThirdId(), getFourThId())
                            }
                            9 -> {//点击弹幕考试
                                // Marks the exam as opened from the editor before the hybrid page
                                // is launched with the manga-specific parameters.
                                examType = "2"
                                BoodoDanmakuReporter.reportClick(reportConfig, reportConfig.oper_obj_id_danmkau_editor_color_danmu_exam_click,
                                        workId, sectionId, null, getThirdId(), getFourThId())
                                HybridHelper.openHybridActivity(context, "player", "danmaku_exam", 0,
                                        getDanmakuExamUrlParams())
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getDanmakuExamUrlParams(): String {
        // Adds type=4, picId and the mapped read mode around the base parameters.
        return "type=4&${super.getDanmakuExamUrlParams()}&picId=$picId&readMode=${readModeMap[readMode]}"
    }

    override fun shouldLandscape(): Boolean {
        return false
    }

    /**
     * Falls back to the screen height when the container is not laid out, e.g. height 0 and
     * percent 0.3 on a 2400px screen gives 720.
     */
    override fun getRealSize(height: Int, percent: Float): Int {
        return if (height > 0) {
            super.getRealSize(height, percent)
        } else {
            (percent * context.resources.displayMetrics.heightPixels).toInt()
        }
    }


    /**
     * One dialog instance is reused; it gets the current id and text each time.
     */
    fun showDanmakuReportDialog(activity: Activity?, danmakuId: String, danmakuText: String) {
        if (reportDialog == null) {
            reportDialog = DanmakuReportDialog()
            reportDialog?.eventHandler = super.eventHandler
        }
        reportDialog?.apply {
            this.danmakuId = danmakuId
            this.danmakuText = danmakuText

            val fm = (activity as? FragmentActivity)?.supportFragmentManager
            // Flushes pending transactions so isAdded is up to date and the dialog is not shown
            // twice.
            fm?.executePendingTransactions()

            // 显示举报对话框
            if (fm != null && !isAdded) {
                show(fm, REPORT_DIALOG_TAG)
            }
        }
    }

    fun onPageChanged(current: MangaPage, prev: MangaPage?, next: MangaPage?) {
        // 直接移除上一页的弹幕数据
        danmakuView?.removeAllDanmakus(false)

        // The ids must be updated before querying, or onDanmakuQueried would discard the current
        // page's result as not matching.
        sectionId = current.sectionId
        picId = current.pageId
        queryDanmaku(current.sectionId, current.pageId)

        // Neighbours are queried only when not already cached; their results are not drawn.
        for (page in arrayOf(prev, next)) {
            if (page != null && !danmakuCache.containsKey(MangaDanmakuCache.MangaDanmakuCacheKey(page.sectionId, page.pageId))) {
                queryDanmaku(page.sectionId, page.pageId)
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == EDITOR_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val content = data.getStringExtra("content")
            val frontColor = data.getStringExtra("front_color")
            fromImeActionSend = data.getBooleanExtra("fromImeActionSend", false)
            if (content != null && canSendDanmaku(content)) {
                if (!danmakuEnabled) {
                    // The text goes in the second slot and the colour in the third, which are the
                    // slots onDanmakuQueried reads; switching on is expected to lead to that
                    // query.
                    danmakuNeedAdd = Triple("", content, frontColor)
                    switchDanmaku(true, autoClearCache = true)
                } else {
                    sendPostDanmakuRequest(content, fromImeActionSend, frontColor)
                }
            }
        }
        // Event 14 is posted after every activity result, whatever the request code.
        context.runOnUiThread {
            eventHandler.postEvent(14, -1)
        }
    }

    fun onResume() {
        danmakuView?.resume()
    }

    fun onPause() {
        danmakuView?.pause()
    }

    // 打点上报

    //弹幕显示区域曝光
    fun reportExposureDisPlayArea() {
        BoodoDanmakuReporter.reportExposure(reportConfig, "30279", workId, sectionId, null, getThirdId(), getFourThId())
    }

    //弹幕显示区域点击
    fun reportResultDisPlayArea(dragFlag: Int) {
        BoodoDanmakuReporter.reportResult(reportConfig, "40069", workId, sectionId, "$dragFlag", getThirdId(), getFourThId())
    }

    //弹幕显示区域的持续时间
    fun reportDurationAreaTime(start: Long, end: Long = System.currentTimeMillis(), flag: Int, isChecked: Boolean = true) {
        if (canReportTime(start, end) && isChecked) {
            // flag is zero-based here and reported as flag + 1.
            BoodoDanmakuReporter.reportResult(reportConfig, "40072", workId, sectionId, "${flag + 1}", getThirdId(), getFourThId(), end - start)
        }
    }

    //弹幕开关状态的持续时间
    fun reportDurationSwitchTime(start: Long, end: Long = System.currentTimeMillis(), isChecked: Boolean) {
        // Reports "1" for on and "2" for off, with the elapsed time.
        if (canReportTime(start, end)) {
            BoodoDanmakuReporter.reportResult(reportConfig, "40071", workId, sectionId, if (isChecked) "1" else "2", getThirdId(), getFourThId(), end - start)
        }
    }

    private fun canReportTime(startTime: Long, endTime: Long): Boolean {
        // Strictly greater than the interval, so exactly 500 ms is not reported.
        return (endTime - startTime) > reportIntervalTime
    }

    fun sendQueryPostdanmakuColorList() {
        BoodoDanmakuHandler.queryDanmakuSendColorDanmuList { colorList ->
            postDanmuColorList = colorList
        }
    }

    /**
     * Also stores the result in danmakuSwitchType; the default -1 yields the normal type.
     */
    private fun judgeSwitchBgTypeFromCount(totalCount: Int = -1): String {
        danmakuSwitchType = when {
            totalCount > DANMAKU_SWITCH_TYPE_RED_COUNTS -> DANMAKU_SWITCH_TYPE_RED
            totalCount > DANMAKU_SWITCH_TYPE_BLUE_COUNTS -> DANMAKU_SWITCH_TYPE_BLUE
            else -> DANMAKU_SWITCH_TYPE_NORMAL
        }
        return danmakuSwitchType
    }

}
