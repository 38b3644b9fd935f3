/*
 * Video screen callbacks for post switches, clicks, size changes and danmaku count changes; each
 * has an empty default, so implementers override only what they use.
 */
package com.tencent.dorlevel.av.business.ugc

import com.tencent.dorlevel.view.data.PostData

interface OnVideoUIListener {

    fun onVideoSwitch(data: PostData) {
    }

    fun onBlankClick() {
    }

    fun onBackClick() {
    }

    fun onShareClick() {
    }

    fun onVideoSizeFixed(fixedWidth: Int, fixedHeight: Int) {
    }

    fun onVideoSizeChanged(width: Int, height: Int) {
    }

    fun onPowerClick() {
    }

    fun onDanmakuCountChanged(changedCount: Int, danmakuTxt: String) {
    }
}
