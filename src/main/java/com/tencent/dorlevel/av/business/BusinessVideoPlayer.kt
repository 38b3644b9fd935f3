package com.tencent.dorlevel.av.business

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.business.anim.BoodoAnimeHandler
import com.tencent.dorlevel.av.common.IVideoController
import com.tencent.dorlevel.av.controller.VideoController
import com.tencent.dorlevel.av.controller.data.VideoDefinition
import com.tencent.dorlevel.av.controller.data.VideoInfo
import com.tencent.dorlevel.av.controller.data.VideoSection
import com.tencent.dorlevel.av.controller.data.VideoUserInfo
import com.tencent.dorlevel.av.listener.VideoStateChangedListener
import com.tencent.dorlevel.av.player.AbstractVideoPlayer
import com.tencent.dorlevel.av.player.ExtraReportData
import com.tencent.dorlevel.download.comics.db.ComicDBHelper
import com.tencent.dorlevel.download.common.ComicDownloadUtils
import com.tencent.dorlevel.download.common.VipComicM3U8Parser
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.ui
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Wraps another player and forwards most calls to it. On top of that it handles pre-play sections,
 * refreshes the section list when the user changes, and plays downloaded sections from local
 * files.
 */
class BusinessVideoPlayer(var realPlayer: AbstractVideoPlayer) : AbstractVideoPlayer() {
    private var animationId: String? = null
    private var isPrePlay: Boolean = false
    private var prePlayDuration: Long = 0
    private var currentSection: VideoSection? = null
    private var controller: IVideoController? = null
    private var isPlayOnReady: Boolean = false
    private var mSource: String = ""

    init {
        // Events from the inner player reach this player's callbacks through the wrapper, so
        // pre-play info can be added and completion can be replaced.
        realPlayer.addOnVideoStateChangeListener(BusinessVideoStateChangedListener(callbacks))
    }

    inner class BusinessVideoStateChangedListener(val listener: VideoStateChangedListener)
        : VideoStateChangedListener by listener {

        override fun onStart() {
            // Sends the pre-play flag and duration to listeners before onStart, so they have them
            // when playback begins.
            val videoInfo = VideoInfo()
            videoInfo.setPrePlay(isPrePlay)
            videoInfo.setPrePlayTime(prePlayDuration)
            listener.receiveVideoInfo(videoInfo)
            listener.onStart()
        }

        override fun onCompletion() {
            // A pre-play section ends by reporting the permission timeout instead of completion
            if (isPrePlay) {
                listener.onPermissionTimeout()
            } else {
                listener.onCompletion()
            }
        }
    }

    /**
     * The backing field is never read; the value always comes from the inner player.
     */
    override var isRenderFirstFrame: Boolean = false
        get() = realPlayer.isRenderFirstFrame

    fun bindController(videoController: IVideoController) {
        controller = videoController
    }

    fun setAnimation(animationId: String?) {
        this.animationId = animationId
    }

    override fun canResume(): Boolean {
        return realPlayer.canResume()
    }

    override fun getDisplayView(): View {
        return realPlayer.getDisplayView()
    }

    fun setSection(section: VideoSection) {
        currentSection = section
        // Only canRead == 2 marks a pre-play section.
        this.isPrePlay = section.canRead == 2
        // freeTime is in seconds and is stored as milliseconds, e.g. 30 becomes 30000.
        prePlayDuration = section.freeTime.toLong() * 1000
        val builder = StringOptimizer.obtainStringBuilder()
                .append("setSection isPrePlay == ").append(this.isPrePlay)
                .append(" , prePlayDuration == ").append(prePlayDuration)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.instance.debug(TAG, builder.toString())
    }

    override fun updateUserInfo(info: VideoUserInfo) {
        fetchSectionList()
        val builder = StringOptimizer.obtainStringBuilder()
                .append("updateUserInfo fetchSectionList animationId == ").append(animationId)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.instance.debug(TAG, builder.toString())
    }

