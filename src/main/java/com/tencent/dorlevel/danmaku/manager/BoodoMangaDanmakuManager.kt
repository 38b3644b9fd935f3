/*
 * Shows bullet comments over a manga reader one picture at a time, where the current page is
 * identified by sectionId and picId. onPageChanged clears the view, records the new page, queries
 * it and prefetches uncached neighbours. Query results come back through onDanmakuQueried, which
 * draws them only if they still match the current page. Results are kept in danmakuCache through
 * putDanmakuToCache, and that cache is replayed whenever the display area changes or drawing
 * finishes. A comment posted while querying is off is held in pendingPayload and sent once the
 * next matching result arrives.
 */
package com.tencent.dorlevel.danmaku.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.ViewGroup
import com.tencent.dorlevel.R
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.danmaku.Config
import com.tencent.dorlevel.danmaku.IBoodoEventReceiver
import com.tencent.dorlevel.danmaku.cache.MangaDanmakuCache
import com.tencent.dorlevel.danmaku.config.BoodoDanmakuConfig
import com.tencent.dorlevel.danmaku.config.BoodoMangaDanmakuConfig
import com.tencent.dorlevel.danmaku.model.DanmakuInfo
import com.tencent.dorlevel.danmaku.model.DanmakuItem
import com.tencent.dorlevel.danmaku.model.merge
import com.tencent.dorlevel.danmaku.report.ReportConfig
import com.tencent.dorlevel.danmaku.source.DanmakuQueryReq
import com.tencent.dorlevel.danmaku.source.IDanmakuDataSource
import com.tencent.dorlevel.danmaku.source.MangaDanmakuSource
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.reader.data.MangaPage
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.random
import com.tencent.dorlevel.view.FeedDataConverter
import java.util.Random
import org.jetbrains.anko.runOnUiThread
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 漫画弹幕管理器
 */
