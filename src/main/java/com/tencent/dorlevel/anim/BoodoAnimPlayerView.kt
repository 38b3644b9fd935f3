/*
 * Plays an animation as a video view: setAnimationId accepts the first non-empty id, then starts
 * the summary fetch, the section-list fetch and a collect-status query. The section list is
 * filtered to readable entries and handed to setSectionList. The entry matching currentSectionId
 * becomes the current section and fires any listener left by startAccordingSectionListInfo.
 * Progress is saved through MangaProgressHelper only once summary info exists, so early saves wait
 * in onAnimationInfoFetchedListener. Collect status flows through weak-referenced callbacks, RxBus
 * and the controller, and danmaku is enabled only when its switch is on and the view is bound,
 * started and fullscreen.
 */
package com.tencent.dorlevel.anim

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.tencent.dorlevel.DataSyncManager
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.common.IVideoController
import com.tencent.dorlevel.av.common.IVideoView
import com.tencent.dorlevel.av.controller.data.VideoSection
import com.tencent.dorlevel.av.controller.data.VideoShareInfo
import com.tencent.dorlevel.av.listener.PlayerReporter
import com.tencent.dorlevel.av.player.AbstractVideoPlayer
import com.tencent.dorlevel.av.player.BusinessVideoPlayer
import com.tencent.dorlevel.av.video.BoodoVideoView
import com.tencent.dorlevel.danmaku.config.BoodoDanmakuConfig
import com.tencent.dorlevel.data.ExtraInfo
import com.tencent.dorlevel.data.MangaProgressHelper
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.event.rxbus.RxBusObservable
import com.tencent.dorlevel.event.subscribeAccountChange
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.manga.data.BaseMangaInfo
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.reader.ReaderCallback
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil
import com.tencent.dorlevel.utils.extensions.toJSONObject
import com.tencent.dorlevel.wns.protocols.comic_center.GetComicCollectStatusRspElement
import com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicRspParam
import com.tencent.dorlevel.wns.protocols.player.GetVideoContentListRsp
import com.tencent.dorlevel.wns.protocols.player.GetVideoSummaryInfoRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * 动画播放组件。
 */
class BoodoAnimPlayerView : BoodoVideoView, RxBusObservable {
    /** 动画ID */
    var animationId: String? = null
    /** 动画信息 */
    private var animationInfo: AnimationInfo? = null
    /** 上报额外信息 */
    private var extraInfo: ExtraInfo? = null
    /** 当前可播放的分集 */
    var currentSectionId: String? = null
        set(sectionId) {
            // Acts only on a real change, so assigning the same id again skips the controller
            // action and the danmaku reset.
            if (field != sectionId) {
                // Captured before the lookup so the old and new video indexes can be compared.
                val lastSection = currentSection
                field = sectionId
                currentSection = viewModel.getSectionById(sectionId)
                currentSection?.let {
                    if (lastSection != null) {
                        // Old index minus new index picks the action: old 3 and new 4 give -1, so
                        // action 1; old 4 and new 3 give 1, so action 2; any other jump gives 0.
                        // Nothing is sent when there was no previous section or the new id is not
                        // found.
                        when (lastSection.videoIndex - it.videoIndex) {
                            -1 -> controller.setSectionAction(1)
                            1 -> controller.setSectionAction(2)
                            else -> controller.setSectionAction(0)
                        }
                    }
                }
                // Runs even when the lookup returned null.
                onSectionChanged(sectionId)
            }
        }
    /** 当前可播放的分集信息 */
    private var currentSection: VideoSection? = null
    /** 动画信息加载成功回调 */
    private var onAnimationInfoFetchedListener: ((AnimationInfo) -> Unit)? = null
    /** 分集列表加载成功回调 */
    private var onSectionListFetchedListener: ((VideoSection) -> Unit)? = null

    /**
     * Stays -1 until a status is known; the value 1 is what the controller and callbacks treat as
     * collected.
     */
    var collectStatus: Int = -1
    /**
     * Type given to setAnimationId; it goes into collect requests and stored manga info, and reads
     * back as 0 when the view is gone.
     */
    var curType: Int = -1

