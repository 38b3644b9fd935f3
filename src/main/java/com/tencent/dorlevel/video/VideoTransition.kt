/*
 * Describes a transition of a fixed duration. Each createFilter call builds a new
 * VideoTransitionComposition with the same orientation flag.
 */
package com.tencent.dorlevel.video

import com.tencent.tav.coremedia.CMTime
import com.tencent.tavkit.composition.video.TAVVideoTransition

class VideoTransition(private val duration: CMTime, private val isVertical: Boolean) : TAVVideoTransition {
    /**
     * toString is not overridden here, so the id is Any's default of class name and hash code.
     */
    override fun effectId(): String = toString()
    override fun createFilter(): TAVVideoTransition.Filter {
        return VideoTransitionComposition(isVertical)
    }

    override fun getDuration(): CMTime = duration
}
