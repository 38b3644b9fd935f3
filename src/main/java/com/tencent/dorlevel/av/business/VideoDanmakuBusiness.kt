/*
 * Handler interface whose two danmaku layout setters default to doing nothing.
 */
package com.tencent.dorlevel.av.business

interface VideoDanmakuBusiness : VideoBusinessHandler {
    fun setVideoViewTopMargin(topMargin: Int) {}
    fun setDanmakuLayerSize(width: Int, height: Int) {}
}
