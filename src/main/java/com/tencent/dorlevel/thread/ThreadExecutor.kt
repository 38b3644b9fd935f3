/*
 * Routes submitted Runnables, wrapped as Job objects, into one of three global thread pools:
 * priority 8 and above goes to a light pool fed by a fair SynchronousQueue, lower priorities go to
 * a heavy pool holding at most 15 queued tasks, and download work goes to a pool with 128 slots.
 * buildJob creates each Job and can detach the runnable's enclosing instance, and poolNum records
 * which pool took the job. All three pools share one weak running-job queue and one logging
 * observer. Before each heavy-pool post, checkBlockingState may raise one long-waiting job's
 * priority and grow the heavy pool's core size.
 */
package com.tencent.dorlevel.thread

import android.os.HandlerThread
import android.os.SystemClock
import com.tencent.dorlevel.utils.Logger2
import com.tencent.interfaces.thread.IThreadListener
import com.tencent.interfaces.thread.IThreadPoolObserver
import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.SynchronousQueue

// 线程控制器，管理全局线程池
class ThreadExecutor {

    // 高优先级任务线程池
    private var mLightThreadPool: ThreadSmartPool? = null
    // 普通优先级任务线程池
    private var mHeavyThreadPool: ThreadSmartPool? = null
    // 下载任务线程池
    private var mDownloadThreadPool: ThreadSmartPool? = null

    // 所有线程池共用的运行中任务弱引用队列
    private val mWeakRunningJobQueue = LinkedBlockingQueue<WeakReference<Job>>()

    // 线程工厂
    private val threadFactoryL = PriorityThreadFactory("GlobalPool-L", 8)
    private val threadFactoryH = PriorityThreadFactory("GlobalPool-H", 5)
    private val threadFactoryDownload = PriorityThreadFactory("GlobalPool-Download", 2)

    // 线程池状态监听
    private val mObserver = Observer2()

    /**
     * Runs once, from getInstance, and clears ThreadManager2.runTimeShutDown before the pools
     * exist.
     */
    init {
        ThreadManager2.runTimeShutDown = false
        Logger2.info("thread_ThreadExecutor", "ThreadExecutor singleton construct")
        initThreadPools()
    }

    /**
     * Each null check keeps an existing pool, so a second call builds nothing new.
     */
    private fun initThreadPools() {

        if (mLightThreadPool == null) {
            // 公平模式的SynchronousQueue，任务不排队
            mLightThreadPool = ThreadLightPool(SynchronousQueue<Runnable>(true), threadFactoryL)
            // The same weak queue and observer are handed to every pool, which is why toString can
            // list running jobs from all three.
            mLightThreadPool!!.bindQueue(mWeakRunningJobQueue, mObserver)
        }
        if (mHeavyThreadPool == null) {
            // 最多15个任务排队
            mHeavyThreadPool = ThreadHeavyPool(LinkedBlockingQueue<Runnable>(15), threadFactoryH)
            mHeavyThreadPool!!.bindQueue(mWeakRunningJobQueue, mObserver)
            // 允许核心线程空闲超时回收
            mHeavyThreadPool!!.allowCoreThreadTimeOut(true)
        }
        if (mDownloadThreadPool == null) {
            // 最多128个任务排队
            mDownloadThreadPool = ThreadDownloadPool(LinkedBlockingQueue<Runnable>(128), threadFactoryDownload)
            mDownloadThreadPool!!.bindQueue(mWeakRunningJobQueue, mObserver)
            // 允许核心线程空闲超时回收
            mDownloadThreadPool!!.allowCoreThreadTimeOut(true)
        }
    }

    /**
     * When canAutoRetrieve is set, reads the runnable's this$0 field (the enclosing instance of an
     * inner or anonymous class), keeps it as parentObj and nulls it on the runnable; a class
     * without that field only logs the error and leaves parentObj null.
     */
    private fun buildJob(priority: Int, runnable: Runnable, listener: IThreadListener?, canAutoRetrieve: Boolean): Job {
        var parentObj: Any? = null
        val clazz: Class<out Runnable> = runnable.javaClass
        val className = clazz.name
        if (canAutoRetrieve) {
            try {
                // 取出并断开对外部类实例的引用
                val f = clazz.getDeclaredField("this\$0")
                f.isAccessible = true
                parentObj = f.get(runnable)
                f.set(runnable, null)
            } catch (e: IllegalAccessException) {
                Logger2.error("thread_ThreadExecutor", "e.message:" + e.message, e)
            } catch (e: NoSuchFieldException) {
                Logger2.error("thread_ThreadExecutor", "e.message:" + e.message, e)
            }

        }
        // className is taken from the runnable's class before the field is cleared, so it is set
        // whether or not reflection succeeded.
        return Job(parentObj, className, priority, runnable, listener, canAutoRetrieve)
    }

    // 根据job的优先级获取对应的线程池
    private fun getThreadPoolByPriority(job: Job, priority: Int): ThreadSmartPool? {
        var pool: ThreadSmartPool? = null
        // Example: priority 10 goes to the light pool with poolNum 1, and priority 5 goes to the
        // heavy pool with poolNum 2.
        if (priority >= 8) {
            job.poolNum = 1
            pool = mLightThreadPool
        }  else {
            job.poolNum = 2
            pool = mHeavyThreadPool
        }
        return pool
    }

