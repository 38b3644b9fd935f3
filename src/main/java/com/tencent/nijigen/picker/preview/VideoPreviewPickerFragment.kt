/*
 * Shows a video picker whose upper area previews one video with a player, seek bar and thumbnail,
 * above a selectable list of videos. initData observes the view model and passes the first
 * directory's files to setAdapter, which either fills the list and preselects the first file or
 * shows an empty prompt. Selecting a file runs selectVideo and then playVideo, which rebinds the
 * player listeners, thumbnail, duration and seek bar before calling playOrPause. playOrPause
 * drives the player by its current state and queues start or pause messages on SafeHandler, which
 * updates the overlays. reset and onDestroyView return the player to a stopped state and drop
 * pending duration lookups.
 */
package com.tencent.nijigen.picker.preview

import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.lifecycle.Observer
import com.tencent.nijigen.R
import com.tencent.nijigen.av.common.AVPlayState
import com.tencent.dorlevel.av.listener.VideoStateChangedListener
import com.tencent.nijigen.event.EventBus
import com.tencent.nijigen.medialoader.entity.VideoFile
import com.tencent.nijigen.picker.adapter.BasePickerAdapter
import com.tencent.nijigen.picker.adapter.VideoPreviewAdapter
import com.tencent.dorlevel.picker.event.PickerEvent
import com.tencent.nijigen.picker.event.PlayerEvent2
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.thread.ThreadManager2.Schedulers
import com.tencent.nijigen.utils.ConvertUtil
import com.tencent.nijigen.utils.ImageLoader
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.nijigen.utils.ThumbnailUtil
import com.tencent.nijigen.utils.view.toLongOrDefault
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.picker_preview_video_fragment.*
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor
import java.io.File
import java.lang.ref.WeakReference

class VideoPreviewPickerFragment : VideoPickerFragment(), View.OnClickListener {

    /**
     * Holds the background duration lookups so onDestroyView can dispose them; clear() rather than
     * dispose() leaves it usable if the view is created again.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Lazy, so the Handler is built on first use; Handler() binds to the looper of the thread that
     * creates it, here the main thread that runs playOrPause.
     */
    private val handler: SafeHandler by lazy { SafeHandler(this) }
    /**
     * The file whose path playOrPause loads when the player is neither playing nor paused;
     * playVideo sets it before starting playback.
     */
    private var curPlayVideo: VideoFile? = null

    override fun initView() {
        super.initView()

        context?.let {
            with(preview_video) {
                val params = layoutParams
                // The preview takes 43.4% of the screen height, e.g. a 2000 px tall display gives
                // (2000 * 0.434).toInt() = 868 px.
                params.height = (it.resources.displayMetrics.heightPixels * 0.434f).toInt()
            }
        }
        picker_fragment.setBackgroundColor(Color.TRANSPARENT)

        with(video_view) {
            setOnClickListener { playOrPause() }
        }

    }

    /**
     * When no adapter exists yet, one is built and attached, provided the fragment has a context;
     * otherwise the existing adapter just receives the new list.
     */
    override fun setAdapter(files: List<VideoFile>) {
        //对空数据处理的界面优化
        videoAdapter?.set(files) ?: context?.let {
            val adapter = VideoPreviewAdapter(it, files, true)
            adapter.setOnSelectStateChangedListener(object : BasePickerAdapter.OnSelectStateChangedListener<VideoFile> {
                override fun onSelectStateChanged(item: VideoFile, isSelected: Boolean) {
                    // Checking an item selects and plays it; unchecking only removes it from the
                    // view model's selection and leaves the preview playing.
                    if (isSelected) {
                        selectVideo(item)
                    } else {
                        viewModel?.delSelection(item)
                    }
                }
            })
            container.adapter = adapter
            videoAdapter = adapter
        }
        // The empty state hides the preview and list and restyles take_photo into a 172 x 38 dp
        // recording prompt with white text (-0x1 is 0xFFFFFFFF).
        if (files.isEmpty()) {
            //没有视频时,底部MessageBelow添加空界面提示
            preview_video.visibility = View.GONE
            container.visibility = View.GONE
            empty.visibility = View.VISIBLE
            icon.setBackgroundResource(R.drawable.content_empty)
            take_photo.setText(R.string.to_take_video)
            with(take_photo) {
                backgroundResource = R.drawable.recording_guide_bg
                textColor = -0x1
                layoutParams.width = ConvertUtil.dp2px(172.0f)
                layoutParams.height = ConvertUtil.dp2px(38.0f)
            }
            message_below.setText(R.string.no_video)
            with(message_below) {
                visibility = View.VISIBLE
            }
        } else {
            preview_video.visibility = View.VISIBLE
            container.visibility = View.VISIBLE
            empty.visibility = View.GONE
            //默认选中第一个
            files.getOrNull(0)?.apply {
                isChecked = true
                selectVideo(this, false)
            }
        }
    }