    /**
     * retryTime counts from 0 and MAX_RETRY_TIMES is 2, so there are at most three requests before
     * giving up.
     */
    private fun fetchSectionList(retryTime: Int = 0) {
        // Does nothing when no animation id has been set.
        animationId?.run {
            BoodoAnimeHandler.fetchAnimationSectionList(this)
                    .subscribeOn(ThreadManager2.Schedulers.wns)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                val builder = StringOptimizer.obtainStringBuilder()
                                        .append("[animation] fetch animation section list response: ret=").append(it.ret)
                                        .append(", message=").append(it.errmsg)
                                StringOptimizer.recycleStringBuilder(builder)
                                LogUtil.instance.debug(TAG, builder.toString())
                                if (it.ret == 0) {
                                    // Numbers sections from 1 in the order of the response, then
                                    // drops those with canRead <= 0. The controller gets this
                                    // filtered list even when the current section is not in it.
                                    val selected = it.list.mapIndexed { index, content -> VideoSection(content, index + 1) }.filter { it.section.canRead > 0 }.apply {
                                        controller?.setSectionList(this)
                                    }.find { it.sectionId == currentSection?.sectionId }
                                    // If the current section is no longer readable or listed,
                                    // playback is left as it is.
                                    if (selected == null) {
                                        return@subscribe
                                    }
                                    setSection(selected)
                                    // Reads the position before switching source, so the refreshed
                                    // section resumes where it was.
                                    val currentPosition = getCurrentPosition()
                                    setSource(selected.videoUrl ?: "")
                                    start(currentPosition)
                                    (controller as? VideoController)?.setSelectedSectionBySource(selected.videoUrl ?: "")
                                } else {
                                    if (retryTime < MAX_RETRY_TIMES) {
                                        // The retry has the same callbacks and the same retry
                                        // limit.
                                        return@subscribe fetchSectionList(retryTime + 1)
                                    } else {
                                        destroy(false)
                                        // When every retry fails, the server's ret is reported as
                                        // both error codes.
                                        callbacks.onError(it.ret, it.ret, 0)
                                    }
                                }
                            },
                            {
                                val builder = StringOptimizer.obtainStringBuilder()
                                        .append("[animation] fetch animation section list failed: ")
                                        .append(it.message)
                                StringOptimizer.recycleStringBuilder(builder)
                                LogUtil.instance.error(TAG, builder.toString())
                                if (retryTime < MAX_RETRY_TIMES) {
                                    fetchSectionList(retryTime + 1)
                                } else {
                                    destroy(false)
                                    // Request errors carry no server code, so zeros are reported.
                                    callbacks.onError(0, 0, 0)
                                }
                            }
                    )
        }
    }

    override fun getCurrentDefinition(): VideoDefinition? {
        return realPlayer.getCurrentDefinition()
    }

    override fun setDefinition(clarify: Int) {
        realPlayer.setDefinition(clarify)
    }

    override fun setSpeed(speed: Float) {
        realPlayer.setSpeed(speed)
    }

    override fun getSpeed(): Float {
        return realPlayer.getSpeed()
    }

    @SuppressLint("MissingSuperCall")
    override fun switchDefinition(definition: VideoDefinition) {
        realPlayer.switchDefinition(definition)
    }

    override fun start(seek: Int) {
        // Does nothing without a source or when the inner player is already prepared.
        if (TextUtils.isEmpty(getSource()) || isPrepared()) {
            return
        }
        val id = animationId
        val section = currentSection
        val sectionId = section?.sectionId
        super.start()
        // The download check below finishes later. stop() and destroy() clear this flag, so a stop
        // that comes first keeps the check from starting playback.
        isPlayOnReady = true
        ComicDBHelper().querySections(id ?: "", 2) { sections ->
            val downloaded = sections.filter { section -> section.sectionId == sectionId }
            // Play from the local files when this section has been downloaded
            if (downloaded.isNotEmpty()) {
                ThreadManager2.cancel {
                    (controller as? VideoController)?.run {
                        val titleBuilder = StringOptimizer.obtainStringBuilder()
                                .append(currentSection?.title).append('(')
                                .append(context.getString(R.string.already_downloaded))
                                .append(')')
                        StringOptimizer.recycleStringBuilder(titleBuilder)
                        setVideoTitle(titleBuilder.toString())
                    }
                }
                section?.isDownloaded = true
                val data = downloaded[0]
                val downloadedBuilder = StringOptimizer.obtainStringBuilder()
                        .append(data.comicId).append('/').append(data.sectionId)
                        .append(" is downloaded clarify is ").append(data.resolution)
                StringOptimizer.recycleStringBuilder(downloadedBuilder)
                LogUtil.instance.debug(TAG, downloadedBuilder.toString())

                // A local file source has no playlist to fetch, so the parser gets empty content.
                // Otherwise the playlist is downloaded.
                val m3u8Content = if (getSource()?.startsWith("file") == true) {
                    ""
                } else {
                    val bytes = ComicDownloadUtils.getContentFromNet(getSource() ?: "")
                    String(bytes)
                }

                val m3u8Parser = VipComicM3U8Parser()
                val isParsed = m3u8Parser.parse(getSource() ?: "", m3u8Content)
                val m3u8Context = m3u8Parser.context
                // Only a master playlist lists several resolutions. Otherwise only the downloaded
                // file is played.
                if (isParsed && m3u8Context != null && m3u8Context.isMaster) {
                    var targetDefinition: VideoDefinition? = null
                    // The stream whose clarity matches the downloaded resolution plays from the
                    // local file. Every other resolution keeps its network URL.
                    val definitionList = m3u8Context.streams.map {
                        if (data.resolution != null && it.clarity == data.resolution) {
                            val definition = VideoDefinition(it.clarity)
                            definition.source = ComicDownloadUtils.getVideoPlayFileUrl(data)
                            targetDefinition = definition
                            definition
                        } else {
                            val definition = VideoDefinition(it.clarity)
                            definition.source = it.url
                            definition
                        }
                    }
                    if (isPlayOnReady) {
                        val target = targetDefinition
                        // No stream matched the downloaded resolution, so only the local file is
                        // offered.
                        if (target == null) {
                            LogUtil.instance.error(TAG, "no target resolution")
                            setDefinition(data.resolution)
                            val onlyDefinition = VideoDefinition(data.resolution)
                            onlyDefinition.source =
                                    ComicDownloadUtils.getVideoPlayFileUrl(data)
                            setSource(listOf(onlyDefinition))
                            ui {
                                setDefinition(data.resolution)
                                realPlayer.start()
                            }
                        } else {
                            target.fromTvk = true
                            // Seeks before switching sources so the local file starts at the
                            // requested position.
                            realPlayer.seekTo(seek, false)
                            setDefinition(data.resolution)
                            setSource(definitionList)
                            ThreadManager2.cancel {
                                setDefinition(data.resolution)
                                // Resumes when the inner player allows it, and starts fresh
                                // otherwise.
                                if (realPlayer.canResume()) {
                                    realPlayer.play()
                                } else {
                                    realPlayer.start()
                                }
                            }
                        }
                    }
                } else {
                    val masterBuilder = StringOptimizer.obtainStringBuilder()
                            .append("only play downloaded resolution context isMaster = ")
                            .append(m3u8Context?.isMaster)
                    StringOptimizer.recycleStringBuilder(masterBuilder)
                    LogUtil.instance.error(TAG, masterBuilder.toString())
                    if (isPlayOnReady) {
                        setDefinition(data.resolution)
                        val onlyDefinition = VideoDefinition(data.resolution)
                        onlyDefinition.source = ComicDownloadUtils.getVideoPlayFileUrl(data)
                        setSource(listOf(onlyDefinition))
                        ui { realPlayer.start() }
                    }
                }
            } else {
                val builder = StringOptimizer.obtainStringBuilder()
                        .append(id).append(' ').append(sectionId).append(" don't downloaded")
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.instance.debug(TAG, builder.toString())
                // Section not downloaded: plays the network source from the requested position,
                // unless stopped meanwhile.
                if (isPlayOnReady) ui { realPlayer.start(seek) }
            }
        }
    }

    override fun start() {
        // Needs an available inner player that isn't prepared yet. It always starts from position
        // 0.
        if (!isAvailable() || isPrepared()) {
            return
        }
        super.start()
        start(0)
    }

    override fun destroy(force: Boolean) {
        isPlayOnReady = false
        realPlayer.destroy(force)
    }

    override fun resetPlayer() {
        realPlayer.resetPlayer()
    }

    override fun stop() {
        isPlayOnReady = false
        // If the inner player isn't prepared yet, onStop is reported from here.
        if (!realPlayer.isPrepared()) {
            callbacks.onStop()
        }
        realPlayer.stop()
    }

    override fun replay() {
        replay(0)
    }

    override fun replay(seek: Int) {
        // stop() clears isPlayOnReady and start(seek) sets it again, so replay goes through the
        // full download check.
        stop()
        start(seek)
    }

    override fun seekTo(position: Int, fromUser: Boolean) {
        realPlayer.seekTo(position, fromUser)
    }

    override fun getPlayerId(): Int {
        return realPlayer.getPlayerId()
    }

    /**
     * Only a single URL is remembered. getSource() returns it for the emptiness check and the
     * playlist fetch in start(seek).
     */
    override fun setSource(source: String) {
        this.mSource = source
        realPlayer.setSource(source)
    }

    /**
     * A definition list does not change mSource, so getSource() still returns the last single URL.
     */
    override fun setSource(source: List<VideoDefinition>) {
        realPlayer.setSource(source)
    }

    override fun getSource(): String? {
        return mSource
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

    override fun isPreparing(): Boolean {
        return realPlayer.isPreparing()
    }

    override fun isBuffering(): Boolean {
        return realPlayer.isBuffering()
    }

    override fun isPlaying(): Boolean {
        return realPlayer.isPlaying()
    }

    override fun isFinished(): Boolean {
        return realPlayer.isFinished()
    }

    override fun pause(fromUser: Boolean) {
        realPlayer.pause(fromUser)
    }

    override fun recycle() {
        realPlayer.recycle()
    }

    override fun setUserInfo(info: VideoUserInfo) {
        realPlayer.setUserInfo(info)
    }

    override fun isAdPlaying(): Boolean {
        return realPlayer.isAdPlaying()
    }

    override fun destroy() {
        realPlayer.destroy()
    }

    override fun play() {
        realPlayer.play()
    }

    override fun getPlayFlowId(): String {
        return realPlayer.getPlayFlowId()
    }

    override fun setExtraReportData(data: ExtraReportData) {
        realPlayer.setExtraReportData(data)
    }

    override fun getOutputMute(): Boolean {
        return realPlayer.getOutputMute()
    }

    override fun setOutputMute(isMute: Boolean) {
        realPlayer.setOutputMute(isMute)
    }

    companion object {
        const val TAG = "BusinessVideoPlayer"
        /**
         * Number of retries after the first request, not the total number of attempts.
         */
        private const val MAX_RETRY_TIMES = 2
    }
}
