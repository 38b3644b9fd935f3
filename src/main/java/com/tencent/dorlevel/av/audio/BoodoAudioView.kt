/*
 * Binds a feed audio player layout to the base audio view: a square cover sized from the screen
 * width, an enlarged translucent copy of that cover, a play/pause icon, title, duration, a
 * buffering indicator, a wave image and a progress bar drawn through a ScaleDrawable.
 * initAudioUIView has to run first, because it looks up every child view and computes
 * cellInitSize, which setCoverImage then uses as the decode size. Progress arrives as a fraction,
 * either from onProgressChanged or from a saved position that initProgress reads from
 * PlaybackInfoRegistry, and is converted into a drawable level.
 */
package com.tencent.dorlevel.av.audio

import android.content.Context
import android.graphics.drawable.ScaleDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.cache.PlaybackInfoRegistry
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.getAssetUri
import com.tencent.dorlevel.utils.getUriForResource
import com.tencent.dorlevel.utils.loadUri
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.view.helper.FontHelper

/**
 * AudioView and implementation for Boodo
 */

class BoodoAudioView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseFeedAudioView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * ScaleDrawable levels run from 0 to 10000, so a fraction of 0.25 becomes level 2500 and
         * draws a quarter of the bar width.
         */
        private const val FACTOR_PROGRESS = 10000
        private const val ZOOM_COVER_ALPHA = 0.6f
    }

    private var cover: SimpleDraweeView? = null
    private var zoomCover: SimpleDraweeView? = null
    private var playAndPause: ImageView? = null
    private var visualImageView: SimpleDraweeView? = null
    private var title: TextView? = null
    private var duration: TextView? = null
    private var buffering: ImageView? = null
    private var progressBar: ImageView? = null
    private var progressDrawable: ScaleDrawable? = null
    private var wrapper: View? = null
    /**
     * Side length in pixels of the square cover, set in initAudioUIView and reused for image
     * decode sizes; it stays 0 until then.
     */
    private var cellInitSize: Int = 0

    override val viewLayoutResource: Int get() {
        return R.layout.weex_audio_player_ui
    }

    override fun initAudioUIView(view: View) {
        this.wrapper = view.findViewById(R.id.cover_wrapper)
        view.setBackgroundResource(R.drawable.publisher_upload_bg)
        val context = view.context
        val radius: Float = context.resources.getDimensionPixelSize(R.dimen.normal_round_corner).toFloat()

        cover = view.findViewById(R.id.cover)
        // Integer arithmetic multiplies before dividing: a 1080 px wide screen gives 1080 * 210 /
        // 678 = 334.
        cellInitSize = view.context.resources.displayMetrics.widthPixels * 210 / 678
        cover?.layoutParams?.width = cellInitSize
        cover?.layoutParams?.height = cellInitSize
        // Corner radii are given as top-left, top-right, bottom-right, bottom-left, so only the
        // left corners are rounded; the zoom cover below rounds the opposite pair.
        cover?.hierarchy?.roundingParams = RoundingParams.fromCornersRadii(radius, 0f, 0f, radius)
        cover?.setActualImageResource(R.drawable.weex_audio_default_cover)

        playAndPause = view.findViewById(R.id.play_pause)
        visualImageView = view.findViewById(R.id.visualImageView)
        title = view.findViewById(R.id.title)
        title?.typeface = FontHelper.getDINAlternateBoldTypeface()
        duration = view.findViewById(R.id.duration)

        buffering = view.findViewById(R.id.buffering)

        progressBar = view.findViewById(R.id.progress)
        val drawable = ContextCompat.getDrawable(view.context, R.drawable.shape_feeds_audio_progress)
        // A width scale of 1 lets the level shrink the width all the way, and -1 leaves the height
        // unscaled, so the bar grows from the start edge as the level rises.
        progressDrawable = ScaleDrawable(drawable, Gravity.START, 1f, -1f)
        progressBar?.setImageDrawable(progressDrawable)

        zoomCover = view.findViewById(R.id.zoom_cover)
        // With a 334 px cell the zoom cover is laid out at 501 px.
        zoomCover?.layoutParams?.width = (cellInitSize * 1.5).toInt()
        zoomCover?.layoutParams?.height = (cellInitSize * 1.5).toInt()
        zoomCover?.hierarchy?.roundingParams = RoundingParams.fromCornersRadii(0f, radius, radius, 0f)
        zoomCover?.setBackgroundResource(R.drawable.publisher_upload_bg)

        // waveView resolves to visualImageView, so this has to come after that lookup; the
        // animated image loads without starting playback.
        waveView?.let {
            ImageLoader.loadUri(it, ImageLoader.getAssetUri("anim_audio_wave.webp"), autoPlayAnimations = false)
        }
    }

    override val playInvokerView: View? get() {
        return wrapper
    }

    override val waveView get() = visualImageView

    override fun setPlayState(isPlaying: Boolean) {
        val id: Int = if (isPlaying) {
            R.drawable.btn_audio_pause
        } else {
            R.drawable.btn_audio_play
        }
        playAndPause?.setImageResource(id)
    }

    override val playButtonView: View? get() {
        return playAndPause
    }

    override fun setCoverImage(coverUrl: String) {
        cover?.let {
            if (coverUrl.isNotEmpty()) {
                // Decodes at the cell size; the zoom cover below is decoded at twice the cell size
                // (668 for 334) although it is laid out at 1.5 times.
                ImageLoader.loadUri(it, Uri.parse(coverUrl), cellInitSize, cellInitSize)
            } else {
                // An empty URL falls back to the bundled default cover.
                ImageLoader.loadUri(it, ImageLoader.getUriForResource(R.drawable.weex_audio_default_cover), cellInitSize, cellInitSize)
            }
        }

        zoomCover?.let {
            if (coverUrl.isNotEmpty()) {
                ImageLoader.loadUri(it, Uri.parse(coverUrl), cellInitSize * 2, cellInitSize * 2)
                zoomCover?.alpha = ZOOM_COVER_ALPHA
            } else {
                ImageLoader.loadUri(it, ImageLoader.getUriForResource(R.drawable.weex_audio_default_cover), cellInitSize * 2, cellInitSize * 2)
                zoomCover?.alpha = ZOOM_COVER_ALPHA
            }
        }
    }

    override val bufferingView: View? get() {
        return buffering
    }

    override fun onPlaying(duration: Int, currentPosition: Int) {
        super.onPlaying(duration, currentPosition)
        progressBar?.let {
            // Shows the bar once playback reports progress, even at position 0, after the base
            // class has handled the callback.
            it.setVisibility(true)
        }
    }

    override fun initProgress() {
        // Resetting first leaves the bar empty and hidden when there is no source, no duration or
        // no saved entry.
        setProgress(0f)
        getSource()?.let {source ->
            if (audioDuration != 0) {
                PlaybackInfoRegistry.findEntry(source)?.let {
                    // The factor 1000 scales audioDuration to the unit of the saved position; for
                    // example, a position of 30000 with a duration of 120 gives 0.25. The zero
                    // check above prevents dividing by zero.
                    setProgress(it.position / (audioDuration * 1000f))
                }
            }
        }
    }

    private fun setProgress(progress: Float) {
        progressDrawable?.let {
            it.level = (FACTOR_PROGRESS * progress).toInt()
        }

        // 只有在进度大于0的时候才显示
        progressBar?.let {
            it.setVisibility(progress > 0)
        }
    }

    override fun setTitle(title: String) {
        this.title?.text = title
    }

    override fun setDuration(duration: Long) {
        super.setDuration(duration)
        this.duration?.text = ConvertUtil.duration2StringBySec(duration)
    }

    /**
     * FFT data is ignored, so the wave display depends only on the animated image.
     */
    override fun onFftDataCapture(fft: ByteArray, samplingRate: Int) {}

    override fun onProgressChanged(progress: Float) {
        // Goes through the same path as initProgress, so a progress of 0 hides the bar again.
        setProgress(progress)
    }
}
