/*
 * Shows one video per ViewPager page, with a thumbnail, a play overlay, a controller bar and a
 * seek bar. instantiateItem either takes a detached page from a cache or inflates a new one, keeps
 * its views in a ViewHolder tag and binds fresh listeners for the page's VideoFile. destroyItem
 * strips those listeners, destroys the player and puts the page back in the cache. Taps go through
 * playOrPause, which drives the player and queues hide or show thumbnail messages on a shared
 * handler. Playback changes are broadcast on RxBus as PlayerEvent codes 0, 1 or 2.
 */
package com.tencent.dorlevel.picker.adapter

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.common.AVPlayState
import com.tencent.dorlevel.av.listener.VideoStateChangedListener
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.medialoader.entity.VideoFile
import com.tencent.dorlevel.picker.event.PlayerEvent
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ThumbnailUtil
import com.tencent.dorlevel.utils.view.toLongOrDefault
import com.tencent.dorlevel.widget.SimpleVideoView
import com.tencent.dorlevel.widget.audiofloatball.AudioFloatBallManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.lang.ref.WeakReference
import java.util.LinkedList

class VideoGalleryAdapter(private val context: Context, private val dataSet: List<VideoFile>) : PagerAdapter() {

  /**
   * Holds pages that destroyItem detached; instantiateItem reuses the oldest one first and only
   * inflates a new page when this is empty.
   */
  private val viewCache = LinkedList<View>()

  /**
   * Lazy, so the Handler is built on the first playOrPause call, which comes from a click listener
   * and so binds to the main Looper.
   */
  private val handler by lazy {
    SafeHandler(this)
  }

  /**
   * Updated by setPrimaryItem to the page the pager reports as current, or null when the reported
   * object is not a View.
   */
  var primaryItem: View? = null

  override fun isViewFromObject(view: View, `object`: Any): Boolean {
    return view == `object`
  }

  override fun getCount() = dataSet.size

  override fun getItemPosition(`object`: Any): Int {
    // Returning POSITION_NONE makes notifyDataSetChanged destroy and re-create every live page
    // instead of keeping any in place.
    return PagerAdapter.POSITION_NONE
  }

