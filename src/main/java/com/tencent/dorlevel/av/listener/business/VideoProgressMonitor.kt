/*
 * Tracks playback progress and calls the action once when the position reaches target: true if the
 * first report was already past it, false if it was crossed during play; start and stop re-arm it.
 */
package com.tencent.dorlevel.av.listener.business

import com.tencent.dorlevel.av.listener.VideoStateChangedListener

class VideoProgressMonitor(
    private val target: Int,
    private val targetArrivedAction: (isReverse: Boolean) -> Unit
) : VideoStateChangedListener {

    private var targetArrived = false
    private var firstProgress: Int? = null
    override fun onPlaying(duration: Int, currentPosition: Int) {
        // The first reported position already past the target fires the action with true
        if (firstProgress == null) {
            firstProgress = currentPosition
            // A first position exactly equal to target skips this branch and reports false below.
            if (currentPosition > target) {
                targetArrived = true
                targetArrivedAction.invoke(true)
            }
        }
        // Targets beyond duration never fire; for example, target 5000 with duration 4000.
        if (target <= duration && !targetArrived && currentPosition >= target) {
            targetArrived = true
            targetArrivedAction.invoke(false)
        }
    }

    override fun onStart() {
        targetArrived = false
    }

    override fun onStop() {
        targetArrived = false
    }
}
