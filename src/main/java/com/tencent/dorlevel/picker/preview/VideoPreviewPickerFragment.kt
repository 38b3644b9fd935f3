/*
 * Shows a video list with a preview player above it, for picking videos. Selecting an item adds it
 * to the view model's selection, plays it in the preview and posts a picker event. Folder data
 * from the view model flows into setAdapter, which fills or builds the adapter, toggles the
 * empty-state panel and auto-selects the first video. playVideo rewires the player's listeners,
 * thumbnail, seek bar and duration, then calls playOrPause, which branches on player state and
 * queues thumbnail messages handled by SafeHandler. reset, onUnVisible and onDestroyView stop
 * playback; onDestroyView also drops pending lookups and messages.
 */
package com.tencent.dorlevel.picker.preview

import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.common.AVPlayState
import com.tencent.dorlevel.av.listener.VideoStateChangedListener
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.medialoader.entity.VideoFile
import com.tencent.dorlevel.picker.adapter.BasePickerAdapter
import com.tencent.dorlevel.picker.adapter.PreviewVideoPickerAdapter
import com.tencent.dorlevel.picker.event.PickerEvent
import com.tencent.dorlevel.picker.event.PlayerEvent
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.FrescoUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ThumbnailUtil
import com.tencent.dorlevel.utils.extensions.toLongOrDefault
import com.tencent.dorlevel.widget.SimpleVideoView
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.io.File
import java.lang.ref.WeakReference

/**
 *视频预览选择模块
 */
class VideoPreviewPickerFragment : VideoPickerFragment(), View.OnClickListener {
    /**
     * Video loaded by the latest playVideo call; playOrPause's start branch plays its path, or an
     * empty path when none is set.
     */
    private var curPlayVideo: VideoFile? = null
    /**
     * Holds the background duration lookups; cleared in onDestroyView so a late result does not
     * reach a destroyed view.
     */
    private val disposables = CompositeDisposable()
    /**
     * Created lazily on first use in playOrPause; the no-argument Handler binds to the looper of
     * the thread that first touches it.
     */
    private val handler: SafeHandler by lazy { SafeHandler(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.picker_preview_video_fragment, container, false)
    }

    /**
     * Sizes the preview area to 43.4% of screen height, so a 2000 px tall screen gives 868 px, and
     * makes tapping the video toggle playback.
     */
    override fun initView() {
        super.initView()
        context?.let {
            requireView().findViewById<LinearLayout>(R.id.preview_video).layoutParams.height =
                    (it.resources.displayMetrics.heightPixels * 0.434f).toInt()
        }
        requireView().findViewById<RelativeLayout>(R.id.picker_fragment).setBackgroundColor(Color.TRANSPARENT)
        requireView().findViewById<SimpleVideoView>(R.id.video_view).setOnClickListener {
            playOrPause()
        }
    }

