package com.tencent.dorlevel.av.player

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import com.tencent.dorlevel.R
import com.tencent.dorlevel.anim.BoodoAnimationHandler
import com.tencent.dorlevel.av.cache.VideoPlayerPool
import com.tencent.dorlevel.av.common.IAVPlayer
import com.tencent.dorlevel.av.common.IAdVideoPlayer
import com.tencent.dorlevel.av.common.IVideoController
import com.tencent.dorlevel.av.controller.VideoController
import com.tencent.dorlevel.av.controller.data.VideoDefinition
import com.tencent.dorlevel.av.controller.data.VideoInfo
import com.tencent.dorlevel.av.controller.data.VideoSection
import com.tencent.dorlevel.av.controller.data.VideoUserInfo
import com.tencent.dorlevel.av.listener.SimpleVideoStateChangeListener
import com.tencent.dorlevel.download.comics.db.ComicDBHelper
import com.tencent.dorlevel.download.common.Utils
import com.tencent.dorlevel.download.common.VipComicM3U8Parser
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.toStringExt
import com.tencent.dorlevel.wns.protocols.player.GetVideoContentListRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

/**
 * Wraps a real player, forwards its events to this player's own listeners, and adds section,
 * download and pre-play handling. checkPlayer can replace realPlayer, so never hold on to it
 * across calls.
 */
class BusinessVideoPlayer(realPlayer: AbstractVideoPlayer) : AbstractVideoPlayer() {
    var realPlayer: AbstractVideoPlayer = realPlayer
    private var animationId: String? = null
    private var currentSection: VideoSection? = null
    private var isPlayOnReady = false
    private var controller: IVideoController? = null
    private var isPrePlay = false
    private var prePlayDuration = 0L

    companion object {
        const val TAG = "BusinessVideoPlayer"
    }

