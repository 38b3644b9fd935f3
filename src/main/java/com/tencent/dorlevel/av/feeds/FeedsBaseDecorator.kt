package com.tencent.dorlevel.av.feeds

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.tencent.dorlevel.av.VideoViewDecorator
import com.tencent.dorlevel.av.blueprint.VideoLayerFrameLayout
import com.tencent.dorlevel.av.decorator.BaseVideoDecorator
import com.tencent.dorlevel.utils.ColorUtil

/**
 * The frame of a video in a feed: its corners are rounded (radius in px) and the view behind them
 * shows the corner colour, the colour of the page around the video.
 */
class FeedsBaseDecorator : BaseVideoDecorator(), VideoViewDecorator.InstigateCorner {

    private var cornerRadius = 0f

    private var container: VideoLayerFrameLayout? = null

    override fun onVideoContainerCreated(layout: VideoLayerFrameLayout) {
        container = layout
        layout.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        layout.clipToOutline = true
    }

    override fun setCornerColor(color: String?) {
        videoView.setBackgroundColor(ColorUtil.parseColor(color ?: return) ?: return)
    }

    override fun setCornerRadius(radius: String?) {
        cornerRadius = radius?.toFloatOrNull() ?: 0f
        container?.invalidateOutline()
    }
}
