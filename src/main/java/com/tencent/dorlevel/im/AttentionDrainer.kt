/*
 * Wraps ChatAttentionUtil.initData in a HybridIdleTaskHelper idle task, with default id 15, so it
 * runs later instead of straight away.
 */
package com.tencent.dorlevel.im

import com.tencent.dorlevel.hybrid.HybridIdleTaskHelper
import com.tencent.dorlevel.im.attention.ChatAttentionUtil

/**
 * 用于延后执行，关注模块初始化
 */
object AttentionDrainer {
    /**
     * 会话关注关系初始化
     */
    class AttentionTask(id: Int = 15) : HybridIdleTaskHelper.IdleTask(id) {
        override fun run(): Int {

            ChatAttentionUtil.initData()

            return 1
        }
    }
}