    init {
        // Added only to the first realPlayer. checkPlayer moves every listener, this forwarder
        // included, to any replacement player, so events keep arriving after a swap.
        this.realPlayer.addOnVideoStateChangeListener(object : SimpleVideoStateChangeListener() {
            override fun onPreparing() {
                callbacks.onPreparing()
            }

            override fun onAvailable(player: IAVPlayer?) {
                callbacks.onAvailable(player)
            }

            override fun onVideoSizeChanged(width: Int, height: Int) {
                callbacks.onVideoSizeChanged(width, height)
            }

            override fun onPrepared() {
                callbacks.onPrepared()
            }

            override fun onDefinitionRetrieved(defaultClarify: Int, definitions: List<VideoDefinition>) {
                callbacks.onDefinitionRetrieved(defaultClarify, definitions)
            }

            override fun onDefinitionChanged(definition: VideoDefinition?) {
                callbacks.onDefinitionChanged(definition)
            }

            override fun onBufferUpdate(bufferPercentage: Int) {
                callbacks.onBufferUpdate(bufferPercentage)
            }

            override fun onBufferingStart(isSeek: Boolean) {
                callbacks.onBufferingStart(isSeek)
            }

            override fun onBufferingEnd(isSeek: Boolean) {
                callbacks.onBufferingEnd(isSeek)
            }

            override fun onPlaying(currentPosition: Int, state: Int) {
                callbacks.onPlaying(currentPosition, state)
            }

            override fun onPause(state: Int, isDisplayView: Boolean) {
                callbacks.onPause(state, isDisplayView)
            }

            override fun onResume(state: Int, isDisplayView: Boolean) {
                callbacks.onResume(state, isDisplayView)
            }

            override fun onStop() {
                callbacks.onStop()
            }

            // Always reports the error as handled, whatever the listeners do with it.
            override fun onError(message: Int, what: Int, extra: Int): Boolean {
                callbacks.onError(message, what, extra)
                return true
            }

            override fun onDestroy() {
                callbacks.onDestroy()
            }

            override fun onRecycle() {
                callbacks.onRecycle()
            }

            override fun onSeekToPosition(timeMs: Int, pos: Int, seeked: Boolean) {
                callbacks.onSeekToPosition(timeMs, pos, seeked)
            }

            override fun onPreAdStart() {
                callbacks.onPreAdStart()
            }

            override fun onPreAdPreparing() {
                callbacks.onPreAdPreparing()
            }

            override fun onPreAdPrepared() {
                callbacks.onPreAdPrepared()
            }

            override fun onMidAdRequest(player: IAdVideoPlayer?): Boolean {
                callbacks.onMidAdRequest(player)
                return true
            }

            override fun onMidAdStartCountdown(adPlayer: IAdVideoPlayer?, delayMs: Long, totalMs: Long) {
                callbacks.onMidAdStartCountdown(adPlayer, delayMs, totalMs)
            }

            override fun onMidAdCountdown(adPlayer: IAdVideoPlayer?, remainderMs: Long) {
                callbacks.onMidAdCountdown(adPlayer, remainderMs)
            }

            override fun onMidAdEndCountdown(adPlayer: IAdVideoPlayer?, remainderMs: Long) {
                callbacks.onMidAdEndCountdown(adPlayer, remainderMs)
            }

            override fun onMidAdPlayCompleted(adPlayer: IAdVideoPlayer?) {
                callbacks.onMidAdPlayCompleted(adPlayer)
            }

            override fun onPostrollAdPreparing(adPlayer: IAdVideoPlayer?) {
                callbacks.onPostrollAdPreparing(adPlayer)
            }

            override fun onPostrollAdPrepared(adPlayer: IAdVideoPlayer?, duration: Long) {
                callbacks.onPostrollAdPrepared(adPlayer, duration)
            }

            override fun onAdReturnClick(adPlayer: IAdVideoPlayer?) {
                callbacks.onAdReturnClick(adPlayer)
            }

            override fun onAdSkipClick(adPlayer: IAdVideoPlayer?) {
                callbacks.onAdSkipClick(adPlayer)
            }

            override fun onAdFullScreenClick(adPlayer: IAdVideoPlayer?) {
                callbacks.onAdFullScreenClick(adPlayer)
            }

            override fun onAdExitFullScreenClick(adPlayer: IAdVideoPlayer?) {
                callbacks.onAdExitFullScreenClick(adPlayer)
            }

            override fun receiveVideoInfo(videoInfo: VideoInfo) {
                callbacks.receiveVideoInfo(videoInfo)
            }

            override fun onPermissionTimeout() {
                callbacks.onPermissionTimeout()
            }

            // Listeners get the pre-play flag and free time before onStart.
            override fun onStart() {
                callbacks.receiveVideoInfo(VideoInfo().apply {
                    setPrePlay(this@BusinessVideoPlayer.isPrePlay)
                    setPrePlayTime(prePlayDuration)
                })
                callbacks.onStart()
            }

            // In pre-play, reaching the end means the free part is used up, so listeners get
            // onPermissionTimeout instead of onCompletion.
            override fun onCompletion() {
                if (isPrePlay) {
                    callbacks.onPermissionTimeout()
                } else {
                    callbacks.onCompletion()
                }
            }
        })
    }

    override fun play() {
        realPlayer.play()
    }

    override fun canResume(): Boolean {
        return realPlayer.canResume()
    }

    override fun getDisplayView(): View {
        return realPlayer.getDisplayView()
    }

    override fun getCurrentDefinition(): VideoDefinition? {
        return realPlayer.getCurrentDefinition()
    }

    override fun setDefinition(clarify: Int) {
        realPlayer.setDefinition(clarify)
    }

    @SuppressLint("MissingSuperCall")
    override fun switchDefinition(definition: VideoDefinition) {
        realPlayer.switchDefinition(definition)
    }

