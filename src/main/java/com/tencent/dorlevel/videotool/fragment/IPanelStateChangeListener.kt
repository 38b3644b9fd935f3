package com.tencent.dorlevel.videotool.fragment

import com.tencent.dorlevel.videotool.view.preview.BasePanel

/** Told when a panel of the video tool slides in and out (the camera screen hides its page indicator meanwhile). */
interface IPanelStateChangeListener {
    fun onPanelOpened(panel: BasePanel)

    fun onPanelClosed()
}
