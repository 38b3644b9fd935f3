/*
 * Previews one music track in a slide-in panel, showing its name, cover, an audio time bar and a
 * start-time label, and playing it from its saved start position. Tracks that still need
 * downloading are fetched through BoodoHalleyManager, with progress in a circular view, and play
 * once the file arrives. AudioTimeBarPlayer reports back through the Callback overrides here,
 * which update the label and stored duration and notify the owner's Callback. Owners call
 * setMusicData for each track, openPanel and closePanel to show or hide it, and onDestroy to
 * release the player and delete unfinished tasks.
 */
package com.tencent.dorlevel.videotool.preview.music

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.halley.DownloaderManager
import com.tencent.halley.downloader.DownloaderTask
import com.tencent.dorlevel.R
import com.tencent.dorlevel.downloader.halley.BoodoDownloadTaskCallback
import com.tencent.dorlevel.downloader.halley.BoodoHalleyManager
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.FrescoUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.extensions.setVisibility
import com.tencent.dorlevel.videotool.preview.data.MusicData
import com.tencent.dorlevel.videotool.view.timebar.AudioTimeBarPlayer
import com.tencent.dorlevel.videotool.view.timebar.AudioTimeBarView
import com.tencent.dorlevel.widget.CirclePercentView
import java.io.File

class MusicPreviewPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener, AudioTimeBarPlayer.Callback {

    interface Callback {
        fun onPlayButtonClick(play: Boolean)
        fun onUseMusic(data: MusicData?, startPosition: Long)
        fun onScrollEnd(startTime: Long, endTime: Long)
    }

    companion object {
        private const val TAG = "MusicPreviewPanel"
        private const val MAX_PROGRESS = 100
        /**
         * Passed to setPerScreenDuration, so it sets how much of the track the time bar spans in
         * one screen width.
         */
        private const val SCREEN_DURATION = 10000L
    }

    var callback: Callback? = null

    private val slideTopIn by lazy { AnimationUtils.loadAnimation(context, R.anim.slide_bottom_in) }

    private val slideTopOut by lazy { AnimationUtils.loadAnimation(context, R.anim.slide_bottom_out) }

    /**
     * Download tasks keyed by URL, so returning to a track whose download was paused resumes that
     * task instead of starting a new one; entries are removed on success or failure.
     */
    private val taskMap = HashMap<String, DownloaderTask>()

    private var musicPlayer: AudioTimeBarPlayer? = null

    private var musicData: MusicData? = null

    private var musicNameText: TextView? = null

    private var musicCoverView: SimpleDraweeView? = null

    private var playTimePointText: TextView? = null

    private var musicTimeBar: AudioTimeBarView? = null

    private var progressView: CirclePercentView? = null

    private var playButton: ImageView? = null

    private var useButton: TextView? = null

    private var localMark: View? = null

    /**
     * The task for the track now shown; setMusicData pauses it before switching tracks.
     */
    private var currentTask: DownloaderTask? = null

