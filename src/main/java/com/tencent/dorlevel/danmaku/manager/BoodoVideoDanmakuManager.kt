/*
 * Shows bullet comments (danmaku) over a playing video and keeps them in step with it, with
 * timestamps kept in whole seconds. A video state listener pauses, resumes or clears the overlay
 * on playback events, and each progress tick can start a query a little before the next query
 * point. Query results are cached by section and second range and reach the view only when they
 * move nextQueryTs forward. The completion flag is shared by posting, showing and caching, so a
 * comment posted after the end is placed a few seconds before the end.
 */
package com.tencent.dorlevel.danmaku.manager

import android.content.Context
import android.content.res.Configuration
import android.graphics.PointF
import android.view.ViewGroup
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.business.anim.AnimeStateChangedListener
import com.tencent.dorlevel.av.common.IVideoView
import com.tencent.dorlevel.av.listener.VideoStateChangedListener
import com.tencent.dorlevel.danmaku.Config
import com.tencent.dorlevel.danmaku.IBoodoEventReceiver
import com.tencent.dorlevel.danmaku.cache.VideoDanmakuCache
import com.tencent.dorlevel.danmaku.config.BoodoDanmakuConfig
import com.tencent.dorlevel.danmaku.model.DanmakuInfo
import com.tencent.dorlevel.danmaku.model.DanmakuItem
import com.tencent.dorlevel.danmaku.model.merge
import com.tencent.dorlevel.danmaku.report.ReportConfig
import com.tencent.dorlevel.danmaku.source.DanmakuQueryReq
import com.tencent.dorlevel.danmaku.source.IDanmakuDataSource
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.getResources2
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random
import master.flame.danmaku.danmaku.model.BaseDanmaku