    private fun checkPlayer() {
        val currentType = realPlayer.getType()
        // 类型 2 保持不变，本地文件使用类型 1，其余使用配置的播放器类型
        val targetType = when {
            currentType == 2 -> currentType
            getSource()?.startsWith("file") == true -> 1
            else -> VideoPlayerFactory.getUseVideoPlayerType()
        }
        val oldPlayer = realPlayer
        val callbacks = oldPlayer.callbacks
        if (targetType != currentType) {
            LogUtil.i(TAG, "video player type change, old type is $currentType, new type is $targetType")
            realPlayer = VideoPlayerPool.acquire(targetType, getSource().toStringExt()) {
                VideoPlayerFactory.getVideoPlayer(targetType = targetType)
            }
            // The local callbacks hides the inherited field and holds the old player's listeners,
            // this forwarder among them. They are re-added to the new player before its definition
            // and source are set.
            callbacks.callbacks.forEach {
                realPlayer.addOnVideoStateChangeListener(it)
            }
            realPlayer.setDefinition(oldPlayer.getCurrentDefinition()?.clarify ?: 0)
            realPlayer.setSource(oldPlayer.getSource().toStringExt())
            // Cleared only after copying. Once cleared, nothing the old player still reports, such
            // as during its destroy below, reaches the moved listeners.
            callbacks.clear()
            // The view swap runs on the UI thread. The new view takes the old view's index so
            // sibling order stays the same. If the old view had no parent, the new view is not
            // attached anywhere.
            ThreadManager.postOnUiThread(Runnable {
                val oldDisplayView = oldPlayer.getDisplayView()
                val displayParent = oldDisplayView.parent as? ViewGroup
                val previousViewIndex = displayParent?.indexOfChild(oldDisplayView) ?: -1
                displayParent?.removeView(oldDisplayView)
                if (previousViewIndex != -1) {
                    displayParent?.addView(realPlayer.getDisplayView(), previousViewIndex)
                }
                oldPlayer.destroy(false)
            })
        }
    }

    fun bindController(videoController: IVideoController) {
        controller = videoController
    }

    fun setAnimation(animationId: String?) {
        this.animationId = animationId
    }

    fun setSection(section: VideoSection) {
        currentSection = section
        // Only canRead == 2 counts as pre-play. freeTime is in seconds, e.g. 30 gives 30000 ms.
        isPrePlay = section.canRead == 2
        prePlayDuration = section.freeTime * 1000L
        LogUtil.d(TAG, "setSection isPrePlay == $isPrePlay , prePlayDuration == $prePlayDuration")
    }

    /**
     * info is not used. The section list is fetched again and the current section restarts from
     * the current position.
     */
    override fun updateUserInfo(info: VideoUserInfo) {
        callbacks.onPreparing()
        fetchSectionList()
        LogUtil.d(TAG, "updateUserInfo fetchSectionList animationId == $animationId")
    }

    private fun fetchSectionList(retryTime: Int = 0) {
        // Without an animation id, nothing is fetched and no callback is made.
        val animationId = animationId ?: return
        BoodoAnimationHandler.fetchAnimationSectionList(animationId)
                .subscribeOn(ThreadManager.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<GetVideoContentListRsp> {
                    LogUtil.d(TAG, "[animation] fetch animation section list response: ret=${it.ret}, message=${it.errmsg}")
                    if (it.ret == 0) {
                        // Numbers are 1-based and assigned before filtering, so they keep gaps.
                        // For three nodes where the middle one has canRead 0, the result is
                        // sections 1 and 3.
                        val sectionList = it.list.mapIndexed { index, videoContentListNode ->
                            VideoSection(videoContentListNode, index + 1)
                        }.filter { videoSection -> videoSection.section.canRead > 0 }

                        controller?.setSectionList(sectionList)

                        // Only the first section matching the current id is restarted. The
                        // position is read before setSource replaces the source.
                        sectionList.forEach {
                            if (it.sectionId == currentSection?.sectionId) {
                                setSection(it)
                                val currentPosition = getCurrentPosition()
                                setSource(it.videoUrl ?: "")
                                start(currentPosition)
                                (controller as? VideoController)?.setSelectedSectionBySource(it.videoUrl ?: "")
                                return@Consumer
                            }
                        }
                    } else {
                        // Up to two retries, three attempts in all. After that, playback pauses
                        // and ret is reported as both message and what.
                        if (retryTime < 2) {
                            fetchSectionList(retryTime + 1)
                        } else {
                            pause(false)
                            callbacks.onError(it.ret, it.ret, 0)
                        }
                    }
                }, Consumer<Throwable> {
                    LogUtil.e(TAG, "[animation] fetch animation section list failed: ${it.message}")
                    if (retryTime < 2) {
                        fetchSectionList(retryTime + 1)
                    } else {
                        pause(false)
                        // A failed request has no ret, so the error is reported with zeros.
                        callbacks.onError(0, 0, 0)
                    }
                })
    }

