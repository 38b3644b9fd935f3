package com.tencent.dorlevel.av.audio

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.getUriForResource
import com.tencent.dorlevel.utils.loadUri
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.view.helper.PlaceHolderHelper

/**
 * The audio card of the waterfall (two-column) feed: the cover with rounded top corners, a play
 * button over it and the post's listen count. The whole card starts and pauses playback.
 */
class WaterfallAudioView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseFeedAudioView(context, attrs, defStyleAttr) {

    /*
     * The views are found in initAudioUIView, which runs while the base class is constructing;
     * lateinit fields have no initializer that would reset them afterwards.
     */
    private lateinit var cover: SimpleDraweeView
    private lateinit var playBtn: ImageView
    private lateinit var listenCount: TextView

    override val viewLayoutResource: Int get() {
        return R.layout.waterfall_audio_view
    }

    override fun initAudioUIView(view: View) {
        cover = view.findViewById(R.id.cover)
        val radius: Float = view.context.resources.getDimensionPixelSize(R.dimen.normal_round_corner).toFloat()
        // Only the two top corners are rounded; the card's text sits below the cover.
        cover.hierarchy.roundingParams = RoundingParams.fromCornersRadii(radius, radius, 0f, 0f)
        cover.hierarchy.setFailureImage(PlaceHolderHelper.getPlaceHolder(R.drawable.waterfall_audio_default_cover))
        cover.hierarchy.setPlaceholderImage(PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_loading_l))
        playBtn = view.findViewById(R.id.play_btn)
        listenCount = view.findViewById(R.id.listen_count)
    }

    /**
     * Shows the post's listen count (e.g. 123456 as "12.3万"); a count of 0 hides it.
     */
    fun setListenCount(count: Long) {
        val text = ConvertUtil.number2String(count)
        listenCount.text = text
        listenCount.setVisibility(text.isNotEmpty())
    }

    override val playInvokerView: View? get() = this

    override val playButtonView: View? get() = playBtn

    override val bufferingView: View? get() = null

    override val waveView: SimpleDraweeView? get() = null

    override fun setPlayState(isPlaying: Boolean) {
        playBtn.setImageDrawable(PlaceHolderHelper.getPlaceHolder(if (isPlaying) R.drawable.feeds_pause else R.drawable.feeds_play))
    }

    override fun setCoverImage(coverUrl: String) {
        // Decoded at half the screen width (one waterfall column); an empty url shows the default
        // cover.
        val width = ConvertUtil.screenWidth() / 2
        if (coverUrl.isNotEmpty()) {
            ImageLoader.loadUri(cover, Uri.parse(coverUrl), width, width)
        } else {
            ImageLoader.loadUri(cover, ImageLoader.getUriForResource(R.drawable.waterfall_audio_default_cover), width, width)
        }
    }
}
