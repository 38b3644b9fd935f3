package com.tencent.dorlevel.av.listener

import com.tencent.dorlevel.av.business.anim.AnimeStateChangedListener

/**
 * A listener to extend for the video view's changes: fullscreen (as a ui listener) and section
 * (as an anime business listener); every callback keeps its empty default.
 */
open class SimpleVideoViewChangeListener : VideoUiChangedListener, AnimeStateChangedListener
