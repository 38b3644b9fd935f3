/*
 * Declares countdown controls for a video business handler: show a time with a title, hide the
 * timer, and react to clicks.
 */
package com.tencent.dorlevel.av.business.immersive

import com.tencent.dorlevel.av.business.VideoBusinessHandler

/**
 * 倒计时相关接口
 */
interface ImmersiveVideoBusiness : VideoBusinessHandler {
    fun setCutDownTime(time: Long, title: String)
    fun hideCutDownTimer()
    fun setOnCutDownClickListener(action: () -> Unit)
}
