package com.tencent.dorlevel.av.controller

/**
 * The kinds of video view: each picks its decorators (VideoDecoratorConfig) and its controller
 * layout. Anim styles play an anime's sections, post styles play a user's video post.
 */
enum class BoodoVideoStyle {
    TYPE_ANIM_LANDSCAPE,
    TYPE_ANIM_PORTRAIT,
    TYPE_IMMERSIVE,
    TYPE_BASE,
    TYPE_POST_PORTRAIT,
    TYPE_POST_LANDSCAPE,
    TYPE_FEEDS_AUTO_PLAY,
    TYPE_POST_WITHOUT_DANMAKU;

    fun isAnim(): Boolean = this == TYPE_ANIM_LANDSCAPE || this == TYPE_ANIM_PORTRAIT

    /** Styles playing a user's video post, in its page or auto-playing in the feeds. */
    fun isUgcStyle(): Boolean = this == TYPE_POST_PORTRAIT || this == TYPE_POST_LANDSCAPE ||
            this == TYPE_POST_WITHOUT_DANMAKU || this == TYPE_FEEDS_AUTO_PLAY

    /** Styles of the ordinary player pages, i.e. neither the immersive list nor the feeds' auto play. */
    fun isNormalStyle(): Boolean = this != TYPE_IMMERSIVE && this != TYPE_FEEDS_AUTO_PLAY
}
