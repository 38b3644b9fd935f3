package com.tencent.dorlevel.videotool.preview.music

/** The host of a video tool panel, told of the panel's close and confirm buttons; [tag] names the panel. */
interface IPanelListener {
    fun onCloseClick(tag: String)

    fun onConfirmClick(tag: String)
}
