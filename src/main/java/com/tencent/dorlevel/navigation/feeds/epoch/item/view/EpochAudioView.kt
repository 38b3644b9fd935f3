/*
 * Supplies the audio feed card's UI on top of BaseFeedAudioView: it names the layout, keeps the
 * cover and play button from it, and returns null for buffering and waveform views. The cover and
 * button fields stay null until initAudioUIView runs, and the null-safe calls make every method
 * that touches them a no-op before then. onUnVisible and onVisible compare this card's post id
 * with the shared GlobleMediaStatusContext result to choose between resuming playback, handing it
 * to a floating ball, and pausing.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.item.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.audio.BaseFeedAudioView
import com.tencent.dorlevel.av.cache.GlobleMediaStatusContext
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.view.helper.PlaceHolderHelper
import com.tencent.dorlevel.widget.audiofloatball.AudioFloatBallManager
import com.tencent.dorlevel.widget.audiofloatball.OverlaysPermissionUtils

class EpochAudioView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseFeedAudioView(context, attrs, defStyleAttr) {
    override val viewLayoutResource: Int get() = R.layout.epoch_feed_audio_view

    private var cover: SimpleDraweeView? = null
    private var playBtn: ImageView? = null

    override fun initAudioUIView(view: View) {
        cover = view.findViewById(R.id.cover)
        // Only the top-left and top-right corners are rounded by 6dp, and the bottom corners stay
        // square.
        cover?.hierarchy.apply {
            this?.setRoundingParams(RoundingParams.fromCornersRadii(Dimen.dip6.toFloat(), Dimen.dip6.toFloat(), 0f, 0f))
        }
        // The default audio cover shows when a load fails, and a loading image shows while the
        // request is pending.
        cover?.hierarchy?.setFailureImage(PlaceHolderHelper.getPlaceHolder(R.drawable.waterfall_audio_default_cover))
        cover?.hierarchy?.setPlaceholderImage(PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_loading_l))
        playBtn = view.findViewById(R.id.play_btn)
    }

    override val playButtonView: View? get() = playBtn

    override val bufferingView: View? get() = null

    /**
     * The icon shows the action a tap would take: a pause icon while playing, a play icon
     * otherwise.
     */
    override fun setPlayState(isPlaying: Boolean) {
        if(isPlaying) playBtn?.setImageDrawable(PlaceHolderHelper.getPlaceHolder(R.drawable.feeds_pause))
        else playBtn?.setImageDrawable(PlaceHolderHelper.getPlaceHolder(R.drawable.feeds_play))
    }

    override val waveView: SimpleDraweeView? get() = null

    /**
     * The whole card, not just the button, is the view that starts playback.
     */
    override val playInvokerView: View? get() = this

    override fun setCoverImage(coverUrl: String) {
        cover?.let {
            if (coverUrl.isNotEmpty()) {
                // The image is requested at half the screen width, with the height taken from the
                // view's aspect ratio; a 1080px screen gives width 540, and an aspect ratio of 1.5
                // gives height 360. An empty URL loads the default cover resource instead.
                val width = ViewUtil.getScreenWidth() / 2
                ImageLoader.loadImg(it, Uri.parse(coverUrl), width, (width / it.aspectRatio).toInt())
            } else
                ImageLoader.loadImg(it, ImageLoader.DrawableUriUtil.getResUri(R.drawable.waterfall_audio_default_cover))
        }
    }

    /**
     * This card has no waveform view, so captured FFT data is ignored.
     */
    override fun onFftDataCapture(fft: ByteArray, samplingRate: Int) {
    }

    fun onUnVisible() {
        // Audio counts as active if the shared status names this post with status 1, or if this
        // view itself reports it is playing.
        if ((getPostId() == GlobleMediaStatusContext.result.data.id && GlobleMediaStatusContext.result.data.status == 1) || isPlaying()) {
            LogUtil.info("BaseAudioView", "audio is playing while invisible. overlay permission = ${OverlaysPermissionUtils.hasOverlaysPermission()}")
            // With overlay permission, playback moves to a floating ball, shown only when both the
            // source and the post id are non-null; without permission it is paused.
            if (OverlaysPermissionUtils.hasOverlaysPermission()) {
                source?.let { audioSource ->
                    getPostId()?.let { postId ->
                        AudioFloatBallManager.showFloatBall(audioSource, postId, getCover(), extraInfo)
                    }
                }
            } else {
                pause(false)
            }
        }
    }

    fun onVisible() {
        // Playback resumes only from the shared status; this view's own isPlaying is not checked
        // here.
        if (getPostId() == GlobleMediaStatusContext.result.data.id && GlobleMediaStatusContext.result.data.status == 1) {
            LogUtil.debug("BaseAudioView", "recover play postId = ${getPostId()}")
            play()
        }
    }
}
