package com.tencent.dorlevel.anim

/** What a web page's title bar plays: an anime with its sections, or a single video. */
enum class VideoType {
    ANIMATION,
    SINGLE_VIDEO
}
