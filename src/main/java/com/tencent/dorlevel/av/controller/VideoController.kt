package com.tencent.dorlevel.av.controller

import android.content.Context
import android.widget.FrameLayout

/**
 * The controller view laid over a video player. Holds, so far, what the built callers read.
 */
open class VideoController(context: Context) : FrameLayout(context) {

    /**
     * A controller shown in full screen only: the back key does not leave full screen for it.
     */
    var fullscreenOnly: Boolean = false
}