    /**
     * Reuses the adapter through set(list) or builds a PreviewVideoPickerAdapter once; with no
     * context, no adapter is created but the empty/non-empty views below are still updated.
     */
    override fun setAdapter(list: MutableList<VideoFile>) {
        val currentAdapter = adapter
        if (currentAdapter != null) {
            currentAdapter.set(list)
        } else {
            context?.let {
                val previewAdapter = PreviewVideoPickerAdapter(it, list, true).apply {
                    setOnSelectStateChangedListener(object : BasePickerAdapter.OnSelectStateChangedListener<VideoFile> {

                        // Selecting goes through selectVideo with a report; deselecting only
                        // removes the item from the selection and leaves the current preview
                        // playing.
                        override fun onSelectStateChanged(item: VideoFile, selected: Boolean) {
                            if (selected) {
                                selectVideo(item)
                            } else {
                                viewModel?.delSelection(item)
                            }
                        }
                    })
                }
                requireView().findViewById<RecyclerView>(R.id.container).adapter = previewAdapter
                adapter = previewAdapter
            }
        }
        // Empty list: the preview and list are hidden and the empty panel is restyled as a prompt
        // to record a video.
        if (list.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.preview_video).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.container).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.empty).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.icon).setBackgroundResource(R.drawable.empty_default)
            requireView().findViewById<TextView>(R.id.take_photo).setText(R.string.to_take_video)
            requireView().findViewById<TextView>(R.id.take_photo).setBackgroundResource(R.drawable.recording_guide_bg)
            requireView().findViewById<TextView>(R.id.take_photo).setTextColor(Color.WHITE)
            requireView().findViewById<TextView>(R.id.take_photo).layoutParams.width = ConvertUtil.dp2px(172f)
            requireView().findViewById<TextView>(R.id.take_photo).layoutParams.height = ConvertUtil.dp2px(38f)
            requireView().findViewById<TextView>(R.id.message_below).setText(R.string.no_video)
            requireView().findViewById<TextView>(R.id.message_below).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.preview_video).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.container).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.empty).visibility = View.GONE
            // The first video is marked selected and selected with isClick false, so it starts
            // previewing without sending the click report.
            list.getOrNull(0)?.let {
                it.isSelected = true
                selectVideo(it, false)
            }
        }
    }

    /**
     * Observers are registered only when an activity is attached; liveData drives the list and
     * report, data drives which items show as selected.
     */
    override fun initData() {
        activity?.let {
            viewModel?.liveData?.observe(this, Observer {
                var firstVideo = false
                // firstVideo is true only when the data is non-empty. Only the first entry's
                // folder's files are shown, and report source 2 is "1" or "2" depending on firstVideo.
                val list = if (null != it && it.isNotEmpty()) {
                    firstVideo = true
                    it[0].files
                } else {
                    ArrayList<VideoFile>()
                }
                setAdapter(list)
                viewModel?.apply {
                    // Sends report 30009 once per liveData emission, after the adapter has been
                    // updated.
                    ReportManager2.instance.send(host = host, operId = "30009", obj1 = if (firstVideo) "1" else "2", obj3 = "5", reserves = "3")
                }
            })
            // Null selection data is ignored and leaves the adapter's selections unchanged.
            viewModel?.data?.observe(this, Observer { it ->
                if (null != it) {
                    adapter?.updateSelections(it)
                }
            })
        }
    }

    /**
     * Order: add to selection, play, report only for user clicks, then post PickerEvent 7 carrying
     * keyPickerType 1.
     */
    private fun selectVideo(video: VideoFile, isClick: Boolean = true) {
        viewModel?.addSelection(video)
        playVideo(video)
        if (isClick) {
            ReportManager2.instance.send(host = viewModel?.host ?: "", operId = "20048", obj3 = "5", reserves = "2")
        }
        val data = Bundle()
        data.putInt("keyPickerType", 1)
        RxBus.post(PickerEvent(7, data))
    }

    /**
     * Stops the current video and clears all state listeners before adding one, so listeners never
     * pile up across selections and callbacks from the old video are dropped.
     */
    private fun playVideo(video: VideoFile) {
        curPlayVideo = video
        requireView().findViewById<SimpleVideoView>(R.id.video_view).stop()
        requireView().findViewById<SimpleVideoView>(R.id.video_view).stateChangedListeners.clear()
        requireView().findViewById<SimpleVideoView>(R.id.video_view).stateChangedListeners.add(object : VideoStateChangedListener {
            // The seek bar's progress follows the bufferingProgress value the player reports, not
            // the position argument.
            override fun onPlaying(position: Int, bufferingProgress: Int) {
                requireView().findViewById<SeekBar>(R.id.seeker)?.let {
                    it.progress = bufferingProgress
                }
            }

            // Errors and completion both reset the UI and post PlayerEvent(1); onError returns
            // false to the player.
            override fun onError(what: Int, extra: Int, stateCode: Int): Boolean {
                reset()
                RxBus.post(PlayerEvent(1))
                return false
            }

            override fun onCompletion() {
                reset()
                RxBus.post(PlayerEvent(1))
            }
        })
        // Thumbnail arrives through a callback and is loaded into the drawee view with Fresco.
        ThumbnailUtil.getThumbnail(video.path, null, object : ThumbnailUtil.ThumbnailCallback {
            override fun onGetThumbnail(tn: String) {
                FrescoUtil.load(requireView().findViewById<SimpleDraweeView>(R.id.thumbnail), Uri.fromFile(File(tn)))
            }
        })
        requireView().findViewById<ImageView>(R.id.play).setOnClickListener {
            playOrPause()
        }
        requireView().findViewById<ImageView>(R.id.play_pause).setOnClickListener {
            playOrPause()
        }
        // A duration of zero or less triggers a metadata read on the wns scheduler, with the
        // result delivered on the main thread.
        if (video.duration <= 0) {
            // duration unknown: read it from the file's metadata off the main thread
            disposables.add(Observable.create(ObservableOnSubscribe<Long> { emitter ->
                val mmr = MediaMetadataRetriever()
                try {
                    mmr.setDataSource(video.path)
                    // The retriever is released in finally whether reading succeeds or throws;
                    // failures are logged and passed to onError.
                    emitter.onNext(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).toLongOrDefault())
                    emitter.onComplete()
                } catch (e: Exception) {
                    emitter.onError(e)
                    LogUtil.d(TAG, "e.message=" + e.message, e)
                } finally {
                    mmr.release()
                }
            }).subscribeOn(ThreadManager.Schedulers.wns).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { it ->
                video.duration = it
                requireView().findViewById<SeekBar>(R.id.seeker)?.let {
                    it.max = video.duration.toInt()
                }
                requireView().findViewById<TextView>(R.id.duration)?.let {
                    it.text = ConvertUtil.duration2string(video.duration)
                }
            }, Consumer<Throwable> { }))
        } else {
            // Known duration: the seek bar max and the duration label are set right away.
            requireView().findViewById<SeekBar>(R.id.seeker)?.let {
                it.max = video.duration.toInt()
            }
            requireView().findViewById<TextView>(R.id.duration)?.let {
                it.text = ConvertUtil.duration2string(video.duration)
            }
        }
        // The listener is replaced on each playVideo; the progress label always updates, while
        // seeking and report 200119 happen only for user drags.
        requireView().findViewById<SeekBar>(R.id.seeker)?.let {
            it.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        requireView().findViewById<SimpleVideoView>(R.id.video_view)?.seekTo(progress)
                        ReportManager2.instance.send(host = viewModel?.host ?: "", operId = "200119", reserves = "2")
                    }
                    requireView().findViewById<TextView>(R.id.progress)?.let {
                        it.text = ConvertUtil.duration2string(progress.toLong())
                    }
                }


                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                // Releasing the thumb posts PlayerEvent(2).
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    RxBus.post(PlayerEvent(2))
                }
            })
        }
        // Starts the new video without sending the play/pause report.
        playOrPause(false)
    }


    /**
     * Paused resumes and hides the thumbnail at once; playing pauses and queues the show message;
     * any other state starts curPlayVideo and queues the hide message. Each branch removes the
     * opposite pending message, so only the latest request takes effect.
     */
    private fun playOrPause(isClick: Boolean = true) {
        when (requireView().findViewById<SimpleVideoView>(R.id.video_view).state) {
            AVPlayState.STATE_PAUSED -> {
                requireView().findViewById<SimpleVideoView>(R.id.video_view).play()
                val msg = handler.obtainMessage(MSG_HIDE_THUMBNAIL)
                handler.removeMessages(MSG_SHOW_THUMBNAIL)
                handler.sendMessage(msg)
                requireView().findViewById<ImageView>(R.id.play_pause).setImageResource(R.drawable.btn_player_pause)
            }
            AVPlayState.STATE_PLAYING -> {
                requireView().findViewById<SimpleVideoView>(R.id.video_view).pause()
                val msg = handler.obtainMessage(MSG_SHOW_THUMBNAIL)
                handler.removeMessages(MSG_HIDE_THUMBNAIL)
                handler.sendMessage(msg)
                requireView().findViewById<ImageView>(R.id.play_pause).setImageResource(R.drawable.btn_player_play)
            }
            else -> {
                requireView().findViewById<SimpleVideoView>(R.id.video_view).start(curPlayVideo?.path
                        ?: "")
                val msg = handler.obtainMessage(MSG_HIDE_THUMBNAIL)
                handler.removeMessages(MSG_SHOW_THUMBNAIL)
                // Example: an unprepared player waits DELAY, 300 ms, before hiding the thumbnail;
                // a prepared one hides it immediately.
                handler.sendMessageDelayed(msg, if (requireView().findViewById<SimpleVideoView>(R.id.video_view).isPrepared) 0L else DELAY)
                requireView().findViewById<ImageView>(R.id.play_pause).setImageResource(R.drawable.btn_player_pause)
            }
        }
        if (isClick) {
            // obj1 is computed from the state after the toggle: "1" if now playing, else "2".
            ReportManager2.instance.send(host = viewModel?.host ?: "", operId = "200118", obj1 = if (requireView().findViewById<SimpleVideoView>(R.id.video_view).state == AVPlayState.STATE_PLAYING) "1" else "2", reserves = "2")
        }
    }

    /**
     * Returns the preview to its idle look: player stopped, thumbnail and play icon shown, play
     * image set, seek bar at 0.
     */
    private fun reset() {
        requireView().findViewById<SimpleVideoView>(R.id.video_view)?.stop()
        requireView().findViewById<SimpleDraweeView>(R.id.thumbnail)?.let {
            it.visibility = View.VISIBLE
        }
        requireView().findViewById<ImageView>(R.id.play)?.let {
            it.visibility = View.VISIBLE
        }
        requireView().findViewById<ImageView>(R.id.play_pause)?.setImageResource(R.drawable.btn_player_play)
        requireView().findViewById<SeekBar>(R.id.seeker)?.progress = 0
    }

    override fun onUnVisible() {
        super.onUnVisible()
        reset()
    }

    /**
     * The video view is destroyed and pending work dropped before super.onDestroyView runs.
     */
    override fun onDestroyView() {
        requireView().findViewById<SimpleVideoView>(R.id.video_view)?.destroy()
        disposables.clear()
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Keeps the fragment only through a WeakReference, so a queued message does not keep it alive;
     * messages arriving after it is collected are ignored.
     */
    private class SafeHandler(fragment: VideoPreviewPickerFragment) :
            Handler() {
        private val ref = WeakReference(fragment)
        override fun handleMessage(msg: Message) {
            if (ref.get() != null) {
                val f = ref.get()
                when (msg.what) {
                    // Hides the thumbnail, shows the play icon and posts PlayerEvent(1).
                    MSG_SHOW_THUMBNAIL -> {
                        f?.requireView()?.findViewById<SimpleDraweeView>(R.id.thumbnail)?.visibility = View.GONE
                        f?.requireView()?.findViewById<ImageView>(R.id.play)?.visibility = View.VISIBLE
                        RxBus.post(PlayerEvent(1))
                    }
                    // Hides both the thumbnail and the play icon and posts PlayerEvent(0).
                    MSG_HIDE_THUMBNAIL -> {
                        f?.requireView()?.findViewById<SimpleDraweeView>(R.id.thumbnail)?.visibility = View.GONE
                        f?.requireView()?.findViewById<ImageView>(R.id.play)?.visibility = View.GONE
                        RxBus.post(PlayerEvent(0))
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "VideoPreviewPickerFragment"
        /**
         * Milliseconds to wait before hiding the thumbnail when the player is not yet prepared.
         */
        private const val DELAY = 300L
        /**
         * Message codes for SafeHandler; playOrPause removes one before sending the other.
         */
        private const val MSG_SHOW_THUMBNAIL = 2
        private const val MSG_HIDE_THUMBNAIL = 1

        fun newInstance(): VideoPreviewPickerFragment {
            return VideoPreviewPickerFragment()
        }
    }
}