    override fun initData() {
        // Only directories[0] is shown; a null or empty list becomes an empty file list and so the
        // empty state.
        viewModel?.liveData?.observe(this, Observer { directories ->
            var isEmpty = true

            var files: List<VideoFile> = ArrayList()

            if (!directories.isNullOrEmpty()) {
                files = directories[0].files
                isEmpty = false
            }
            setAdapter(files)
            viewModel?.let {
                ReportManager2.reportEvent(pageId = it.pageId, operModule = "", operId = "",
                        operResult = if (isEmpty) "" else "", extInfo = "")
            }
        }
        )

        // Keeps the list's checkmarks in step with selection changes made through the view model.
        viewModel?.videoList?.observe(this, Observer { videos ->
            videos?.let { videoAdapter?.updateSelections(it) }
        })
    }

    /**
     * Order: record the selection in the view model, start the preview, optionally report, then
     * post a PickerEvent with keyPickerType 1 on RxBus.
     */
    private fun selectVideo(file: VideoFile, isNeedReport: Boolean = true) {
        viewModel?.selectFile(file)
        playVideo(file)
        if (isNeedReport)
            ReportManager2.reportEvent(pageId = viewModel?.pageId ?: "", operModule = "", operId = "", extInfo = "")
        EventBus.RxBus.post(PickerEvent(7,
                Bundle().apply {
                    putInt("keyPickerType", 1)
                }))
    }

    private fun playVideo(file: VideoFile) {
        curPlayVideo = file
        with(video_view) {
            stop()
            // Listeners are cleared before one is added, so callbacks for an earlier video do not
            // reach this one and listeners do not pile up across selections.
            stateChangedListeners.clear()
            stateChangedListeners.add(object : VideoStateChangedListener {
                // Both error and completion fall back to the thumbnail state and post
                // PlayerEvent2(1).
                override fun onError(what: Int, extra: Int, position: Int): Boolean {
                    reset()
                    EventBus.RxBus.post(PlayerEvent2(1))
                    return false
                }

                override fun onCompletion() {
                    reset()
                    EventBus.RxBus.post(PlayerEvent2(1))
                }

                override fun onPositionChanged(bufferPos: Int, currentPos: Int) {
                    // The seek bar's progress follows the player position, so its max (the file
                    // duration) must use the same unit as currentPos.
                    seeker?.progress = currentPos
                }
            })
        }

        ThumbnailUtil.getThumbnail(file.path, null, object : ThumbnailUtil.ThumbnailCallback {
            override fun onGetThumbnail(thumbnailPath: String) {
                ImageLoader.loadImage(thumbnail, Uri.fromFile(File(thumbnailPath)))
            }
        })

        play.setOnClickListener { playOrPause() }
        play_pause.setOnClickListener { playOrPause() }

        if (file.duration <= 0) {
            // The duration is not known yet, so read it from the file's metadata in the background
            compositeDisposable.add(Observable.create(DurationSubscriber(file))
                    .subscribeOn(Schedulers.getWns())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<Long> { time ->
                        file.duration = time
                        // Storing the duration on the file means the next playVideo for it takes
                        // the else branch and skips the metadata read.
                        seeker?.max = file.duration.toInt()
                        duration?.text = ConvertUtil.formatDuration(file.duration)
                    }, ErrorLogConsumer))
        } else {
            seeker?.max = file.duration.toInt()
            duration?.text = ConvertUtil.formatDuration(file.duration)
        }

