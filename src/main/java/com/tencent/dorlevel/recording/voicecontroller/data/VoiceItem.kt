/*
 * Immutable value for one unit of the voice trace, pairing its amplitude with whether it has been
 * played; toString formats both fields through a StringOptimizer builder.
 */
package com.tencent.dorlevel.recording.voicecontroller.data

import com.tencent.caster.lib.StringOptimizer

/**
 * 声音trace小单元数据
 * @param amplitude 声音trace 小单元的振幅
 * @param played 声音trace 小单元是否已经被播放
 */
class VoiceItem(val amplitude: Float, val played: Boolean) {
    override fun toString(): String {
        val stringBuilder = StringOptimizer.obtainStringBuilder()
        stringBuilder.append("VoiceItem(amplitude=").append(amplitude).append(", played=").append(played).append(')')
        StringOptimizer.recycleStringBuilder(stringBuilder)
        return stringBuilder.toString()
    }
}
