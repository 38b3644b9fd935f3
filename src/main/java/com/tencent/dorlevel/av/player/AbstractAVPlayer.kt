/*
 * Gives every player a shared base that tells LaputaAVManager each time start or play runs, so
 * overriding subclasses must call super. Mute, speed and extra report data default to doing
 * nothing. Subclasses assign flowId, typically from generatePlayFlowId, and getPlayFlowId returns
 * it.
 */
package com.tencent.dorlevel.av.player

import androidx.annotation.CallSuper
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.av.LaputaAVManager
import com.tencent.dorlevel.av.common.IAVPlayer
import java.util.UUID

@Suppress("PropertyName")
abstract class AbstractAVPlayer : IAVPlayer {
    /**
     * Stays empty, so getPlayFlowId returns "", until a subclass assigns it.
     */
    protected var flowId = ""

    /**
     * 是否已经渲染了第一帧
     */
    @Volatile
    open var isRenderFirstFrame: Boolean = false

    @CallSuper
    override fun start() {
        LaputaAVManager.onPlayStart(this)
    }

    @CallSuper
    override fun play() {
        LaputaAVManager.onPlayStart(this)
    }

    open fun setOutputMute(isMute: Boolean) {

    }

    open fun getOutputMute(): Boolean {
        return false
    }

    open fun getSpeed(): Float {
        return 1F
    }

    open fun setSpeed(speed: Float) {}

    override fun getPlayFlowId() = flowId

    protected fun generatePlayFlowId(): String {
        val sb = StringOptimizer.obtainStringBuilder()
        // The id is a random UUID string, then "-", then the current time in milliseconds.
        sb.append(UUID.randomUUID().toString()).append("-").append(System.currentTimeMillis())
        val id = sb.toString()
        StringOptimizer.recycleStringBuilder(sb)
        return id
    }

    open fun setExtraReportData(data: ExtraReportData) {

    }

    companion object
}