class BoodoMangaDanmakuManager(
    context: Context,
    container: ViewGroup,
    host: IBoodoEventReceiver,
    source: IDanmakuDataSource = MangaDanmakuSource(),
    config: BoodoDanmakuConfig = BoodoMangaDanmakuConfig(),
    reportConfig: ReportConfig = ReportConfig.default(),
    examType: Int = 1
) : BoodoBaseDanmakuManager<String>(context, container, host, source, config, reportConfig, examType) {
    companion object {
        private const val TAG = "BoodoMangaDanmakuManager"
        /**
         * Maps readMode 0, 1 and 2 to the values 1, 2 and 3 that are written into the exam URL.
         */
        private val readModeMap = hashMapOf(0 to 1, 1 to 2, 2 to 3)
    }

    var picId: String = ""
    /**
     * Keyed by section id and picture id; it is written by both putDanmakuToCache overloads and
     * read whenever the view is rebuilt.
     */
    private var danmakuCache = MangaDanmakuCache(2 * 1024 * 1024)
    var totalCount: Int = 0
    private val random = Random(System.currentTimeMillis())
    private var fromImeActionSend = false
    var readMode = 0
    private var switchType = ""
    private var switchParam = ""

    /**
     * Keyed by "sectionId-picId", this holds how many network items have already been laid out for
     * that page, so a later batch continues the row numbering instead of restarting at row 0.
     */
    var danmakuOffsetMap: HashMap<String, Int>

    init {
        isDisableEmotion = false
        danmakuOffsetMap = HashMap()
    }

    override fun getDanmakuPostPoint(): String {
        return picId
    }

    override fun getDanmakuViewInitConfig(): Config = Config().apply {
        isAutoShow = false
        setAllowOverlap(true)
        showMode = config.showMode
        liveTime = config.liveTime
        setAvoidCollision(true)
        duration = 500
        hitBias = context.resources.getDimension(R.dimen.danmaku_hit_bias)
        maxShowLength = config.reportMaxShowLength
        textTypeface = config.textTypeface
    }

    override fun setDanmakuDisplayArea(flag: Int) {
        config.danmakuDisplayAreaFlag = flag

        // For example, flag 3 gives display 7, so the bottom margin is getRealSize(height, 0.7).
        val display = 10 - flag
        val margin = getRealSize(container.height, display.toFloat() / 10)
        displayLayoutParams?.bottomMargin = margin
        danmakuView?.getDisplayView()?.let {
            it.layoutParams = displayLayoutParams
        }
        // A container height of zero or less means it has not been measured yet, so the screen height is
        // used instead.
        val height = if (container.height <= 0) context.resources.displayMetrics.heightPixels - margin else container.height - margin

        // maxDanmaLines = (height - 38dp) / (textHeight + 2 * danmakuMargin)
        val p = Paint()
        p.textSize = config.textSize
        val metrics = p.fontMetrics
        // With ascent -30 and descent 8 the line height is 38px; a usable height of 600px and a
        // 6px margin give 600 / (38 + 12) = 12 lines.
        val lineHeight = Math.ceil((metrics.descent - metrics.ascent).toDouble()).toInt()
        val realHeight = height - ConvertUtil.dp2px(38f)
        val maxDanmakuLines = realHeight / (lineHeight + ConvertUtil.dp2px(config.danmakuMargin) * 2)
        // Clamped to at least 1 because addDanmakus divides by maxDanmaLines.
        config.maxDanmaLines = if (maxDanmakuLines < 1) 1 else maxDanmakuLines
        LogUtil.debug(TAG, "[danmaku] maxDanmaLines:${config.maxDanmaLines}")

        // Everything is cleared and the cached items are replayed from offset 0, so that they are
        // laid out again with the new line count.
        danmakuView?.removeAllDanmakus(false)
        danmakuCache.getInfo(sectionId, picId)?.let {
            addDanmakus(it.danmakus, 0L, 0)
        }
    }

    override fun onDanmakuEnabled() {
        if (isDanmakuEnabled()) {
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

    override fun onDanmakuQueried(
        sectionId: String,
        queryTs: String,
        fromCache: Boolean,
        info: DanmakuInfo,
        seekPosition: Int
    ) {
        // Results for any other page, such as neighbour prefetches, are not drawn here.
        if (this.sectionId == sectionId && this.picId == queryTs) {
            LogUtil.info(TAG, "[danmaku] fromCache=$fromCache, danmaku cache size is ${danmakuCache.size}")
            if (isDanmakuQueryEnabled()) {
                val cacheKey = "$sectionId-$queryTs"
                // A stored offset is used only for network results; cache results always start
                // numbering at 0.
                val offset = danmakuOffsetMap[cacheKey]?.let  {
                    if (!fromCache) it else 0
                } ?: 0
                if (info.danmakus.size > 0) {
                    val offsetPosition = addDanmakus(info.danmakus, 10L, offset)
                    if (!fromCache) {
                        danmakuOffsetMap[cacheKey] = offsetPosition
                    }
                }
            }
            // Any comment held back while querying was disabled is sent now, after the page's
            // items are drawn.
            postDanmakuDelayed()
            ThreadManager2.cancel(Runnable {
                getHost().postEvent(13, info.totalCount, judgeSwitchBgTypeFromCount(info.totalCount))
            })
            totalCount = info.totalCount
        }
    }

    private fun postDanmakuDelayed() {
        // The payload's second element is the text and its third is the colour, as built in
        // onActivityResult.
        if (pendingPayload != null) {
            pendingPayload?.let {
                sendDanmaku(it.second.toString(), it.third)
            }
            pendingPayload = null
        }
    }

    private fun judgeSwitchBgTypeFromCount(count: Int): String {
        // Over 2000 maps to "2", 501–2000 to "3", and anything else to "1". The value returned is
        // switchType.
        switchType = if (count > 2000) {
            "2"
        } else if (count > 500) {
            "3"
        } else {
            "1"
        }
        return switchType
    }

    override fun onDanmakuDrawFinished() {
        danmakuView?.removeAllDanmakus(true)
        // 重新添加弹幕
        danmakuCache.getInfo(sectionId, picId)?.let {
            addDanmakus(it.danmakus, 0L, 0)
        }
    }

    /**
     * Returns offset plus the number of items, which the caller stores so the next batch continues
     * the sequence.
     */
    private fun addDanmakus(danmakus: Collection<DanmakuItem>, startOffsetTs: Long, offset: Int): Int {
        var initialCount = offset
        if (danmakus.isNotEmpty()) {
            for (i in danmakus) {
                initialCount++
                var content: CharSequence = i.content
                if (i.content.length > config.getMaxLength()) {
                    content = content.subSequence(0, config.getMaxLength()).toString()
                }

                // Items are grouped in blocks of maxDanmaLines, and every item in a block shares
                // the same base time lineStart * interval.
                val lines = (initialCount - 1) / config.maxDanmaLines
                val lineStart = config.maxDanmaLines * lines
                val columnCount = Math.max(config.columnCount, 1)
                val divisor = (5..6).random() * columnCount
                val interval = config.liveTime / divisor

                // Continuing that example, the base time is 20000 plus startOffsetTs, and the
                // jitter is a random multiple of interval between -2 and 2, since 10 / 5 = 2.
                val danmakuTime = lineStart * interval + startOffsetTs + (-config.maxDanmaLines / 5..config.maxDanmaLines / 5).random() * interval
                // The start time also grows by liveTime / 100 for each character of danmakuId; the
                // boolean marks items whose uin equals the signed-in uid.
                val danmaku = addDanmakuItem(i.danmakuId, content, i.uin == AccountUtil.getUid(), config.liveTime / 100 * i.danmakuId.length + danmakuTime, i.frontColor)
                danmaku?.let { d ->
                    val baseDanmaku = danmakuView?.addDanmaku(d)
                    // After a rebuild, the item the popup had selected is marked selected again
                    // and the popup is pointed at its new view object.
                    if (i.danmakuId.isNotBlank() && i.danmakuId == popup?.selectedDanmakuId) {
                        baseDanmaku?.isSelected = true
                        popup?.currentDanmaku = baseDanmaku
                    }
                }
            }
        }
        return initialCount
    }

    override fun getDanmakuQueryReq(task: DanmakuQueryTask): DanmakuQueryReq {
        // The page size comes from remote config and falls back to 60 when the config or the key
        // is absent.
        val count = CommonConfig.getJson()?.optInt("manga_danmu_num_per_page", 60) ?: 60
        return DanmakuQueryReq(task.contentId, task.sectionId, task.queryTs, count)
    }

    override fun queryDanmakuFromCache(sectionId: String, queryTs: String): DanmakuInfo? {
        return danmakuCache.getInfo(sectionId, queryTs)
    }

    override fun putDanmakuToCache(task: DanmakuQueryTask, isNew: Boolean, danmakuInfo: DanmakuInfo) {
        val cacheKey = MangaDanmakuCache.CacheKey(task.sectionId, task.queryTs)
        // For a non-new result, the cached entry is merged into the incoming info before it
        // replaces that entry.
        if (!isNew) {
            danmakuCache[cacheKey]?.let {
                danmakuInfo.merge(it)
            }
        }
        danmakuCache[cacheKey] = danmakuInfo
    }

    override fun putDanmakuToCache(danmaku: DanmakuItem) {
        val key = MangaDanmakuCache.CacheKey(sectionId, picId)
        // The entry is replaced with a copy whose totalCount is one higher; it shares the same
        // danmakus list, so the append below lands in the new entry.
        danmakuCache[key]?.let {
            danmakuCache[key] = DanmakuInfo(it.nextTs, it.danmakus, it.totalCount + 1)
        }
        danmakuCache[key]?.danmakus?.add(danmaku)
            ?: run {
                // With no cached entry, a new one is created with nextTs 0 that holds only this
                // comment.
                danmakuCache[key] = DanmakuInfo(0L, CopyOnWriteArrayList(arrayOf(danmaku)))
            }
    }

    override fun clearCache() {
        danmakuCache.clearCache()
    }

    fun getRandomHintContent(): String {
        val types = context.resources.getStringArray(R.array.danmaku_editor_hint_array)
        // Picks a random hint; safeString covers a null from getOrNull.
        val index = types.indices.random()
        return FeedDataConverter.safeString(types.getOrNull(index))
    }

    override fun shouldLandscape(): Boolean = false

    override fun getDanmakuExamUrlParams(examType: Int): String {
        // For example, readMode 1 writes readMode=2 into the query string.
        return "type=4&${super.getDanmakuExamUrlParams(examType)}&picId=$picId&readMode=${readModeMap[readMode]}"
    }

    override fun getRealSize(height: Int, percent: Float) :Int{
        // An unmeasured height of zero or less falls back to a fraction of the screen height.
        return if (height > 0)  super.getRealSize(height, percent) else {
            ((context.resources.displayMetrics.heightPixels * percent).toInt())
        }
    }

    fun onPageChanged(current: MangaPage, prev: MangaPage?, next: MangaPage?) {
        // The ids are updated before the query so that onDanmakuQueried's page check accepts the
        // result.
        danmakuView?.removeAllDanmakus(false)
        updateSectionId(current.sectionId)
        picId = current.picId

        if (isDanmakuQueryEnabled()) {
            queryDanmaku(current.sectionId, current.picId)
            arrayOf(prev, next).forEach {
                // Neighbours are queried only when they are missing from the cache, so paging back
                // and forth does not re-request pages already held.
                if (it != null && !danmakuCache.containsKey(MangaDanmakuCache.CacheKey(it.sectionId, it.picId))) {
                    queryDanmaku(it.sectionId, it.picId)
                }
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for request code 1000 that carries data is handled.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            val content = data.getStringExtra("content")
            val color = data.getStringExtra("front_color")
            fromImeActionSend = data.getBooleanExtra("fromImeActionSend", false)
            if (content != null && isPostable(content, fromImeActionSend)) {
                // When querying is off, the post is held as pendingPayload and queries are
                // enabled; postDanmakuDelayed sends it once a result for the current page arrives.
                if (!isDanmakuQueryEnabled()) {
                    pendingPayload = Triple("", content, color)
                    enableDanmaku(true, true)
                } else {
                    sendDanmaku(content, color)
                }
            }
        }
        // Event 14 is posted on the UI thread for every call, whatever the request or result code.
        context.runOnUiThread {
            getHost().postEvent(14, -1)
        }
    }

    fun onResume() {
        // This and onPause forward lifecycle changes to the view, if one exists.
        danmakuView?.resume()
    }

    fun onPause() {
        danmakuView?.pause()
    }
}