        seeker?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                EventBus.RxBus.post(PlayerEvent2(2))
            }

            override fun onProgressChanged(seekBar: SeekBar?, position: Int, fromUser: Boolean) {
                // Only user drags seek the player; progress changes from onPositionChanged only
                // refresh the text, so playback updates never cause a seek.
                if (fromUser) {
                    video_view?.seekTo(position)
                    ReportManager2.reportEvent(pageId = viewModel?.pageId ?: "", operModule = "", operId = "")
                }
                progress?.text = ConvertUtil.formatDuration(position.toLong())
            }
        })
        // Passing false keeps this automatic start out of the tap report.
        playOrPause(false)
    }

    /**
     * Playing pauses, paused resumes, and any other state loads curPlayVideo and schedules a
     * start; each branch removes queued messages of the opposite kind so an older overlay update
     * cannot land after a newer one.
     */
    private fun playOrPause(isClick: Boolean = true) {
        when (video_view.state) {
            AVPlayState.STATE_PLAYING -> {
                video_view.pause()
                handler.removeMessages(SafeHandler.PLAYER_START)
                handler.sendMessage(handler.obtainMessage(SafeHandler.PLAYER_PAUSE))
                play_pause.setImageResource(R.drawable.btn_player_play)
            }

            AVPlayState.STATE_PAUSED -> {
                video_view.play()
                handler.removeMessages(SafeHandler.PLAYER_PAUSE)
                handler.sendMessage(handler.obtainMessage(SafeHandler.PLAYER_START))
                play_pause.setImageResource(R.drawable.btn_player_pause)
            }
            else -> {
                with(video_view) {
                    // With no current video the source is the empty string.
                    setSource(curPlayVideo?.path ?: "")
                    // Qualified because inside with(video_view) a bare handler would resolve to
                    // the view's own getHandler().
                    this@VideoPreviewPickerFragment.handler.removeMessages(SafeHandler.PLAYER_PAUSE)
                    // An unprepared player gets 300 ms before the start message; the message only
                    // hides the overlays and posts an event, it does not call the player.
                    val delayMillis = if (isPrepared) 0L else 300L
                    this@VideoPreviewPickerFragment.handler.sendMessageDelayed(
                            this@VideoPreviewPickerFragment.handler.obtainMessage(SafeHandler.PLAYER_START), delayMillis)
                }
                play_pause.setImageResource(R.drawable.btn_player_pause)
            }
        }

        // The report reads the state after the toggle above has run.
        if (isClick) {
            ReportManager2.reportEvent(pageId = viewModel?.pageId
                    ?: "", operModule = "", operId = "",
                    operResult = if (video_view.state == AVPlayState.STATE_PLAYING) "" else "")
        }
    }

    /**
     * Uses safe calls because it runs from player callbacks and onUnVisible, when the synthetic
     * views may already be null.
     */
    private fun reset() {
        video_view?.stop()
        thumbnail?.visibility = View.VISIBLE
        play?.visibility = View.VISIBLE
        play_pause?.setImageResource(R.drawable.btn_player_play)
        seeker?.progress = 0
    }

    /**
     * Leaving the page stops the preview and shows the thumbnail again.
     */
    override fun onUnVisible() {
        super.onUnVisible()
        reset()
    }

    override fun onDestroyView() {
        // The player is released before super.onDestroyView while video_view can still be reached;
        // clearing the disposables stops late duration results from touching removed views.
        video_view?.release()
        compositeDisposable.clear()
        super.onDestroyView()
    }

    // Hides the thumbnail when playback starts or pauses and forwards the player state
    private class SafeHandler(fragment: VideoPreviewPickerFragment) : Handler() {
        /**
         * A weak reference keeps queued messages from holding the fragment; a message that arrives
         * after the fragment is gone does nothing.
         */
        private val ref = WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            ref.get()?.apply {
                when (msg.what) {
                    PLAYER_START -> {
                        thumbnail?.visibility = View.GONE
                        play?.visibility = View.GONE
                        EventBus.RxBus.post(PlayerEvent2(0))
                    }

                    PLAYER_PAUSE -> {
                        thumbnail?.visibility = View.GONE
                        play?.visibility = View.VISIBLE
                        EventBus.RxBus.post(PlayerEvent2(1))
                    }
                }
            }
        }

        companion object {
            const val PLAYER_START = 1
            const val PLAYER_PAUSE = 2
        }
    }

    /**
     * Runs on the subscribing thread and emits the file's METADATA_KEY_DURATION value, in
     * milliseconds, converted with toLongOrDefault; the retriever is released in finally whether
     * the read succeeds or throws.
     */
    private class DurationSubscriber(val file: VideoFile) : ObservableOnSubscribe<Long> {
        override fun subscribe(emitter: ObservableEmitter<Long>) {
            val retriever = MediaMetadataRetriever()

            try {
                retriever.setDataSource(file.path)
                emitter.onNext(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).toLongOrDefault())
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
                LogUtil.error(TAG, "e.message=${e.message}", e)
            } finally {
                retriever.release()
            }
        }
    }

    /**
     * Logs failed duration lookups; passing it as the error consumer keeps RxJava from raising
     * OnErrorNotImplementedException for a file it cannot read.
     */
    private object ErrorLogConsumer : Consumer<Throwable?> {
        override fun accept(e: Throwable?) {
            LogUtil.error(TAG, "e.message=", e)
        }
    }

    companion object {
        private const val TAG = "VideoPreviewPickerFragment"

        fun newInstance() = VideoPreviewPickerFragment()
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.picker_preview_video_fragment, container, false)
}
