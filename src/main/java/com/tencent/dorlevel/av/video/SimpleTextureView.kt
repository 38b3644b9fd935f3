package com.tencent.dorlevel.av.video

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

/**
 * The surface a video player draws on. Once the video's size is known (setVideoWidth,
 * setVideoHeight), updateViewSize measures the view to that aspect ratio, fitted inside the space
 * its parent gives it.
 */
class SimpleTextureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : TextureView(context, attrs, defStyleAttr) {

    private var videoWidth = 0
    private var videoHeight = 0

    fun setVideoWidth(width: Int) {
        videoWidth = width
    }

    fun setVideoHeight(height: Int) {
        videoHeight = height
    }

    /** Measures and lays the view out again for the current video size. */
    fun updateViewSize() {
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = getDefaultSize(videoWidth, widthMeasureSpec)
        var height = getDefaultSize(videoHeight, heightMeasureSpec)
        if (videoWidth > 0 && videoHeight > 0) {
            // Fit the video's aspect ratio inside the given space.
            if (videoWidth.toLong() * height > width.toLong() * videoHeight) {
                height = (width.toLong() * videoHeight / videoWidth).toInt()
            } else {
                width = (height.toLong() * videoWidth / videoHeight).toInt()
            }
        }
        setMeasuredDimension(width, height)
    }
}