    override fun start(startPosition: Int) {
        // Does nothing unless the player is available and not yet prepared. isPlayOnReady is set
        // here and read when the download query returns.
        if (!isAvailable() || isPrepared()) return
        val animationId = animationId
        val currentSection = currentSection
        val sectionId = currentSection?.sectionId
        super.start()
        isPlayOnReady = true
        callbacks.onPreparing()
        // A non-empty result means this section was downloaded. animationId and sectionId are the
        // values captured when start was called.
        ComicDBHelper().querySectionData(animationId, sectionId, state = 2) {
            if (it.isNotEmpty()) {
                // 设置下载完成的剧集
                ThreadManager.postOnUiThread(Runnable {
                    (controller as? VideoController)?.run {
                        if (this@BusinessVideoPlayer.currentSection === currentSection) {
                            setVideoTitleTemporary("${currentSection?.title}(${context.getString(R.string.already_downloaded)})")
                        }
                    }
                })
                // Marks the section captured when start was called.
                currentSection?.setDownloaded(true)

                val sectionData = it[0]
                LogUtil.d(TAG, "${sectionData.logInfo} is downloaded clarify is ${sectionData.resolution}")
                // Local file sources are not fetched. The parser gets empty content for them.
                val m3u8Content = if (getSource()?.startsWith("file") == true) {
                    ""
                } else {
                    String(Utils.getContentFromNet(getSource() ?: ""), Charsets.UTF_8)
                }
                val parser = VipComicM3U8Parser()
                val isParsed = parser.parse(getSource() ?: "", m3u8Content)
                val m3u8Context = parser.context
                // For a master playlist, every stream becomes a definition. The downloaded clarity
                // points at the local file and the rest keep their stream URLs. Each definition is
                // built from (clarity - 1, clarity), e.g. clarity 3 gives (2, 3).
                if (isParsed && m3u8Context != null && m3u8Context.isMaster) {
                    // 列表播放
                    val videoDefinitionList = ArrayList<VideoDefinition>()
                    var targetDefinition: VideoDefinition? = null
                    for (index in 0 until m3u8Context.streams.size) {
                        val steam = m3u8Context.streams[index]
                        if (steam.clarity == sectionData.resolution) {
                            targetDefinition = VideoDefinition(steam.clarity - 1, steam.clarity).apply {
                                source = Utils.getVideoPlayFileUrl(sectionData)
                            }
                            videoDefinitionList.add(targetDefinition)
                        } else {
                            videoDefinitionList.add(VideoDefinition(steam.clarity - 1, steam.clarity).apply {
                                source = steam.url
                            })
                        }
                    }
                    // Cleared by pause and stop, so a result that arrives after either of them
                    // does not start playback.
                    if (isPlayOnReady) {
                        // No stream in the master playlist matches the downloaded resolution, so
                        // play the local file without sending a definition list.
                        if (targetDefinition == null) {
                            LogUtil.e(TAG, "no target resolution")
                            setSource(Utils.getVideoPlayFileUrl(sectionData))
                            // checkPlayer must follow setSource, because the player type depends
                            // on whether the source starts with "file". setDefinition and start
                            // come after it, so they reach the player that will actually play.
                            checkPlayer()
                            setDefinition(sectionData.resolution)
                            realPlayer.start()
                        } else {
                            targetDefinition.setDownloaded(true)
                            callbacks.onDefinitionRetrieved(targetDefinition.clarify, videoDefinitionList)
                            realPlayer.seekTo(startPosition)
                            setSource(targetDefinition.source.toStringExt())
                            checkPlayer()
                            setDefinition(sectionData.resolution)
                            realPlayer.start(startPosition)
                        }
                    }
                } else {
                    // 只播放已下载的分辨率
                    LogUtil.e(TAG, "only play downloaded resolution context isMaster = ${m3u8Context?.isMaster}")
                    if (isPlayOnReady) {
                        setSource(Utils.getVideoPlayFileUrl(sectionData))
                        setDefinition(sectionData.resolution)
                        callbacks.onDefinitionRetrieved(sectionData.resolution, arrayListOf(VideoDefinition(sectionData.resolution - 1, sectionData.resolution).apply {
                            source = Utils.getVideoPlayFileUrl(sectionData)
                        }))
                        checkPlayer()
                        realPlayer.start()
                    }
                }
            } else {
                LogUtil.d(TAG, "$animationId $sectionId don't downloaded")
                // A section that was not downloaded plays from the existing source at
                // startPosition.
                if (isPlayOnReady) {
                    checkPlayer()
                    realPlayer.start(startPosition)
                }
            }
        }
    }