  override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
    primaryItem =  `object` as? View
  }

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    val view: View
    val holder: ViewHolder?
    if (viewCache.isEmpty()) {
      view = LayoutInflater.from(context).inflate(R.layout.video_gallery_item_layout, null, false)
      val videoView: SimpleVideoView = view.findViewById(R.id.video_view)
      val thumbnail: SimpleDraweeView = view.findViewById(R.id.thumbnail)
      val play: ImageView = view.findViewById(R.id.play)
      val controller: View = view.findViewById(R.id.controller)
      val playAndPause: ImageView = view.findViewById(R.id.play_pause)
      val seeker: SeekBar = view.findViewById(R.id.seeker)
      val currentPosition: TextView = view.findViewById(R.id.progress)
      val duration: TextView = view.findViewById(R.id.duration)
      holder = ViewHolder(videoView, thumbnail, play, controller, playAndPause, seeker, currentPosition, duration)
      view.tag = holder
    } else {
      // A reused page still carries the ViewHolder tag set when it was inflated.
      view = viewCache.removeFirst()
      holder = view.tag as? ViewHolder
    }

    val video = dataSet[position]
    if (holder != null) {
      // Clearing first drops any listener bound to the video this view showed before it was
      // recycled.
      holder.videoView.stateChangedListeners.clear()
      holder.videoView.stateChangedListeners.add(object : VideoStateChangedListener {
        override fun onPlaying(position: Int, duration: Int) {
          holder.seeker.progress = duration
        }

        override fun onError(errorType: Int, errorCode: Int, extra: Int): Boolean {
          // reset stops the player and brings back the thumbnail and play overlay. Code 1 is the
          // same event that pausing posts.
          reset(view)
          RxBus.instance.post(PlayerEvent(1))
          return false
        }

        override fun onCompletion() {
          reset(view)
          RxBus.instance.post(PlayerEvent(1))
        }

      })
      // When the path is null, no thumbnail is requested; destroyItem already cleared the old
      // image on recycled pages.
      video.path?.let {
        ThumbnailUtil.getThumbnail(it, null, object : ThumbnailUtil.ThumbnailCallback {
          override fun onGetThumbnail(thumbnail: String) {
            ImageLoader.loadImage(holder.thumbnail, Uri.fromFile(File(thumbnail)))
          }
        })
      }
      holder.play.setOnClickListener {
        playOrPause(video, holder)
      }
      holder.playAndPause.setOnClickListener {
        playOrPause(video, holder)
      }
      // A zero or negative duration triggers a metadata read. The result is written back into the
      // VideoFile, so that file is not read again the next time its page is built.
      if (video.duration <= 0L) {
        Observable.create<Long> {
          val mmr = MediaMetadataRetriever()
          try {
            mmr.setDataSource(video.path)
            // The metadata value is a millisecond string, so a 90.5 s clip gives 90500.
            it.onNext(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).toLongOrDefault())
            it.onComplete()
          } catch (e: Exception) {
            it.onError(e)
            LogUtil.instance.debug(TAG, "e.message=${e.message}", e)
          } finally {
            mmr.release()
          }
        }
            .subscribeOn(ThreadManager2.Schedulers.wns)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
              video.duration = it
              holder.seeker.max = video.duration.toInt()
              holder.duration.text = ConvertUtil.duration2string(video.duration)
            }, {
              LogUtil.instance.debug(TAG, "e.message=${it.message}", it)
            })
      } else {
        // The seek bar works in milliseconds. A 90500 ms clip gives max 90500, and progress 45250
        // is the midpoint.
        holder.seeker.max = video.duration.toInt()
        holder.duration.text = ConvertUtil.duration2string(video.duration)
      }
      holder.seeker.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
          // Only user drags move the player; progress set from code just refreshes the position
          // label.
          if (fromUser) holder.videoView.seekTo(progress)
          holder.progress.text = ConvertUtil.duration2string(progress.toLong())
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
          // Code 2 is posted when the user lets go of the seek bar.
          RxBus.instance.post(PlayerEvent(2))
        }

      })

      view.setOnClickListener {
        playOrPause(video, holder)
      }
    }
    container.addView(view)
    view.requestLayout()
    return view
  }

  override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
    val view = `object` as? View
    // Objects that are not Views are ignored and never cached.
    if (view != null) {
      container.removeView(view)
      val holder = view.tag as? ViewHolder
      if (holder != null) {
        // Listeners are removed so callbacks from the old player cannot touch a page that is
        // waiting in the cache.
        holder.videoView.stateChangedListeners.clear()
        holder.videoView.destroy()
        ImageLoader.clear(holder.thumbnail)
        holder.play.setOnClickListener(null)
        holder.playAndPause.setOnClickListener(null)
        holder.seeker.setOnSeekBarChangeListener(null)
      }
      viewCache.add(view)
    }
  }

  /**
   * Paused resumes and playing pauses. Any other state starts playback from the path, or from an
   * empty string when the path is null. The handler is shared by all pages, so removeMessages by
   * code also cancels a pending message for another page.
   */
  private fun playOrPause(file: VideoFile, holder: ViewHolder) {
    when (holder.videoView.state) {
      AVPlayState.STATE_PAUSED -> {
        holder.videoView.play()
        val m = handler.obtainMessage(MSG_HIDE_THUMBNAIL, holder)
        handler.removeMessages(MSG_SHOW_THUMBNAIL)
        handler.sendMessage(m)
        holder.playAndPause.setImageResource(R.drawable.btn_player_pause)
      }
      AVPlayState.STATE_PLAYING -> {
        holder.videoView.pause()
        val m = handler.obtainMessage(MSG_SHOW_THUMBNAIL, holder)
        handler.removeMessages(MSG_HIDE_THUMBNAIL)
        handler.sendMessage(m)
        holder.playAndPause.setImageResource(R.drawable.btn_player_play)
      }
      else -> {
        holder.videoView.start(file.path ?: "")
        val m = handler.obtainMessage(MSG_HIDE_THUMBNAIL, holder)
        handler.removeMessages(MSG_SHOW_THUMBNAIL)
        // While the player is unprepared, the thumbnail stays up for DELAY ms (300). For example,
        // tapping Start hides it only after 300 ms unless a pause cancels that message first.
        handler.sendMessageDelayed(m, if (holder.videoView.isPrepared) 0L else DELAY)
        holder.playAndPause.setImageResource(R.drawable.btn_player_pause)
      }
    }
  }

  /**
   * Pages without a ViewHolder tag are left untouched.
   */
  fun reset(page: View) {
    val holder = page.tag as? ViewHolder
    if (holder != null) {
      holder.videoView.stop()
      holder.thumbnail.visibility = View.VISIBLE
      holder.play.visibility = View.VISIBLE
    }
  }

  /**
   * Keeps the adapter only weakly, so queued messages do not keep it alive; once it is collected,
   * any message is dropped.
   */
  private class SafeHandler(adapter: VideoGalleryAdapter) : Handler() {

    private val adapterRef = WeakReference<VideoGalleryAdapter>(adapter)

    override fun handleMessage(msg: Message) {
      val adapter = adapterRef.get()
      if (adapter != null) {
        when (msg.what) {
          MSG_HIDE_THUMBNAIL -> {
            val holder = msg.obj as? ViewHolder
            if (holder != null) {
              holder.thumbnail.visibility = View.GONE
              holder.play.visibility = View.GONE
              // Code 0 announces that playback became visible.
              RxBus.instance.post(PlayerEvent(0))
              AudioFloatBallManager.cancelAvAndDismissAudio()
            }
          }
          MSG_SHOW_THUMBNAIL -> {
            val holder = msg.obj as? ViewHolder
            if (holder != null) {
              // The thumbnail is also set GONE here; only the play overlay is made visible.
              holder.thumbnail.visibility = View.GONE
              holder.play.visibility = View.VISIBLE
              RxBus.instance.post(PlayerEvent(1))
            }
          }
          else -> {
          }
        }
      }
    }
  }

  /**
   * Views are looked up once at inflation and kept as the page's tag, so recycled pages skip
   * findViewById.
   */
  internal class ViewHolder(
      val videoView: SimpleVideoView,
      val thumbnail: SimpleDraweeView,
      val play: ImageView,
      val controller: View,
      val playAndPause: ImageView,
      val seeker: SeekBar,
      val progress: TextView,
      val duration: TextView
  )

  companion object {
    private const val TAG = "VideoGallery"

    /**
     * Message codes that SafeHandler switches on; playOrPause cancels the pending opposite code
     * before sending.
     */
    private const val MSG_HIDE_THUMBNAIL = 1

    private const val MSG_SHOW_THUMBNAIL = 2

    // Delay before hiding the thumbnail while the player is still preparing
    private const val DELAY = 300L
  }

}
