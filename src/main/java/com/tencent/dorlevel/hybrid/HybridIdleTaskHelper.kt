/*
 * Runs registered tasks on the main thread whenever its message queue goes idle. Tasks reach the
 * singleton through addIdleTask, are moved onto the main thread, deduplicated by id and appended
 * in order. A single IdleHandler drains them in that order, and each task's return code decides
 * whether draining stops for this idle pass.
 */
package com.tencent.dorlevel.hybrid

import android.os.Looper
import android.os.MessageQueue
import com.tencent.dorlevel.thread.ThreadManager2

/**
 * 在主线程空闲时依次执行登记的任务
 *
 */

public class HybridIdleTaskHelper private constructor(){

    companion object {

        private val instanceDelegate = lazy { HybridIdleTaskHelper() }

        val instance: HybridIdleTaskHelper by instanceDelegate
    }

    //空闲时段待处理任务
    private val sIdleTasks = ArrayList<IdleTask>(5)
    /**
     * Tracks whether sIdleHandler is registered, so that doAddIdleTask registers it only once.
     */
    var sIsIdleHandlerInQueue = false

    /**
     * IdleHandler在当前Looper空闲时被调用。
     * 返回true表示保留该IdleHandler，下次空闲时再次调用；返回false则执行完这一次后被移除。
     */
    private val sIdleHandler = object : MessageQueue.IdleHandler {

        override fun queueIdle(): Boolean {
            while (!sIdleTasks.isEmpty()) {
                val task = sIdleTasks.removeAt(0)
                val result = task.run()
                // With tasks [A, B], if A returns 2 the list becomes [B, A] and draining stops.
                if (2 == result) {
                    sIdleTasks.add(task)
                    break
                }
                if (1 == result) {
                    break
                }
            }

            // Returning true keeps the handler for the next idle pass. Returning false removes it,
            // so the flag is cleared to let a later add register it again.
            sIsIdleHandlerInQueue = !sIdleTasks.isEmpty()
            return sIsIdleHandlerInQueue
        }
    }

    public fun addIdleTask(newTask: IdleTask) {
        // All list changes happen on the main thread, because sIdleTasks has no locking and
        // Looper.myQueue() must be the main thread's queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            doAddIdleTask(newTask)
        } else {
            ThreadManager2.getUiHandler().post {
                doAddIdleTask(newTask)
            }
        }
    }

    private fun doAddIdleTask(task: IdleTask) {
        // A task whose id is already queued is dropped silently, and the earlier task stays.
        for (existedTask in sIdleTasks) {
            if (existedTask.getTaskId() == task.getTaskId()) {
                return
            }
        }
        sIdleTasks.add(task)
        if (!sIdleTasks.isEmpty() && !sIsIdleHandlerInQueue) {
            sIsIdleHandlerInQueue = true
            Looper.myQueue().addIdleHandler(sIdleHandler)
        }
    }

    abstract class IdleTask(id: Int) {
        private val mTaskId: Int = id

        fun getTaskId(): Int {
            return mTaskId
        }

        // 任务执行结果返回值
        //case 0, 此任务已移除，继续执行后续任务
        //case 1, 此任务已移除，本次空闲不再执行后续任务
        //case 2, 此任务移到队尾，本次空闲不再执行后续任务
        abstract fun run(): Int
    }
}
