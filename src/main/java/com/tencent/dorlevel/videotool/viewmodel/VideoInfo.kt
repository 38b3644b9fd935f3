package com.tencent.dorlevel.videotool.viewmodel

/** One video clip of the video tool: the file it is in, the effects it was recorded with and its size. */
class VideoInfo {
    var path: String? = null
    var selectedParams: Array<HashMap<Int, HashMap<Int, Float>>?>? = null
    var width = 0
    var height = 0
}
