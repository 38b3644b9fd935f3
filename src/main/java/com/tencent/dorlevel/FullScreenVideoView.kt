package com.tencent.dorlevel

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.widget.VideoView

/**
 * The launch splash's video view (layout activity_splash, video_view). Unless told to use the
 * default measure ([setUseDefaultMeasure]), it fills the whole space its parent gives it instead of
 * keeping the video's aspect ratio. It keeps whether its video is [prepared], and the position a
 * paused video is to resume from ([lastPosition]).
 */
class FullScreenVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0) : VideoView(context, attrs, defStyleAttr) {
    private var useDefaultMeasure = false

    var lastPosition = 0

    var prepared = false
        private set

    fun setUseDefaultMeasure(useDefault: Boolean) {
        useDefaultMeasure = useDefault
        requestLayout()
    }

    override fun setVideoPath(path: String?) {
        prepared = false
        super.setVideoPath(path)
    }

    override fun setOnPreparedListener(l: MediaPlayer.OnPreparedListener?) {
        super.setOnPreparedListener { mp ->
            prepared = true
            l?.onPrepared(mp)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (useDefaultMeasure) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec))
        }
    }
}
