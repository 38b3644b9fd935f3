/*
 * Lets RFLRuntime schedule work on ThreadManager2's sub handler, running each posted task after
 * the requested delay.
 */
package com.tencent.dorlevel.debugSDK

import android.content.Context
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.raftlog.sdk.RFLRuntime

class MiranaRuntimeImpl constructor(context: Context) : RFLRuntime(context) {

    override fun postTaskToThread(task: Runnable, delayMillis: Long) {
        // Queues the task instead of running it inline, so a delay of zero still defers it.
        ThreadManager2.subHandler.postDelayed(task, delayMillis)
    }

    companion object {

    }
}
