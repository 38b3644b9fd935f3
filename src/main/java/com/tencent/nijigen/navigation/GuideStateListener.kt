package com.tencent.nijigen.navigation

/**
 * Single callback invoked when the guide finishes.
 */
interface GuideStateListener {
    fun onGuideEnd()
}
