/*
 * Keeps the video view's size in step with the player. Once bound, it registers itself as a state
 * listener. Size reports from the player are applied only while no explicit size has come through
 * onVideoSizeSet, so an explicit size takes priority over later callbacks.
 */
package com.tencent.dorlevel.av.decorator

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.av.VideoViewDecorator
import com.tencent.dorlevel.av.listener.VideoStateChangedListener
import com.tencent.dorlevel.utils.LogUtil

/**
 * <p>修改纵横比的装饰器</p>
 *
 */
class VideoSizeCompatDecorator : BaseVideoDecorator(), VideoViewDecorator.RespondPlayerState, VideoStateChangedListener {

    /**
     * Stays 0 until onVideoSizeSet runs. Both fields being 0 is the only case in which
     * onVideoSizeChanged acts.
     */
    private var videoWidth = 0

    private var videoHeight = 0

    companion object {
        private const val TAG = "VideoSizeCompatDecorator"
    }

    override fun onPlayerBound() {
        // Registration is what makes the view call onVideoSizeChanged on this decorator.
        videoView.addVideoStateChangeListener(this)
    }

    override fun onPlayerAdStart() {}

    override fun onPlayerStart() {
    }

    override fun onDestroy() {
        super<BaseVideoDecorator>.onDestroy()
    }

    override fun onVideoSizeSet(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
        // 只有未通过 onVideoSizeSet 设置过尺寸时才使用回调的尺寸
        if (videoWidth == 0 && videoHeight == 0) {
            val stringBuilder = StringOptimizer.obtainStringBuilder()
                .append("onVideoSizeChanged: width=")
                .append(width)
                .append(", height=")
                .append(height)
            StringOptimizer.recycleStringBuilder(stringBuilder)
            LogUtil.info(TAG, stringBuilder.toString())
            // Example: with no explicit size, a callback of 1280x720 sets the view to 1280x720.
            // The same pair is then forwarded to the UI listener, if one is set.
            videoView.setVideoSize(width, height)
            decorators.onVideoUIListener?.onVideoSizeChanged(width, height)
        }
    }
}