    /**
     * Holds both the network subscriptions and the RxBus subscriptions until destroy clears them.
     */
    private val compositeDisposable = CompositeDisposable()

    private var playerReporter = PlayerReporter()

    /**
     * 组件初始化。
     */
    init {
        playerReporter.setPostType(0)
        setLandscapeOnFullscreen(true)
        // Each time the underlying video view changes, the danmaku conditions are checked again.
        addVideoViewChangedListener(object : IVideoView.OnVideoViewChangedListener {
            override fun onVideoViewChanged(videoView: IVideoView) {
                openDanmakuIfNeeded()
            }
        })
        // Fav and cancel-fav events both go to updateCollectStatus, which ignores ids other than
        // animationId; missing data gives status 0 and an empty id.
        DataSyncManager(this).setOnDataSync(
            object : DataSyncManager.OnDataSync {
                override fun onMangaFav(isOpenPage: Boolean, data: JSONObject?) {
                    updateCollectStatus(data?.optInt("status") ?: 0, data?.optString("id") ?: "")
                }

                override fun onMangaCancelFav(isOpenPage: Boolean, data: JSONObject?) {
                    updateCollectStatus(data?.optInt("status") ?: 0, data?.optString("id") ?: "")
                }
            }
        )
        // Subscribes to account changes with a handler that does nothing.
        subscribeAccountChange(this) { }

        //监听播放状态，用于上报
        addOnVideoStateChangeListener(playerReporter)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * 创建视频播放器。
     * @return AbstractVideoPlayer
     */
    override fun initPlayer(): AbstractVideoPlayer? {
        var player = super.initPlayer()
        // Only player types 1 and 3 wrap the base player in a BusinessVideoPlayer bound to the
        // controller; other types return the base player as is, and a null player stays null.
        if (mPlayerType == 1 || mPlayerType == 3) {
            player = player?.let {
                BusinessVideoPlayer(it).apply {
                    bindController(controller as IVideoController)
                }
            }
        }
        return player
    }

    /**
     * 绑定播放器。
     * @param player AbstractVideoPlayer
     */
    override fun bindPlayer(player: AbstractVideoPlayer) {
        LogUtil.d(TAG, "bindPlayer currentSectionId == $currentSectionId")
        super.bindPlayer(player)
        // Pushes the current section and the animation id into a business player; other player
        // classes skip both calls.
        currentSection?.let {
            (player as? BusinessVideoPlayer)?.setSection(it)
        }
        (videoPlayer as? BusinessVideoPlayer)?.setAnimation(animationId)
    }

    /**
     * 根据分集列表信息加载、播放视频。
     * @param seek Int
     */
    fun startAccordingSectionListInfo(sectionId: String?,
                                      source: String?,
                                      playerType: Int?,
                                      seek: Int) {
        // With sections loaded, the current section plays at once; otherwise the listener replaces
        // any earlier one and runs on each later section-list response that matches
        // currentSectionId. The section's own videoUrl and player are used, and sectionId is the
        // fallback source and the reported id.
        if (viewModel.hasSection()) {
            currentSection?.let {
                startPlayAnimation(sectionId, it.videoUrl, it.section.player, seek)
                setCurrentSectionDisplay(it)
                playerReporter.setSectionId(sectionId)
            }
        } else {
            onSectionListFetchedListener = {
                startPlayAnimation(sectionId, it.videoUrl, it.section.player, seek)
                setCurrentSectionDisplay(it)
                playerReporter.setSectionId(sectionId)
            }
        }
    }

    /**
     * 设置当前视频分集展示信息。
     * @param section VideoSection?
     */
    private fun setCurrentSectionDisplay(section: VideoSection?) {
        // A null section leaves the display unchanged.
        section?.let {
            setDisplayInfo(
                it.coverImage,
                it.duration,
                getVideoLength(it),
                it.title,
                getVideoShareInfo())
        }
    }

    fun onStop() {
        // Saves the current position, which persists only once summary info has been fetched.
        savePlayProgress(currentPosition)
    }

    /**
     * 设置动画ID，开始加载动画信息、分集列表。
     * @param id String
     */
    fun setAnimationId(id: String, type: Int, playerType: Int?, extra: ExtraInfo? = null): Boolean {
        LogUtil.d(TAG, "setAnimationId == $id, playerType == $playerType")
        playerReporter.setId(id)
        // Only the first non-empty id is accepted. First "a" returns true and fetches, a second
        // "a" returns true, "b" returns false, and an empty first id returns false and leaves
        // animationId null. The reporter id is set in every case.
        return if (this.animationId == null) {
            if (!TextUtils.isEmpty(id)) {
                this.animationId = id
                // Controller and player type are set before the fetches begin.
                controller.setAnimationId(this.animationId)
                playerType?.let {
                    setPlayerType(it)
                }
                this.extraInfo = extra
                this.curType = type
                fetchVideoInfo()
                getCollectStatusToSetting()
                onAnimationIdChanged(id)
                true
            } else {
                false
            }
        } else {
            this.animationId == id
        }
    }


    /**
     * 加载视频，开始播放。
     * @param source String?
     */
    private fun startPlayAnimation(sectionId: String?, source: String?, playerType: Int, seek: Int) {
        LogUtil.d(TAG, "startPlayAnimation source == $source , playerType == $playerType , seek == $seek")
        // Playback is paused before the source changes.
        if (isPlaying) {
            pause(true)
        }
        (if (TextUtils.isEmpty(source)) sectionId else source)?.let {
            setSource(it)
            setPlayerType(playerType)
            // Without a player, startPlay creates one and bindPlayer pushes the section; an
            // existing business player is updated by hand and then replayed from seek.
            if (videoPlayer == null) {
                startPlay(seek)
            } else {
                currentSection?.let { videoSection ->
                    (videoPlayer as? BusinessVideoPlayer)?.setSection(videoSection)
                }
                (videoPlayer as? BusinessVideoPlayer)?.setAnimation(animationId)
                replay(seek)
            }
            // The save at seek waits for the summary when it has not arrived; a later call
            // replaces the waiting listener.
            if (animationInfo != null) {
                savePlayProgress(seek)
            } else {
                onAnimationInfoFetchedListener = {
                    savePlayProgress(seek)
                }
            }
            // Uses the resolved value, which may be the sectionId.
            controller.setSelectedSectionBySource(it)
            reportUV(animationId, sectionId)
        }
    }

    /**
     * 获取当前清晰度视频时长。
     * @return Long
     */
    private fun getVideoLength(section: VideoSection): Long {
        // Defaults to "sd" when there is no player or definition. With lengthMap
        // {"sd":100,"hd":120}, "hd" gives 120; a key not in the map gives the last value in the
        // map's order; an empty map gives 0.
        val definition = player?.currentDefinition?.definition ?: "sd"
        return section.lengthMap[definition] ?: section.lengthMap.values.lastOrNull() ?: 0
    }

    /**
     * 获取视频分享信息。
     * @return VideoShareInfo
     */
    private fun getVideoShareInfo(): VideoShareInfo? {
        // Returns null when there is no share config or its url is empty.
        HybridHelper.getUrlConfig("share", "animation")?.let {
            val shareUrl = it.url ?: ""
            if (!TextUtils.isEmpty(shareUrl)) {
                // Name or section title, a space, then the section title: name "X" and title "Ep1"
                // give "X Ep1"; with no name it gives "Ep1 Ep1".
                val title = "${animationInfo?.name ?: currentSection?.title  ?: ""} ${currentSection?.title ?: ""}"
                val description = context.getString(R.string.video_share_description)
                return VideoShareInfo(
                    shareUrl,
                    title,
                    description,
                    currentSection?.coverImage
                )
            }
        }
        return null
    }

    /**
     * 保存播放进度。
     * @param position Int?
     */
    private fun savePlayProgress(position: Int?) {
        animationInfo?.let {
            val sectionId = currentSectionId
            // Saves nothing unless the id and currentSectionId are non-blank, a section is loaded
            // and a position is given.
            if (it.id.isNotBlank() &&
                sectionId != null && sectionId.isNotBlank() &&
                currentSection != null && position != null) {
                // Without a sectionName, a label is built from the index, so index 5 gives "第5话";
                // the player falls back to 1.
                MangaProgressHelper.updateReadProgress(
                    it.id,
                    sectionId,
                    currentSection?.sectionName ?: ("第" + currentSection?.videoIndex.toString() + "话"),
                    PIC_ID,
                    position,
                    currentSection?.section?.player ?: 1,
                    it.type,
                    extraInfo)
            }
        }
    }

    /**
     * 加载动画信息和视频分集列表。
     */
    private fun fetchVideoInfo(currentTryCount: Int = 1) {
        // A null id fetches nothing. Both requests run on the wns scheduler and deliver on the
        // main thread, so listeners and view updates run there.
        animationId?.let { animationId ->
            addDisposable(BoodoAnimationHandler.fetchAnimationSummaryInfo(animationId)
                .subscribeOn(ThreadManager.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer<GetVideoSummaryInfoRsp> { rsp ->
                        LogUtil.d(TAG,
                            "[animation] fetch animation summary info response: " +
                                "ret=${rsp.ret}, message=${rsp.errmsg}")
                        // A non-zero ret is only logged; the summary has no retry path of its own.
                        if (rsp.ret == 0) {
                            animationInfo = AnimationInfo(rsp)
                            MangaProgressHelper.updateMangaInfo(
                                rsp.id ?: "",
                                rsp.name ?: "",
                                rsp.type,
                                rsp.status)
                            animationInfo?.let {
                                // Runs on each successful summary, and since a retry fetches the
                                // summary again, the waiting save can run twice.
                                onAnimationInfoFetchedListener?.invoke(it)
                            }
                        }
                    },
                    Consumer<Throwable> {
                        LogUtil.e(TAG, "fetch animation summary info error", it)
                        ReportManager.reportStatistics("error", "animation", "fetch animation summary info error: ${it?.message}")
                    }))
            addDisposable(BoodoAnimationHandler.fetchAnimationSectionList(animationId)
                .subscribeOn(ThreadManager.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer<GetVideoContentListRsp> { rsp ->
                        LogUtil.d(TAG,
                            "[animation] fetch animation section list response: " +
                                "ret=${rsp.ret}, message=${rsp.errmsg}")
                        if (rsp.ret == 0) {
                            // Indexes are 1-based over the full list before filtering, so hidden
                            // entries leave gaps: three items with the second unreadable give
                            // indexes 1 and 3, and moving from 1 to 3 sends action 0 in the
                            // setter.
                            val sectionList = rsp.list
                                .mapIndexed { index, videoContentItem ->
                                    VideoSection(videoContentItem, index + 1)
                                }.filter {
                                    it.section.canRead > 0
                                }.also {
                                    // The view's section list is set before matching, so it
                                    // updates even when no entry matches.
                                    setSectionList(it)
                                }
                           val section = sectionList.find {
                               it.sectionId == currentSectionId
                           }
                            if (section != null) {
                                // Assigns currentSection directly, bypassing the currentSectionId
                                // setter, so no section action or danmaku reset happens here.
                                currentSection = section
                                setCurrentSectionDisplay(section)
                                onSectionListFetchedListener?.invoke(section)
                            } else {
                                ReportManager.reportStatistics(
                                    "video", "animation",
                                    "no match section animationId is " +
                                        this.animationId + ", response size is ${sectionList.size}")
                                // Attempts count from 1 and MAX_TRY_COUNT is 2, so each
                                // fetchVideoInfo() chain makes at most one retry.
                                if (currentTryCount < MAX_TRY_COUNT) {
                                    retryFetchSectionList(currentTryCount + 1)
                                }
                            }
                        } else {
                            ReportManager.reportStatistics(
                                "video", "animation",
                                "fetch animation section list response: ret=${rsp.ret}, message=${rsp.errmsg}"
                            )
                            // A non-zero ret also uses the single retry.
                            if (currentTryCount < MAX_TRY_COUNT) {
                                retryFetchSectionList(currentTryCount + 1)
                            }
                        }
                    },
                    Consumer<Throwable> {
                        ReportManager.reportStatistics("error", "animation", "fetch animation section list error: ${it?.message}")
                        LogUtil.e(TAG, "fetch animation section list error", it)
                        // A transport error uses the same single retry.
                        if (currentTryCount < MAX_TRY_COUNT) {
                            retryFetchSectionList(currentTryCount + 1)
                        }
                    }))
        }
    }

    /**
     * Re-runs the whole fetchVideoInfo, so the summary is requested again and new disposables are
     * added.
     */
    private fun retryFetchSectionList(count: Int) {
        LogUtil.e(TAG, "[animation] fetch animation section list retry")
        ReportManager.reportStatistics(
            "video",
            "animation",
            "[animation] retry fetch animation section list"
        )
        fetchVideoInfo(count)
    }

    /**
     * Status 1 shows as collected; any other value shows as not collected.
     */
    fun updateCollectStatus(status: Int, id: String) {
        if (TextUtils.equals(this.animationId, id)) {
            this.collectStatus = status
            controller.updateCollectStutus(status == 1)
        }
    }

    private fun getCollectStatusToSetting() {
        // A null id is sent as an empty string.
        ReadHelper.getInstance(context).getComicCollectStatus(this.animationId ?: "", SafeReaderCallback1<GetComicCollectStatusRspElement> (this))
    }

    /**
     * Holds the view weakly, so a pending query does not keep it reachable; a result arriving
     * after collection is dropped.
     */
    class SafeReaderCallback1<T>(view: BoodoAnimPlayerView) : ReaderCallback<GetComicCollectStatusRspElement> {
        private val reference = WeakReference(view)
        override fun onSuccess(data: GetComicCollectStatusRspElement) {
            // Stores the status on the view, saves manga info named from the summary or section
            // title, then updates the controller.
            if (reference.get() != null) {
                reference.get()?.collectStatus = data.status
                //存储单部漫画信息
                MangaProgressHelper.updateCollectStatus(BaseMangaInfo(
                    reference.get()?.animationId ?: ""
                ).also {
                    it.name = reference.get()?.animationInfo?.name ?: reference.get()?.currentSection?.title ?: ""
                    it.type = reference.get()?.curType ?: 0
                    it.status = data.status
                }, data.status)
                reference.get()?.controller?.updateCollectStutus(data.status == 1)
            }
        }

        /**
         * Errors are only logged.
         */
        override fun onError(errCode: Int, errMsg: String) {
            LogUtil.d("MangaReaderActivity", errMsg)
        }

    }

    /**
     * Handles the reply to collectStatus(status) for the same weakly held view.
     */
    class SafeReaderCallback2<T>(view: BoodoAnimPlayerView) : ReaderCallback<SBatchCollectComicRspParam> {
        private val reference = WeakReference(view)
        override fun onSuccess(data: SBatchCollectComicRspParam) {
            if (reference.get() != null) {
                LogUtil.d("BoodoAnimPlayerView", "update collect status success")
                // Broadcasts the new state with the id, the server status and the isAnim flag.
                RxBus.post(
                    StateSyncEvent(
                        "APP_WORK_COLLECT_EVENT",
                        null,
                        JSONObject().apply {
                            put("id", reference.get()?.animationId)
                            put("status", data.status)
                            put("isAnim", true)
                        }
                    )
                )
                //存储单部漫画信息
                MangaProgressHelper.updateCollectStatus(BaseMangaInfo(
                    reference.get()?.animationId ?: ""
                ).also {
                    it.name = reference.get()?.animationInfo?.name ?: reference.get()?.currentSection?.title ?: ""
                    it.type = reference.get()?.curType ?: 0
                    it.status = data.status.toInt()
                }, data.status.toInt())
                // The controller and toast use the status stored by collectStatus before the
                // request, while the stored manga info uses the server's status.
                val collected = reference.get()?.collectStatus == 1
                reference.get()?.controller?.updateCollectStutus(collected)

                if (reference.get()?.collectStatus == 1) {
                    ToastUtil.show(reference.get()?.context!!, R.string.collect_video_success)
                } else {
                    ToastUtil.show(reference.get()?.context!!, R.string.collect_video_cancel_success)
                }

                // Tells the hybrid page about the action through an avUserAction event.
                val params = mapOf(
                    "op" to "videoCollect", "isCollected" to collected,
                    "productId" to reference.get()?.animationId
                )
                reference.get()?.videoHybridView?.dispatchJsEvent("avUserAction", params.toJSONObject(), null)
            }
        }

        override fun onError(errCode: Int, errMsg: String) {
            LogUtil.d("MangaReaderActivity", errMsg)
            // On failure the status is queried again, so the controller shows the server's value.
            reference.get()?.getCollectStatusToSetting()
        }

    }

    override fun collectStatus(status: Int) {
        // Stores the requested status before the request; the timestamp is in seconds.
        this.collectStatus = status
        ReadHelper.getInstance(context).collectComic(this.animationId ?: "", status, System.currentTimeMillis() / 1000, curType, SafeReaderCallback2<SBatchCollectComicRspParam>(this))
    }

    override fun getCid(): String {
        // Drops the five-character prefix when present: "0064_abc" gives "abc", a bare "0064_" is
        // returned unchanged, and a null id gives "".
        return (this.animationId ?: "").let { animationId ->
            if (animationId.startsWith("0064_") && animationId.length > 5) {
                animationId.substring(5)
            } else {
                animationId
            }
        }
    }

    override fun getVid(): String {
        // Null maps to an empty string.
        return this.currentSectionId ?: ""
    }

    private fun reportUV(animationId: String?, sectionId: String?) {
        // Reports only when both ids are non-blank.
        if (!animationId.isNullOrBlank() && !sectionId.isNullOrBlank()) {
            ReportManager.reportBizData(
                "139", null, null, null, "4", "40020", null, null, null, "5",
                animationId, sectionId
            )
        }
    }

    private fun openDanmakuIfNeeded() {
        // 如果弹幕开关打开了，则显示弹幕
        if (BoodoDanmakuConfig.isDanmakuOpen() && playerBind && isStarted && isFullscreen) {
            danmakuManager.enableDanmaku()
        }
    }

    override fun onPlayerBindComplete() {
        // Checks danmaku once binding is done and shows the danmaku switch.
        super.onPlayerBindComplete()
        // 播放器创建后，enableDanmaku
        openDanmakuIfNeeded()
        videoController.showDanmakuSwitch()
    }

    override fun onFullscreenStateChanged(fullscreen: Boolean) {
        super.onFullscreenStateChanged(fullscreen)
        // Entering fullscreen checks the conditions again; leaving it always disables danmaku.
        if (fullscreen) {
            openDanmakuIfNeeded()
        } else {
            danmakuManager.disableDanmaku()
        }
    }

    override fun onVideoRealStart() {
        // 视频开始播放后，按需打开弹幕
        openDanmakuIfNeeded()
    }

    private fun onSectionChanged(sectionId: String?) {
        // Clearing the started flag keeps danmaku off until the new section really starts; the
        // danmaku manager then gets the new id, is hidden, disabled and reset.
        setVideoStarted(false)
        sectionId?.let {
            danmakuManager.setSectionId(it)
        }
        danmakuManager.hide()
        danmakuManager.disableDanmaku(true)
        danmakuManager.reset()
    }

    private fun onAnimationIdChanged(id: String?) {
        id?.let {
            // A null id leaves the work id unchanged.
            danmakuManager.setWorkId(it)
        }
    }

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun <T> subscribe(eventClz: Class<T>, onNext: (T) -> Unit) {
        // Bus subscriptions are tracked so destroy ends them with the network calls.
        val disposable = RxBus.toFlowable(eventClz).subscribe(onNext)
        addDisposable(disposable)
    }

    override fun destroy() {
        super.destroy()
        // clear disposes every subscription and leaves the container usable.
        compositeDisposable.clear()
    }

    companion object {
        private const val TAG = "BoodoAnimPlayerView"

        /**
         * Fixed picture id sent with every progress update.
         */
        private const val PIC_ID = "-1"

        /** 最大尝试次数 */
        private const val MAX_TRY_COUNT = 2
    }
}
