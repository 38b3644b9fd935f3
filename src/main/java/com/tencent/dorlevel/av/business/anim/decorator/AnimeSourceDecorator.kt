/*
 * Loads an anime's summary and its section list when the anime id changes, publishes them to the
 * video view model and the shared decorators, and notifies two optional listeners.
 * onAnimeIdChanged starts fetchAnimeInfo, which sends both requests on the wns scheduler and
 * handles the replies on the Android main thread. The section list request is tried up to
 * MAX_TRY_COUNT times, and each retry reruns fetchAnimeInfo, so the summary is fetched again too.
 * When the last attempt throws, sections are rebuilt from downloaded records through ComicDBHelper
 * instead. Both the network and the database paths end in onAnimeCurrentSectionFetched for the
 * section matching decorators.currentAnimeSectionId.
 */
package com.tencent.dorlevel.av.business.anim.decorator

import com.tencent.dorlevel.av.VideoViewDecorator
import com.tencent.dorlevel.av.business.anim.AnimeInfo
import com.tencent.dorlevel.av.business.anim.BoodoAnimeHandler
import com.tencent.dorlevel.av.controller.data.VideoSection
import com.tencent.dorlevel.av.decorator.BaseVideoDecorator
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.data.MangaProgressHelper
import com.tencent.dorlevel.download.comics.db.ComicDBHelper
import com.tencent.dorlevel.download.common.ComicDownloadUtils
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.VideoContentListNode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class AnimeSourceDecorator : BaseVideoDecorator(), VideoViewDecorator.AnimeCallback, VideoViewDecorator.AnimeDataSource {
    companion object {
        private const val TAG = "AnimeSourceDecorator"
        /**
         * Counts every attempt, the first included: the first call uses 1, a failure at 1 retries
         * with 2, and at 2 the retry check fails.
         */
        private const val MAX_TRY_COUNT = 2
    }

    /**
     * Each listener has a single slot, so each setter replaces any earlier listener, and an empty
     * slot means no one is notified.
     */
    private var onAnimeInfoFetchedListener: ((AnimeInfo) -> Unit)? = null
    private var onCurrentSectionFetchedListener: ((VideoSection) -> Unit)? = null

    /**
     * Resets the try count to 1. The argument is ignored because fetchAnimeInfo reads
     * decorators.animeId.
     */
    override fun onAnimeIdChanged(animeId: String?) {
        fetchAnimeInfo()
        decorators.getAnimeCollectStatusToSetting()
    }

    override fun onAnimeSectionChanged(sectionId: String?, section: VideoSection?, lastSection: VideoSection?) {}

    override fun onAnimeStartPlay(section: VideoSection) {}

    override fun setAnimeInfoFetchedListener(l: (AnimeInfo) -> Unit) {
        this.onAnimeInfoFetchedListener = l
    }

    override fun setAnimeCurrentSectionFetchedListener(l: (VideoSection) -> Unit) {
        this.onCurrentSectionFetchedListener = l
    }


    /**
     * Does nothing when decorators.animeId is null. The summary request runs on its own, and only
     * the section list result drives retries and the database fallback.
     */
    private fun fetchAnimeInfo(currentTryCount: Int = 1) {
        decorators.animeId?.run {
            fetchAnimeSummaryInfo(this)
            BoodoAnimeHandler
                .fetchAnimationSectionList(this)
                .subscribeOn(ThreadManager2.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { rsp ->
                    LogUtil.instance.debug(TAG, "[animation] fetch animation section list response: ret=${rsp.ret}, message=${rsp.errmsg}")
                    if (rsp.ret == 0) {
                        // Indices are assigned before filtering, so they keep positions from the
                        // full response: if the second of three entries has canRead 0, the kept
                        // sections get indices 1 and 3.
                        val sectionList = rsp.list
                            .mapIndexed { index, section -> VideoSection(section, index + 1) }
                            .filter {
                                it.section.canRead > 0
                            }
                        // The filtered list is stored even when none of its sections matches the
                        // current section id.
                        videoView.viewModel.sectionList = sectionList
                        val currentSection = sectionList.find {
                            it.sectionId == decorators.currentAnimeSectionId
                        }
                        // A missing match counts as a failure and triggers a retry, but after the
                        // last attempt nothing more happens. Only the error callback falls back to
                        // the database.
                        currentSection?.let { onAnimeCurrentSectionFetched(it) }
                                ?: run {
                            ReportManager2.report("video", "animation", "no match section animationId is ${decorators.animeId}, response size is ${sectionList.size}")
                            if (currentTryCount < MAX_TRY_COUNT) {
                                retryFetchSectionList(currentTryCount + 1)
                            }
                        }
                    } else {
                        ReportManager2.report("video", "animation", "fetch animation section list response: ret=${rsp.ret}, message=${rsp.errmsg}")
                        if (currentTryCount < MAX_TRY_COUNT) {
                            retryFetchSectionList(currentTryCount + 1)
                        }
                    }
                }, Consumer { e: Throwable ->
                    ReportManager2.report("video", "animation", "[animation] fetch animation section list failed: ${e.message}" + " and tryCount is $currentTryCount")
                    LogUtil.instance.error(TAG, "[animation] fetch animation section list failed: ${e.message}" + " and tryCount is $currentTryCount")
                    if (currentTryCount < MAX_TRY_COUNT) {
                        retryFetchSectionList(currentTryCount + 1)
                    } else {//  类似于 离线播放
                        // Reads sections from downloaded records once the final attempt has
                        // thrown.
                        fetchAnimeDataFromDb(decorators.animeId)
                    }
                })
        }
    }


    private fun fetchAnimeSummaryInfo(animeId: String): Disposable {
        return BoodoAnimeHandler
            .fetchAnimationSummaryInfo(animeId)
            .subscribeOn(ThreadManager2.Schedulers.wns)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { rsp ->
                LogUtil.instance.debug(TAG, "[animation] fetch animation summary info response: ret=${rsp.ret}, message=${rsp.errmsg}")
                if (rsp.ret == 0) {
                    val animeInfo = AnimeInfo(rsp)
                    // The summary is stored on the shared decorators before the listener runs, so
                    // a listener that reads decorators.animeInfo sees the new value.
                    decorators.animeInfo = animeInfo
                    // 更新动漫缓存信息
                    MangaProgressHelper.updateMangaInfo(rsp.id ?: "", rsp.name ?: "", rsp.type, rsp.status)
                    onAnimeInfoFetchedListener?.invoke(animeInfo)
                }
            }, Consumer { e: Throwable ->
                LogUtil.instance.error(TAG, "[animation] fetch animation summary info failed: ${e.message}")
            })
    }

    // 类似于 离线播放
    private fun fetchAnimeDataFromDb(animationId: String?) {
        // The section query runs only when the comic query returns a non-empty result, so an id
        // with no downloads ends with just an error log.
        var helper = ComicDBHelper()
        helper.queryComics(animationId ?: "") {
            if (it?.isNotEmpty() == true) {
                LogUtil.instance.debug(TAG, "$animationId have download info")
                fetchAnimeSectionListFromDb(helper, animationId)
            } else {
                LogUtil.instance.error(TAG, "$animationId have no download info")
            }
        }
    }

    // 类似于 离线播放
    private fun fetchAnimeSectionListFromDb(dbHelper: ComicDBHelper, animationId: String?) {
        dbHelper.querySections(animationId
            ?: "", 2) { dataList ->
            LogUtil.instance.debug(TAG, "$animationId have downloaded sectionSize is ${dataList.size}")
            // Rebuilds each downloaded record as a VideoSection marked readable, permitted and
            // downloaded, with the url that ComicDownloadUtils derives from the record.
            var result = dataList.map {
                var videoSection = VideoSection(VideoContentListNode(), it.seqNo)
                videoSection.canRead = 1
                videoSection.videoUrl = ComicDownloadUtils.getVideoPlayFileUrl(it)
                videoSection.sectionId = it.sectionId
                videoSection.sectionName = it.name
                videoSection.sectionTitle = it.name
                videoSection.coverImage = it.coverPath
                videoSection.permission = 1
                videoSection.section.player = it.type
                videoSection.isDownloaded = true
                videoSection
            }.toMutableList()
            // Sorts by ascending videoIndex, so records with indices 3, 1 and 2 come out as 1, 2,
            // 3.
            result.sortWith(Comparator<VideoSection> { o1, o2 ->
                o1.videoIndex - o2.videoIndex
            })
            // Unlike the network path, a missing match here leaves the current section unset and
            // reports nothing.
            ThreadManager2.cancel {
                videoView.viewModel.sectionList = result
                result.find {
                    it.sectionId == decorators.currentAnimeSectionId
                }?.let { onAnimeCurrentSectionFetched(it) }
            }
        }
    }

    private fun onAnimeCurrentSectionFetched(section: VideoSection) {
        // Updates the shared decorators before calling the listener, so the listener sees the new
        // current section.
        decorators.setAnimeCurrentSection(section)
        onCurrentSectionFetchedListener?.invoke(section)
    }

    /**
     * Reports the retry, then reruns the whole fetch with the raised count, which also requests
     * the summary again.
     */
    private fun retryFetchSectionList(count: Int) {
        LogUtil.instance.error(TAG, "[animation] fetch animation section list retry")
        ReportManager2.report("video", "animation", "[animation] retry fetch animation section list")
        fetchAnimeInfo(count)
    }
}
