package com.tencent.dorlevel.av.listener

import com.tencent.dorlevel.av.controller.data.VideoDefinition

/**
 * Every callback has an empty default, so implementers override only what they need.
 */
interface VideoStateChangedListener : VideoAdStateChangedListener, VideoVipStateChangeListener, AVStateChangedListener {

    fun onVideoSizeChanged(width: Int, height: Int) {}

    fun onDefinitionRetrieved(currentClarify: Int, list: MutableList<VideoDefinition>) {}

    /**
     * Receives null when no definition applies.
     */
    fun onDefinitionChanged(definition: VideoDefinition?) {}

    /**
     * The page that shows the video came back to the foreground.
     */
    fun onPageResume() {}
}
