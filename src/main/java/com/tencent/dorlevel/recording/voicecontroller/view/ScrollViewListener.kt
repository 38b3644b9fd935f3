package com.tencent.dorlevel.recording.voicecontroller.view

import android.view.View

/** Told each scroll of a synced strip: its scroll offset (x, y) and the direction, SCROLL_LEFT or SCROLL_RIGHT. */
interface ScrollViewListener {
    fun onScrollChanged(view: View, x: Int, y: Int, direction: Int)

    companion object {
        const val SCROLL_LEFT = 1
        const val SCROLL_RIGHT = 2
    }
}