    /**
     * Guards openPanel and closePanel so repeated calls do not replay the slide animations.
     */
    private var isShowing = false

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.panel_music_preview, this, true)
        musicNameText = root.findViewById(R.id.music_name)
        musicCoverView = root.findViewById(R.id.music_cover)
        playTimePointText = root.findViewById(R.id.play_time_point)
        musicTimeBar = root.findViewById(R.id.music_time_bar)
        progressView = root.findViewById(R.id.percent_view)
        playButton = root.findViewById(R.id.btn_play_music)
        useButton = root.findViewById(R.id.btn_use_music)
        localMark = root.findViewById(R.id.local_mark)

        musicPlayer = AudioTimeBarPlayer(context, musicTimeBar, this)
        // Before any track is set, the time bar is initialised with an empty path and the label
        // shows a zero start time.
        updateStartTimeText(0L)
        musicTimeBar?.init("", 0L, musicPlayer, null, null, true, false)
        musicTimeBar?.setPerScreenDuration(SCREEN_DURATION)

        root.setOnClickListener(this)
        playButton?.setOnClickListener(this)
        useButton?.setOnClickListener(this)
    }

    fun setMusicData(data: MusicData) {
        // Pausing keeps the old download in taskMap, so it can be resumed if the same URL is
        // selected again.
        currentTask?.pause()
        resetUI()
        musicData = data
        setMusicName(data.name)
        data.cover?.let { setMusicCover(it) }
        // Downloadable tracks start playing in onSuccess; otherwise playback starts at once from
        // the local path.
        if (data.needDownload()) {
            setMusicUrl(data.id, data.name, data.url, data.startPosition)
        } else {
            setMusicPath(data.musicPath, data.startPosition)
        }
        localMark?.setVisibility(data.isLocal)
        // For a track still downloading, musicPath may not point to a file yet; onSuccess later
        // sets the data source and stores the downloaded path.
        musicTimeBar?.init(data.musicPath, data.startPosition, musicPlayer, null, null, true, false)
        updateStartTimeText(data.startPosition)
    }

    fun resume() {
        musicPlayer?.resume()
    }

    fun pause() {
        musicPlayer?.pause()
    }

    fun onDestroy() {
        pause()
        musicPlayer?.stop()
        musicPlayer?.release()
        // Unfinished tasks stay in taskMap, so only those are deleted here; finished or failed
        // ones were already removed.
        taskMap.values.forEach { DownloaderManager.newInstance(BoodoHalleyManager.getInitParams()).deleteTask(it, false) }
        currentTask = null
        taskMap.clear()
    }

    private fun setMusicUrl(id: String, name: String, url: String, position: Long) {
        // A task found here was paused by an earlier setMusicData, so it is resumed and made
        // current again rather than downloaded twice.
        val task = taskMap[url]
        if (task != null) {
            task.resume()
            currentTask = task
        } else {
            currentTask = BoodoHalleyManager.download(url, MusicManager.MUSIC_DOWNLOAD_DIR,
                    MusicManager.getMusicFileName(id, name, url), object : BoodoDownloadTaskCallback {
                override fun onStart() {
                    progressView?.visibility = View.VISIBLE
                    playButton?.visibility = View.GONE
                }

                override fun onFailed(errorCode: Int, msg: String) {
                    progressView?.visibility = View.GONE
                    playButton?.visibility = View.VISIBLE
                    taskMap.remove(url)
                    currentTask = null
                }

                override fun onSuccess(result: File, id: Long) {
                    setMusicPath(result.absolutePath, position)
                    progressView?.visibility = View.GONE
                    playButton?.visibility = View.VISIBLE
                    playButton?.setImageResource(R.drawable.btn_player_pause_normal)
                    musicData?.musicPath = result.absolutePath
                    // Keeps the new file in the music cache, so a later selection of this track
                    // can take the local path branch.
                    MusicManager.addMusicFileToCache( result)
                    taskMap.remove(url)
                    currentTask = null
                }

                override fun onReceive(progress: Float, large: Int) {
                    // A progress of 0.375 gives 100 * 0.375 = 37.5, truncated to 37 percent.
                    progressView?.setPercent((MAX_PROGRESS * progress).toInt())
                }
            })
            // Only a non-null task is stored, so a failed download start leaves no map entry.
            currentTask?.let { taskMap[url] = it }
        }
    }

    private fun setMusicPath(path: String?, position: Long) {
        musicPlayer?.setDataSource(path)
        musicPlayer?.start(position)
        // The use button is enabled only once a playable path is set, and unset disables it again.
        useButton?.isEnabled = true
    }

    private fun setMusicName(name:String) {
        musicNameText?.text = name
    }

    private fun setMusicCover(cover: Any) {
        // An Int is treated as a drawable resource id and a String as an image URI; covers of any
        // other type are ignored.
        if (cover is Int) {
            musicCoverView?.setActualImageResource(cover)
        } else if (cover is String) {
            val uri = Uri.parse(cover)
            // Before layout the view size is 0, and 0 is also used when the view is missing.
            val width = musicCoverView?.width ?: 0
            val height = musicCoverView?.height ?: 0
            FrescoUtil.load(musicCoverView, uri, width, height)
        }
    }

    /**
     * Puts the panel back to its ready state: no progress ring, with the play button showing the
     * pause icon.
     */
    private fun resetUI() {
        progressView?.setVisibility(false)
        playButton?.setVisibility(true)
        playButton?.setImageResource(R.drawable.btn_player_pause_normal)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_play_music -> {
                LogUtil.buryPoint("MusicPreviewPanel","[ID64753587] onClick action=click;name=btn_play_music")
                // Toggles playback; the icon shows the action the next tap performs, and the
                // callback gets true after pausing and false after resuming.
                if (musicPlayer?.isPlaying == true) {
                    musicPlayer?.pause()
                    playButton?.setImageResource(R.drawable.btn_player_play_normal)
                    callback?.onPlayButtonClick(true)
                } else {
                    musicPlayer?.resume()
                    playButton?.setImageResource(R.drawable.btn_player_pause_normal)
                    callback?.onPlayButtonClick(false)
                }
            }
            R.id.btn_use_music -> {
                LogUtil.buryPoint("MusicPreviewPanel","[ID64753587] onClick action=click;name=btn_use_music")
                // Sends the start time chosen on the time bar, or 0 if the bar is missing.
                callback?.onUseMusic(musicData, musicTimeBar?.startPlayTime ?: 0L)
            }
        }
    }

    fun openPanel() {
        if (!isShowing) {
            isShowing = true
            setVisibility(true)
            startAnimation(slideTopIn)
        }
    }

    fun unset() {
        // Stops playback and clears the time bar, but keeps musicData and any download task.
        pause()
        musicTimeBar?.unset()
        useButton?.isEnabled = false
    }

    fun closePanel() {
        if (isShowing) {
            isShowing = false
            // Playback stops before the slide-out animation, and the view is hidden only when the
            // animation ends.
            unset()
            startAnimation(slideTopOut)
            slideTopOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    setVisibility(false)
                }

                override fun onAnimationStart(animation: Animation?) {

                }
            })
        }
    }

    /**
     * Playback started, so the button shows the pause icon.
     */
    override fun onStart() {
        playButton?.setImageResource(R.drawable.btn_player_pause_normal)
    }

    /**
     * Called with the new playback range, so the label and the owner follow the new start time.
     */
    override fun onRestart(startTime: Long, endTime: Long) {
        updateStartTimeText(startTime)
        callback?.onScrollEnd(startTime, endTime)
    }

    override fun onGetMaxDuration(maxDuration: Int) {
        // Stores the player's reported length on the current track, so the owner sees it in
        // onUseMusic.
        musicData?.duration = maxDuration.toLong()
    }

    private fun updateStartTimeText(startTime: Long) {
        // Formats the start time with ConvertUtil.duration2string inside the label text.
        playTimePointText?.text = "从${ConvertUtil.duration2string(startTime)}开始播放"
    }

}
