/*
 * Decides whether the status-bar font should be dark, starting from a video view, a controller or
 * a style. Each overload resolves down to comparing the style with TYPE_FEEDS_AUTO_PLAY.
 */
package com.tencent.dorlevel.av.controller.visibility

import com.tencent.dorlevel.av.controller.BoodoVideoStyle
import com.tencent.dorlevel.av.controller.VideoController
import com.tencent.dorlevel.av.video.BoodoVideoView

/**
 * Return whether status bar font need to be displayed color black or white.
 */
fun darkStatusFontByVideoView(videoView: BoodoVideoView): Boolean = darkStatusFontByVideoView(videoView.getVideoController())

fun darkStatusFontByVideoView(videoController: VideoController): Boolean = darkStatusFontByVideoView(videoController.videoStyle)

/**
 * A null style gives false.
 */
fun darkStatusFontByVideoView(style: BoodoVideoStyle?): Boolean = style == BoodoVideoStyle.TYPE_FEEDS_AUTO_PLAY

fun VideoController.darkStatusFontByController(): Boolean = darkStatusFontByVideoView(this)
