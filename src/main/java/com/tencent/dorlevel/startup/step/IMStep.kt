/*
 * Startup step that hands IM channel setup to ThreadManager2.subHandler instead of running it on
 * the calling thread: IMManager is initialised only if it isn't yet, then the local attention task
 * is queued as an idle task.
 */
package com.tencent.dorlevel.startup.step

import com.tencent.dorlevel.hybrid.HybridIdleTaskHelper
import com.tencent.dorlevel.im.IMManager
import com.tencent.dorlevel.im.attention.ChatAttentionUtil
import com.tencent.dorlevel.thread.ThreadManager2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * IM包相关步骤
 */
class IMStep : Step {

    private val initFlag: AtomicBoolean = AtomicBoolean(false)

    constructor(stepName: String) : super(stepName)

    override fun doStep(): Boolean {
        // compareAndSet lets only the first call on this instance post the work; later calls still
        // return true without posting again.
        if (initFlag.compareAndSet(false, true)) {
            ThreadManager2.subHandler.post { initIMManager() }
        }
        return true
    }

    /**
     * 初始化IM通道管理
     */
    private fun initIMManager() {
        if (!IMManager.isInit()) {
            IMManager.init3()
        }

        HybridIdleTaskHelper
                .instance
                .addIdleTask(ChatAttentionUtil.InitLocalAttentionTask())
    }
}
