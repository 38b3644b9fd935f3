/*
 * Wraps a Runnable and holds a weak reference to a key object. If auto-retrieve is on, it checks
 * before running that the key still exists and writes the key back into the runnable's
 * enclosing-instance field by reflection. If the key was collected or the reflection fails, the
 * job is skipped. It calls the listener around execution and records timings measured from the
 * moment the job was created.
 */
package com.tencent.dorlevel.thread

import android.os.SystemClock
import com.tencent.interfaces.thread.IThreadListener
import com.tencent.dorlevel.utils.Logger2
import java.lang.ref.WeakReference

class Job : WeakReference<Any>, java.lang.Runnable {
    private var job: java.lang.Runnable?
    var priority: Int
    private var hasKey: Boolean
    private var needSetBack: Boolean
    private var shouldRun: Boolean
    var addPoint: Long
        private set

    var id: Long = 0L

    /**
     * 线程池编号
     */
    var poolNum: Int

    /**
     * 任务名称
     */
    private var jobName: String

    /**
     * 开始等待的时间和开始进入回调的时间差
     */
    var wait: Long

    /**
     * 代表任务执行完成的时候和添加这个任务的时候的时间差
     */
    var cost: Long

    var blockingCost: Long

    var postCost: Long

    var listener: IThreadListener?
        private set
    private var canAutoRetrieve: Boolean

    constructor(key: Any?, name: String, priority: Int, job: java.lang.Runnable,
                listener: IThreadListener?, canAutoRetrieve: Boolean) : super(key) {
        // Kept separately because a null get() cannot show whether no key was given or the key was
        // collected.
        this.hasKey = key != null
        this.needSetBack = false
        // -1 marks a timing that has not been measured yet.
        this.wait = -1L
        this.shouldRun = true
        this.cost = -1L
        this.blockingCost = -1L
        this.postCost = -1L
        this.poolNum = -1
        this.jobName = name
        this.priority = priority
        this.job = job
        // uptimeMillis is monotonic, so these differences are not affected by wall-clock changes.
        this.addPoint = SystemClock.uptimeMillis()
        this.listener = listener
        this.canAutoRetrieve = canAutoRetrieve
    }

    /**
     * Returns false only when auto-retrieve is on, a key was given, and either the key was
     * collected or the reflection below failed.
     */
    fun checkShouldRun(): Boolean {
        if (canAutoRetrieve) {
            if (hasKey) {
                val key = get()
                if (key != null) {
                    try {
                        // In an inner or anonymous class, this$0 holds the enclosing instance; a
                        // runnable without that field throws NoSuchFieldException.
                        val field = job!!.javaClass.getDeclaredField("this\$0")
                        field.isAccessible = true
                        field[job] = key
                        shouldRun = true
                        needSetBack = true
                    } catch (e: NoSuchFieldException) {
                        shouldRun = false
                        Logger2.instance.error("thread_Job", "$jobName $e shouldRun is false")
                    } catch (e: IllegalArgumentException) {
                        shouldRun = false
                        Logger2.instance.error("thread_Job", "$jobName $e shouldRun is false")
                    } catch (e: IllegalAccessException) {
                        shouldRun = false
                        Logger2.instance.error("thread_Job", "$jobName $e shouldRun is false")
                    }

                } else {
                    Logger2.instance.error("thread_Job", "$jobName no need run, because outer object is already retrieved.")
                    shouldRun = false
                }
            } else {
                shouldRun = true
            }
        } else {
            shouldRun = true
        }
        return shouldRun
    }

    override fun run() {
        checkShouldRun()
        if (shouldRun) {
            // For example, a job added at 1000 ms that starts at 1250 ms gets wait = 250.
            wait = SystemClock.uptimeMillis() - addPoint
            listener?.onStart()
            // If the runnable throws, onEnd is skipped and cost stays -1.
            job!!.run()
            // Measured from addPoint, so it includes the wait; finishing at 1400 ms in the example
            // above gives cost = 400.
            cost = SystemClock.uptimeMillis() - addPoint
            listener?.onEnd()
        } else {
            Logger2.instance.error("thread_Job", "$jobName is recycled")
        }
    }

    companion object
}