class BoodoVideoDanmakuManager(
    context: Context,
    container: ViewGroup,
    private val host: IVideoView,
    source: IDanmakuDataSource,
    config: BoodoDanmakuConfig,
    reportConfig: ReportConfig,
    examType: Int
) : BoodoBaseDanmakuManager<Long>(
    context,
    container,
    host as IBoodoEventReceiver,
    source,
    config,
    reportConfig,
    examType
) {

    private var danmakuCache: VideoDanmakuCache = VideoDanmakuCache(2 * 1024 * 1024)

    /**
     * Second at which the next query starts; -1 until a seek or a query result sets it, and
     * syncPlayProgress makes no query while it is negative.
     */
    private var nextQueryTs: Long = -1

    var reportFourthId: String = "1"

    var type = 5

    /**
     * Set on completion and cleared on start and recycle; while set, getDanmakuPostTime uses the
     * end of the video and shouldShowDanmakuAfterPost returns false.
     */
    private var isVideoPlayFinished = AtomicBoolean(false)

    /**
     * Added to the x coordinate in transformLocation.
     */
    private val danmakuBorderPadding = getResources2().getDimensionPixelSize(R.dimen.danmaku_text_border_padding)

    /**
     * Registered in onDanmakuEnabled and removed in onDanmakuDisabled, so playback events drive
     * the overlay only while danmaku is on.
     */
    private val videoListener = object : VideoStateChangedListener {
        override fun onStart() {
            isVideoPlayFinished.set(false)
            resumeDanmaku()
        }

        override fun onResume(position: Int, fromUser: Boolean) {
            resumeDanmaku()
        }

        override fun onPlaying(duration: Int, progress: Int) {
            syncPlayProgress(progress)
        }

        override fun onPause(position: Int, fromUser: Boolean) {
            pauseDanmaku()
        }

        override fun onSeekToPosition(fromPosition: Int, toPosition: Int, playing: Boolean, fromUser: Boolean) {
            // Set before querying so that the answer for the seek target is accepted only if its
            // nextTs is past this second.
            nextQueryTs = transToServerTs(toPosition)
            LogUtil.info(TAG, "[danmaku] seek to query danmaku ts=$nextQueryTs")
            danmakuView?.removeAllDanmakus(true)
            // After clearing, the view runs only if the video is playing so danmakus from the new position can show.
            if (playing) danmakuView?.resume() else pauseDanmaku()
            // toPosition is passed as the seek position so that addDanmakus times items against
            // the target rather than the old player position.
            queryDanmaku(sectionId, nextQueryTs, toPosition)
        }

        override fun onStop() {
            pauseDanmaku()
        }

        override fun onReplay() {
            // Rewinds the view's own timeline to match a replay from the start.
            danmakuView?.seekTo(0)
            resumeDanmaku()
        }

        override fun onCompletion() {
            isVideoPlayFinished.set(true)
            pauseDanmaku()
            danmakuView?.removeAllDanmakus(true)
        }

        override fun onError(what: Int, extra: Int, subCode: Int): Boolean {
            pauseDanmaku()
            return false
        }

        override fun onRecycle() {
            isVideoPlayFinished.set(false)
            // Unlike the initial -1, zero lets syncPlayProgress query again as soon as progress
            // arrives.
            nextQueryTs = 0
        }
    }

    init {
        // A lambda, so the full screen state is read each time a report needs it.
        danmakuReportInfo.danmakuFourthId = {
            // 全屏为 2，非全屏为 1
            val playingType = if (host.isFullscreen()) {
                "2"
            } else {
                "1"
            }
            playingType
        }
    }

    /**
     * Returns the mutable field, default "1", not the danmakuFourthId lambda.
     */
    override fun getFourThId(): String = reportFourthId

    /**
     * Called on section change; with zero, the first answer for the new section is accepted if its
     * nextTs is above zero.
     */
    fun reset() {
        nextQueryTs = 0
    }

    fun clearAllDanmakus() {
        // 删除所有弹幕
        danmakuView?.removeAllDanmakus(true)
    }

    override fun getIsFullScreen(): Boolean {
        return host.isFullscreen()
    }

    override fun getDanmakuViewInitConfig(): Config {
        val danmakuConfig = Config()
        danmakuConfig.setOverlapping(false)
        danmakuConfig.setAutoDensity(true)
        danmakuConfig.setTextSize(checkImService().getTextSize())
        danmakuConfig.setBlockTypes(checkImService().getBlockTypes())
        return danmakuConfig
    }

    /**
     * p is scaled to the video controller's size. Example: p=(0.5, 0.2), width 1000, height 500,
     * padding 4, top margin 20, text size 30 gives x=504 and y=100-20+15=95.
     */
    override fun transformLocation(p: PointF): PointF {
        return PointF(
            (
                p.x * host.getVideoController().width
            ) + danmakuBorderPadding,
            (
                p.y * host.getVideoController().height
            ) - (getDanmakuLayoutParams()?.topMargin ?: 0) + checkImService().getTextSize() / 2
        )
    }

    override fun onDanmakuEnabled() {
        LogUtil.info(TAG, "onDanmakuEnabled")
        host.addVideoStateChangeListener(videoListener)
        host.addVideoBusinessListener(object : AnimeStateChangedListener {
            override fun onSectionChanged(ssI: String?) {
                reset()
            }
        })
        // Resumes only when the view exists and reports itself paused.
        if (danmakuView?.isPaused() == true) {
            // 重新开启弹幕时恢复暂停的弹幕
            resumeDanmaku()
        }
    }

    override fun onDanmakuDisabled() {
        host.removeVideoStateChangeListener(videoListener)
    }

    override fun onDanmakuViewCreated() {
        checkImService().let { service ->
            val height =
                if (host.isFullscreen()) {
                    service.getFullScreenHeight()
                } else {
                    service.getNormalHeight()
                }
            updateDanmakuViewHeight(height)
        }
    }

    override fun onDanmakuPrepared() {
        super.onDanmakuPrepared()
        // A view prepared while the video is stopped must not scroll, and the first query starts
        // from the player's current second.
        if (!host.isPlaying()) {
            pauseDanmaku()
        }
        queryDanmaku(sectionId, transToServerTs(host.currentPosition))
    }

    override fun shouldShowDanmakuAfterPost(): Boolean = !isVideoPlayFinished.get()

    /**
     * Example: with type 5 the result starts with "type=5&" followed by the base parameters.
     */
    override fun getDanmakuExamUrlParams(examType: Int): String =
        "type=$type&${super.getDanmakuExamUrlParams(examType)}"

    override fun removeDanmaku(danmaku: BaseDanmaku) {
        danmakuView?.removeDanmaku(danmaku)
        // tag 5 保存弹幕的时间戳，tag 2 保存弹幕 id
        val ts: Long = (danmaku.getTag(5) as? Long) ?: return
        danmakuCache.getDanmakuCache(sectionId, ts)?.apply {
            // Only the cached range that covers ts is searched.
            danmakus.removeAll { it.danmakuId == danmaku.getTag(2) }
        }
    }

    override fun getDanmakuPostPoint(): String = getDanmakuPostTime().toString()

    override fun queryDanmakuFromCache(sectionId: String, queryTs: Long): DanmakuInfo? =
        danmakuCache.getDanmakuCache(sectionId, queryTs)

    override fun putDanmakuToCache(danmaku: DanmakuItem) {
        // If no cached range covers this second, the item is only logged and not stored.
        danmaku.offsetTs = getDanmakuPostTime()
        danmakuCache.getDanmakuCache(sectionId, danmaku.offsetTs)?.danmakus?.add(danmaku)
            ?: LogUtil.debug(TAG, "putDanmakuToCache: the cache is null")
    }

    override fun clearCache() {
        danmakuCache.evictAll()
    }

    override fun shouldLandscape(): Boolean {
        return host.isFullscreen() && getResources2().configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    override fun onDanmakuQueried(sectionId: String, queryTs: Long, fromCache: Boolean, info: DanmakuInfo, seekPosition: Int) {
        LogUtil.info(TAG, "[danmaku] fromCache=$fromCache, currentNextQueryTs=$nextQueryTs, " +
                "nextTs=${info.nextTs}, count=${info.danmakus.size} " +
                "danmaku cache size is ${danmakuCache.size()}")
        // Drops answers that do not advance the query point. Example: with nextQueryTs 60, an
        // answer with nextTs 120 is added and sets it to 120, and a later one with nextTs 90 is
        // ignored.
        if (nextQueryTs < info.nextTs) {
            nextQueryTs = info.nextTs
            addDanmakus(info, seekPosition)
        }
    }

    private fun addDanmakus(info: DanmakuInfo, seekPosition: Int) {
        if (info.danmakus.isNotEmpty()) {
            // A negative seekPosition means no seek, so the player's current position is used.
            val currentTs = transToServerTs(if (seekPosition < 0) host.currentPosition else seekPosition)
            for (item in info.danmakus) {
                val offset = item.offsetTs - currentTs
                // Items earlier than the current second are skipped.
                if (offset >= 0) {
                    // 同一秒内的弹幕随机错开出现时间
                    val time = Random.nextInt(1000) + offset * 1000
                    // The item counts as the viewer's own when its uin equals the logged-in uin.
                    addDanmaku(item.danmakuId, item.content, item.uin == AccountUtil.LoginState.getUin(),
                            time, item.frontColor, currentTs, item.type, item.location)
                }
            }
        }
    }

    override fun getDanmakuQueryReq(task: DanmakuQueryTask): DanmakuQueryReq {
        return DanmakuQueryReq(task.contentId, task.sectionId, task.queryTs.toString())
    }

    override fun putDanmakuToCache(task: DanmakuQueryTask, isNew: Boolean, danmakuInfo: DanmakuInfo) {
        // Half-open range. Example: queryTs 60 and nextTs 120 cover seconds 60 through 119, and
        // nextTs at or below queryTs gives an empty range.
        val range = task.queryTs until danmakuInfo.nextTs
        // 区间为空时不写入缓存
        if (!range.isEmpty()) {
            val key = VideoDanmakuCache.SectionLongRange(task.sectionId, range)
            // A new answer replaces the entry, and a repeat merges into the existing entry; if
            // none exists, nothing is stored.
            if (isNew) {
                danmakuCache.put(key, danmakuInfo)
            } else {
                danmakuCache[key]?.merge(danmakuInfo)
            }
        }
    }

    private fun getDanmakuPostTime(): Long {
        return transToServerTs(
            if (isVideoPlayFinished.get()) {
                (host.getVideoController().dur - 3_000).coerceAtLeast(0)
            } else {
                host.currentPosition
            }
        )
    }

    private fun syncPlayProgress(progress: Int) {
        // Returns when danmaku is off, the view is null, or the view is paused, because a null
        // from isPaused also differs from false.
        if (!isDanmakuEnabled() || danmakuView?.isPaused() != false) {
            return
        }
        val currentTime = transToServerTs(progress)
        // Example: with nextQueryTs 120 and a pre-query time of 5, progress past second 115 starts
        // the query for second 120.
        val remainTime = nextQueryTs - checkImService().getPreQueryTime()
        if (nextQueryTs >= 0 && currentTime > remainTime) {
            // 播放进度接近下一次查询的时间点时提前查询
            queryDanmaku(sectionId, nextQueryTs)
        }
    }

    /**
     * Integer division drops the milliseconds, so 1999 ms becomes second 1.
     */
    private fun transToServerTs(ts: Int): Long = (ts / 1000).toLong()

    companion object {
        private const val TAG = "BoodoVideoDanmakuManager"
    }
}