    override fun start() {
        if (!isAvailable() || isPrepared()) return
        super.start()
        start(0)
    }

    /**
     * Clearing isPlayOnReady stops a pending download query from starting playback.
     */
    override fun pause(isDisplayView: Boolean) {
        isPlayOnReady = false
        realPlayer.pause(isDisplayView)
    }

    override fun stop() {
        isPlayOnReady = false
        // Listeners still get onStop when the real player was not yet prepared.
        if (!realPlayer.isPrepared()) callbacks.onStop()
        realPlayer.stop()
    }

    override fun replay() {
        replay(0)
    }

    /**
     * stop clears isPlayOnReady, and start sets it again.
     */
    override fun replay(startPosition: Int) {
        stop()
        start(startPosition)
    }

    override fun seekTo(timeMs: Int) {
        realPlayer.seekTo(timeMs)
    }

    override fun getType(): Int {
        return realPlayer.getType()
    }

    override fun setSource(source: String) {
        realPlayer.setSource(source)
    }

    override fun getSource(): String? {
        return realPlayer.getSource()
    }

    override fun getCurrentPosition(): Int {
        return realPlayer.getCurrentPosition()
    }

    override fun isAvailable(): Boolean {
        return realPlayer.isAvailable()
    }

    override fun isPrepared(): Boolean {
        return realPlayer.isPrepared()
    }

    override fun isPlaying(): Boolean {
        return realPlayer.isPlaying()
    }

    override fun isPreparing(): Boolean {
        return realPlayer.isPreparing()
    }

    override fun isBuffering(): Boolean {
        return realPlayer.isBuffering()
    }

    override fun destroy() {
        realPlayer.destroy()
    }

    override fun destroy(recycleOnly: Boolean) {
        realPlayer.destroy(recycleOnly)
    }

    override fun recycle() {
        realPlayer.recycle()
    }

    override fun setUserInfo(userInfo: VideoUserInfo) {
        realPlayer.setUserInfo(userInfo)
    }

    override fun isAdPlaying(): Boolean {
        return realPlayer.isAdPlaying()
    }

    override fun getAdDuration(): Long {
        return realPlayer.getAdDuration()
    }

    override fun getAdCurrentPosition(): Long {
        return realPlayer.getAdCurrentPosition()
    }

    override fun skipAd() {
        realPlayer.skipAd()
    }

    override fun setOutputMute(mute: Boolean) {
        realPlayer.setOutputMute(mute)
    }

    override fun getOutputMute(): Boolean {
        return realPlayer.getOutputMute()
    }

    override fun isAdMidPagePresent(): Boolean {
        return realPlayer.isAdMidPagePresent()
    }

    override fun removeAdMidPagePresent() {
        realPlayer.removeAdMidPagePresent()
    }

    override fun isNeedPlayPostrollAd(): Boolean {
        return realPlayer.isNeedPlayPostrollAd()
    }
}
