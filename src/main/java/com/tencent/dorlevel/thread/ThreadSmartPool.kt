package com.tencent.dorlevel.thread

import com.tencent.interfaces.thread.IThreadPoolObserver
import java.lang.ref.WeakReference
import java.util.concurrent.BlockingQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * A pool of the global executor: keeps a weak reference to each job while it runs in the shared
 * running-job queue, and tells the observer when a job is rejected or the pool ends.
 */
open class ThreadSmartPool(
        corePoolSize: Int,
        maxPoolSize: Int,
        keepAliveSeconds: Long,
        workQueue: BlockingQueue<Runnable>,
        threadFactory: PriorityThreadFactory
) : ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveSeconds, TimeUnit.SECONDS, workQueue,
        threadFactory, SmartRejectedExecutionHandler()) {

    private var runningJobQueue: BlockingQueue<WeakReference<Job>>? = null
    private var observer: IThreadPoolObserver? = null
    private val threadFactory = threadFactory

    init {
        POOLS.add(this)
    }

    fun bindQueue(runningJobQueue: BlockingQueue<WeakReference<Job>>, observer: IThreadPoolObserver) {
        this.runningJobQueue = runningJobQueue
        this.observer = observer
    }

    /**
     * Runs the job at once: on a pool thread when one is free, else on a new thread of the factory.
     */
    fun executeNow(job: Job) {
        if (activeCount < maximumPoolSize) {
            execute(job)
        } else {
            observer?.onBlocking(job)
            threadFactory.newThread(job).start()
        }
    }

    override fun beforeExecute(t: Thread?, r: Runnable?) {
        super.beforeExecute(t, r)
        if (r is Job) {
            runningJobQueue?.offer(WeakReference(r))
        }
    }

    override fun afterExecute(r: Runnable?, t: Throwable?) {
        super.afterExecute(r, t)
        if (r is Job) {
            runningJobQueue?.removeAll { it.get() == null || it.get() === r }
        }
    }

    override fun terminated() {
        super.terminated()
        POOLS.remove(this)
        observer?.onTerminated()
    }

    override fun toString(): String {
        return "${javaClass.simpleName} core=$corePoolSize active=$activeCount queued=${queue.size} done=$completedTaskCount"
    }

    companion object {
        private val POOLS = CopyOnWriteArrayList<ThreadSmartPool>()

        /**
         * Takes a job that waits too long out of its pool's queue and runs it on a thread of its own.
         */
        internal fun unblock(job: Job) {
            for (pool in POOLS) {
                if (pool.queue.remove(job)) {
                    pool.observer?.onTimeout(job)
                    pool.threadFactory.newThread(job).start()
                    return
                }
            }
        }
    }
}

/**
 * Called by [ThreadExecutor] for a job that has waited in the heavy pool's queue for 5 s or more.
 */
fun Job.Companion.removeFromBlockingQueue(job: Job) {
    ThreadSmartPool.unblock(job)
}