    // 提交执行任务
    fun post(priority: Int, runnable: Runnable?, listener: IThreadListener?, canAutoRetrieve: Boolean) {
        if (runnable == null) {
            throw IllegalArgumentException("ThreadExecutor post job = null")
        }
        val job = buildJob(priority, runnable, listener, canAutoRetrieve)
        val pool = getThreadPoolByPriority(job, priority)
        // Same threshold as getThreadPoolByPriority, so the blocking scan runs only for jobs
        // headed to the heavy pool.
        if (priority < 8) {
            // check and update state
            checkBlockingState(job)
        }

        // execute
        if (pool != null) {
            // The next line stores the uptime milliseconds (deep sleep not counted) from
            // job.addPoint until execute returns, and this time includes the blocking scan.
            pool.execute(job)
        }
        // 记录耗时时间
        job.blockingCost = SystemClock.uptimeMillis() - job.addPoint
    }

    // 立即在高优先级线程池中执行任务
    fun postImmediately(runnable: Runnable?, listener: IThreadListener?, canAutoRetrieve: Boolean) {
        if (runnable == null) {
            throw IllegalArgumentException("ThreadExecutor postImmediately job = null")
        }
        // Thread.MAX_PRIORITY is 10, so the job is labelled for the light pool to match executeNow
        // on that pool.
        val job = buildJob(Thread.MAX_PRIORITY, runnable, listener, canAutoRetrieve)
        job.poolNum = 1
        mLightThreadPool!!.executeNow(job)
    }

    // 下载任务
    fun postDownLoadTask(priority: Int, runnable: Runnable?, listener: IThreadListener?, canAutoRetrieve: Boolean) {
        if (runnable == null) {
            throw IllegalArgumentException("ThreadExecutor postDownloadTask job = null")
        }
        val job = buildJob(priority, runnable, listener, canAutoRetrieve)
        // Here priority is only stored on the Job; every job goes to the download pool whatever
        // its value.
        job.poolNum = 3
        mDownloadThreadPool!!.execute(job)
    }

    // 监听线程池的状态并记录日志
    private inner class Observer2 : IThreadPoolObserver {
        // 任务阻塞
        override fun onBlocking(job: Runnable) {
            Logger2.info("thread_ThreadExecutor", "onBlocking $job")
        }

        // 线程池timeout执行
        override fun onTimeout(job: Runnable) {
            Logger2.info("thread_ThreadExecutor", "onTimeout $job")
        }

        // 线程池结束
        override fun onTerminated() {
            Logger2.info("thread_ThreadExecutor", "onTerminated")
        }
    }

    // 创建一个独立的线程
    fun newFreeThread(job: Runnable, name: String, priority: Int): Thread {
        val thread = Thread(job, name)
        // Clamps into 1..10, so 15 becomes 10 and 0 becomes 1.
        thread.priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority))
        return thread
    }

    // 创建一个独立的线程池
    fun newFreeThreadPool(params: ThreadPoolParams): java.util.concurrent.Executor {
        // With an unbounded queue, ThreadPoolExecutor never starts threads beyond corePoolSize, so
        // maxPoolSize has no effect; this executor is not tracked by this class.
        return java.util.concurrent.ThreadPoolExecutor(params.corePoolSize, params.maxPoolSize, params.keepAliveSeconds,
                java.util.concurrent.TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>(),
                PriorityThreadFactory(params.poolThreadName, params.priority))
    }

    // 创建一个独立的HandlerThread
    fun newFreeHandlerThread(name: String, priority: Int): HandlerThread {
        // The priority is an android.os.Process thread priority, not a Thread priority, and the
        // thread is returned without being started.
        return HandlerThread(name, priority)
    }

    // 堵塞校验, 任务入列之后检查
    // 当线程池有任务排队超过5s，则将其移出阻塞队列并尝试增加一个核心线程
    private fun checkBlockingState(job: Job): Boolean {

        // nothing to do
        if (mHeavyThreadPool == null) {
            return false
        }
        // update postCost of each waiting job in poolQueue
        val it = mHeavyThreadPool!!.queue.iterator()
        val now = SystemClock.uptimeMillis()
        // Walks the heavy pool's live queue, refreshing postCost for each queued Job.
        while (it.hasNext()) {
            val item = it.next()
            if (item is Job) {
                item.postCost = now - item.addPoint
                // Only queued jobs whose priority is at least the new job's are eligible, and only
                // after waiting 5000 ms or more.
                if (job.priority <= item.priority) {
                    if (item.postCost >= 5000) {
                        Job.removeFromBlockingQueue(item) // 从阻塞队列移除
                        item.priority = item.priority + 1
                        // The core size grows by one while the result stays under 8, so 6 becomes
                        // 7, but at 7 it stays 7.
                        val core = mHeavyThreadPool!!.corePoolSize + 1 // 分配核心线程
                        if (core < 8) {
                            mHeavyThreadPool!!.corePoolSize = core
                        }
                        return false // 只操作一个就退出
                    }
                }
            }
        }
        // Every path returns false, and post ignores the result.
        return false
    }

    /**
     * Lists the three pools, then each job whose weak reference has not been cleared.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("\n")
        sb.append(mLightThreadPool!!.toString())
        sb.append("\n")
        sb.append(mHeavyThreadPool!!.toString())
        sb.append("\n")
        sb.append(mDownloadThreadPool!!.toString())

        for (weakJob in mWeakRunningJobQueue) {
            val realJob = weakJob.get()
            if (realJob != null) {
                sb.append("\nrunning job: $realJob")
            }
        }

        return sb.toString()

    }

    companion object {
        @Volatile
        private var sInstance: ThreadExecutor? = null
        var threshTime = 1000
        var rejectionCount = 0

        @JvmStatic
        fun getInstance(): ThreadExecutor {
                if (sInstance == null) {
                    synchronized (ThreadExecutor::class.java) {
                        if (sInstance == null) {
                            sInstance = ThreadExecutor()
                        }
                    }
                }
                return sInstance!!
        }
    }

}
