/*
 * Fetches related videos for the current UGC post as playback nears its end or completes, caches
 * them, and hands them to callers. Player progress reaches onPlaying, which compares the remaining
 * time against a threshold and calls requestRelatedVideos. That call loads from RelatedVideoSource
 * into relatedVideoList, and the load callbacks fill the list. getRecommendVideos answers at once
 * from the list, or parks one callback that is served when the source reports completion. Setting
 * a new post, or destroying the decorator, empties the list so the next request loads again.
 */
package com.tencent.dorlevel.av.business.ugc

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.av.VideoViewDecorator
import com.tencent.dorlevel.av.business.ugc.source.RelatedVideoList
import com.tencent.dorlevel.av.business.ugc.source.RelatedVideoReq
import com.tencent.dorlevel.av.business.ugc.source.RelatedVideoSource
import com.tencent.dorlevel.av.decorator.BaseVideoDecorator
import com.tencent.dorlevel.av.listener.VideoStateChangedListener
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.list.source.LoadDataCallback
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.PostData
import kotlin.math.max

class UgcVideoRelatedSourceDecorator : BaseVideoDecorator(), VideoViewDecorator.UgcVideoRelatedSource,
        VideoViewDecorator.UgcVideoCallback, VideoStateChangedListener, VideoViewDecorator.RespondPlayerState {

    companion object {

        /**
         * Config value is a whole percent, so the default 10 becomes 0.1 of the duration.
         */
        private val relatedVideoPreloadDurPercent: Float =
                CommonConfig.instance.optInt(
                        "video_config", "related_video_preload_duration_percent", 10) / 100f
    }

    private val source by lazy {
        RelatedVideoSource()
    }

    /**
     * Stays null until the first successful load, and is later cleared rather than nulled, so null
     * and empty both mean a reload is needed.
     */
    private var relatedVideoList: ArrayList<PostData>? = null

    /**
     * Remembers the last requested size so a deferred callback trims to it.
     */
    private var maxSize = 1

    /**
     * Only one pending callback is kept; a later async request replaces an earlier one.
     */
    private var callback: ((RelatedVideoList) -> Unit)? = null

    override fun onUgcVideoInfoSet(postData: PostData) {
        // Emptying the cache lets the next request fetch items for the new post.
        relatedVideoList?.clear()
    }

    override fun onPlayerBound() {
        videoView.addVideoStateChangeListener(this)
    }

    override fun onPlayerStart() {
    }

    override fun onPlayerAdStart() {
    }

    override fun onPlaying(duration: Int, currentPosition: Int) {
        // Preload related videos once the remaining time drops below the threshold
        val preloadDuration = relatedVideoPreloadDurPercent * duration
        val leftDuration = duration - currentPosition
        // The threshold is never below 2000 in the same units as duration. For example, duration
        // 60000 gives 6000, so 5000 left triggers a request; duration 10000 gives 1000, so 2000 is
        // used instead.
        if (leftDuration < max(preloadDuration, 2000f)) {
            requestRelatedVideos()
        }
    }

    override fun onCompletion() {
        // Completion requests regardless of remaining time; the flag only goes into the log.
        requestRelatedVideos(true)
    }

    private fun requestRelatedVideos(whenComplete: Boolean = false) {
        // onPlaying fires repeatedly, so an in-flight load or a non-empty cache skips the request.
        if (!source.isLoading()) {
            if (relatedVideoList.isNullOrEmpty()) {
                // Without post data nothing loads, and any parked callback keeps waiting.
                val ugcPostData = decorators.ugcPostData ?: return
                val postId = ugcPostData.getPostId()

                val builder = StringOptimizer.obtainStringBuilder()
                        .append("requestRelatedVideos: postId=").append(postId)
                        .append(", onComplete=").append(whenComplete)
                        .append(", title=").append(ugcPostData.getTitle())
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.instance.info("UgcVideoRelatedSourceDecorator", builder.toString())
                source.loadData(RelatedVideoReq(postId,
                        20), object : LoadDataCallback<RelatedVideoReq, List<PostData>> {
                    override fun onLoadDataSuccess(param: RelatedVideoReq, data: List<PostData>) {
                        if (relatedVideoList == null) {
                            relatedVideoList = ArrayList()
                        }
                        // The empty-list guard means each load starts from an empty list, so
                        // appending adds no duplicates from a prior load.
                        relatedVideoList?.addAll(data)
                        val builder = StringOptimizer.obtainStringBuilder()
                                .append("onLoadDataSuccess: related video size: ")
                                .append(data.size)
                        StringOptimizer.recycleStringBuilder(builder)
                        LogUtil.instance.info("UgcVideoRelatedSourceDecorator", builder.toString())
                    }

                    override fun onLoadDataFailed(param: RelatedVideoReq, code: Int,
                            message: String?) {
                        val builder = StringOptimizer.obtainStringBuilder()
                                .append("onLoadDataFailed: param=").append(param)
                                .append(", code=").append(code)
                                .append(", message=").append(message)
                        StringOptimizer.recycleStringBuilder(builder)
                        LogUtil.instance.info("UgcVideoRelatedSourceDecorator", builder.toString())
                    }

                    override fun onLoadDataComplete(param: RelatedVideoReq) {
                        // If nothing was loaded, the list is null and the callback receives an
                        // empty RelatedVideoList(null); clearing afterwards makes it fire once.
                        callback?.invoke(RelatedVideoList(relatedVideoList?.take(maxSize)))
                        callback = null
                    }
                })
            }
        }
    }

    override fun getRecommendVideos(maxSize: Int): RelatedVideoList? {
        this.maxSize = maxSize
        // Returns null before any load, and an empty result after clearing.
        return relatedVideoList?.let { RelatedVideoList(it.take(maxSize)) }
    }

    override fun getRecommendVideos(maxSize: Int, callback: (RelatedVideoList) -> Unit) {
        this.maxSize = maxSize
        val cached = relatedVideoList
        // Delivers at once only when idle with cached items; otherwise the callback waits for the
        // next load to complete.
        if (!source.isLoading() && !cached.isNullOrEmpty()) {
            callback(RelatedVideoList(cached.take(maxSize)))
            return
        }
        this.callback = callback
    }

    override fun onDestroy() {
        super<BaseVideoDecorator>.onDestroy()
        // Stops any load and drops cached items and the pending callback.
        source.cancel()
        relatedVideoList?.clear()
        callback = null
    }
}
