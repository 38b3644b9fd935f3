/*
 * Declares one callback that returns the playback start position as a Long.
 */
package com.tencent.dorlevel.av.listener

/**
 * 定义起始播放时间接口
 */
interface IAVStartPlayListener {

    fun onGetstartPositionMilsec(): Long
}
