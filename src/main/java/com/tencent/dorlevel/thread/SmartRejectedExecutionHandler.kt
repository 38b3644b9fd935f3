/*
 * Handles tasks that a pool refuses by logging each one and counting it in
 * ThreadExecutor.rejectionCount, a counter that lives outside this handler; the task is neither
 * run nor requeued here. The first rejection opens a timing window, and more than five rejections
 * inside one second log a fluency warning.
 */
package com.tencent.dorlevel.thread

import android.os.SystemClock
import com.tencent.dorlevel.utils.Logger2
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor

/**
 * Logs rejected tasks and warns when more than five rejections happen within one second.
 */
internal class SmartRejectedExecutionHandler: RejectedExecutionHandler {

    private var rejectedStartTime: Long = -1

    override fun rejectedExecution(task: Runnable, executor: ThreadPoolExecutor) {
        Logger2.info(
                "thread_ThreadExecutor", "rejectExecution: $task $executor"
        )
        ThreadExecutor.rejectionCount++
        if (rejectedStartTime == -1L) {
            rejectedStartTime = SystemClock.uptimeMillis()
        }
        // For example, six rejections within 400 ms bring the count to 6 on the sixth, so the
        // warning fires and both the counter and the window reset. At exactly 1000 ms, neither
        // branch resets.
        if ((SystemClock.uptimeMillis() - rejectedStartTime) < 1000 && ThreadExecutor.rejectionCount > 5) {
            Logger2.info(
                    "thread_ThreadExecutor",
                    "rejectExecution may undermine fluency."
            )
            ThreadExecutor.rejectionCount = 0
            rejectedStartTime = -1
        } else if ((SystemClock.uptimeMillis() - rejectedStartTime) > 1000) {
            ThreadExecutor.rejectionCount = 0
            rejectedStartTime = -1
        }
    }
}
