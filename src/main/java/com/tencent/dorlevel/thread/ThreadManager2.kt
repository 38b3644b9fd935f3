/*
 * Routes Runnables and lambdas to different threads: ThreadExecutor's priority posting, several
 * lazily created named HandlerThreads, the main-thread Handler, and fixed-size executor pools that
 * are also wrapped as RxJava Schedulers. Each background Handler is built on first access, which
 * creates and starts its thread. Public properties reach the lazy fields only through the private
 * getters at the end of the object. A JVM shutdown hook registered in init sets a volatile flag
 * that other code can read.
 */
package com.tencent.dorlevel.thread

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.tencent.interfaces.thread.IThreadListener
import com.tencent.interfaces.thread.IThreadManager
import com.tencent.hybrid.api.TaskPoster
import io.reactivex.Scheduler
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.max
import kotlin.math.min

object ThreadManager2 : IThreadManager, TaskPoster {

    /**
     * Volatile so that the write from the shutdown-hook thread is seen by other threads; the shown
     * code only ever sets it to true.
     */
    @Volatile
    var runTimeShutDown = false
    /**
     * 主线程
     */
    private val UI_HANDLER by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * 专门用于执行线下任务的线工
     */
    private val SUB_THREAD_HANDLER by lazy {
        // start() must come before reading looper, because HandlerThread only has a Looper once
        // its thread is running; every lazy Handler here repeats this order.
        val handlerThread = ThreadManager2.newFreeHandlerThread("LAPUTA_SUB", 0)
        handlerThread.start()
        Handler(handlerThread.looper)
    }
    /**
     * 专门用于文件读写的线程
     */
    private val FILE_THREAD_HANDLER by lazy {
        val handlerThread = ThreadManager2.newFreeHandlerThread("LAPUTA_FILE_RW", 0)
        handlerThread.start()
        Handler(handlerThread.looper)
    }

    private val PUB_THREAD_HANDLER by lazy {
        val handlerThread = ThreadManager2.newFreeHandlerThread("LAPUTA_PUB", 0)
        handlerThread.start()
        Handler(handlerThread.looper)
    }

    /**
     * 直播活动心跳handler
     */
    private val LIVE_UPDATE_THREAD_HANDLER by lazy {
        val handlerThread = ThreadManager2.newFreeHandlerThread("live_update_heart_beat_thread", 0)
        handlerThread.start()
        Handler(handlerThread.looper)
    }

    /**
     * 用于处理wns Push message的HandlerThread
     */
    private val WNS_PUSH_SERVICE_HANDLER_THREAD by lazy {
        // Unlike the other lazy fields, this yields the started HandlerThread itself, so callers
        // build their own Handler on its looper.
        val handlerThread = ThreadManager2.newFreeHandlerThread("wns_push_service_handle_thread", 0)
        handlerThread.start()
        handlerThread
    }

    object Schedulers {

        /**
         * Clamps the processor count to the range 1..8: 12 cores gives 8, 4 cores gives 4, and a
         * report of 0 still gives 1.
         */
        private val APPROPRIATE_THREAD_COUNT =
            max(1, min(Runtime.getRuntime().availableProcessors(), 8))

        /**
         * IO线程池
         */
        val IO_EXECUTOR: ExecutorService = Executors.newFixedThreadPool(
            5, PriorityThreadFactory("BoodoIO", 2)
        )

        /**
         * 网络线程池
         */
        val NETWORK_EXECUTOR: ExecutorService = Executors.newFixedThreadPool(
            10, PriorityThreadFactory("BoodoNetwork", 2)
        )

        /**
         * 解码线程池
         */
        val DECODE_EXECUTOR: ExecutorService = Executors.newFixedThreadPool(
            APPROPRIATE_THREAD_COUNT, PriorityThreadFactory("BoodoDecoder", 2)
        )

        /**
         * 后台线程池
         */
        val BACKGROUND_EXECUTOR: ExecutorService = Executors.newFixedThreadPool(
            APPROPRIATE_THREAD_COUNT, PriorityThreadFactory("BoodoBackground", 2)
        )

        /**
         * 轻量级线程池
         */
        val LIGHTWEIGHT_EXECUTOR: ExecutorService = Executors.newFixedThreadPool(
            1, PriorityThreadFactory("BoodoLightweight", 2)
        )

        /**
         * Each Scheduler only wraps an executor, so Rx work scheduled on it competes with direct
         * execute() calls on the same threads.
         */
        private val networkScheduler =
            io.reactivex.schedulers.Schedulers.from(NETWORK_EXECUTOR)
        private val storageScheduler =
            io.reactivex.schedulers.Schedulers.from(IO_EXECUTOR)

        private val decodeScheduler =
            io.reactivex.schedulers.Schedulers.from(DECODE_EXECUTOR)
        /**
         * Reuses NETWORK_EXECUTOR, so the wns and network schedulers share the same 10 threads.
         */
        private val wnsScheduler =
            io.reactivex.schedulers.Schedulers.from(NETWORK_EXECUTOR)

        private val backgroundScheduler =
            io.reactivex.schedulers.Schedulers.from(BACKGROUND_EXECUTOR)
        private val lightweightScheduler =
            io.reactivex.schedulers.Schedulers.from(LIGHTWEIGHT_EXECUTOR)

        val network: Scheduler = networkScheduler
        val storage: Scheduler = storageScheduler
        val decode: Scheduler = decodeScheduler
        val wns: Scheduler = wnsScheduler
        val background: Scheduler = backgroundScheduler
    }

    init {
        // The hook runs on its own thread when the JVM shuts down and only flips runTimeShutDown.
        Runtime.getRuntime().addShutdownHook(object : Thread() {
            override fun run() {
                runTimeShutDown = true
            }
        })
    }

    /**
     * Priority, listener and the retrieve flag are passed through unchanged to
     * ThreadExecutor.post.
     */
    override fun post3(job: Runnable, priority: Int, listener: IThreadListener?, canAutoRetrieve: Boolean) {
        ThreadExecutor.getInstance().post(priority, job, listener, canAutoRetrieve)
    }

    /**
     * Despite the name, this forwards to ThreadExecutor.postDownLoadTask rather than
     * ThreadExecutor.postImmediately.
     */
    override fun postImmediately(job: Runnable, priority: Int, listener: IThreadListener?, canAutoRetrieve: Boolean) {
        ThreadExecutor.getInstance().postDownLoadTask(priority, job, listener, canAutoRetrieve)
    }

    fun postWithListener(job: Runnable, listener: IThreadListener?, canAutoRetrieve: Boolean) {
        ThreadExecutor.getInstance().postImmediately(job, listener, canAutoRetrieve)
    }

    /**
     * 专门用于执行线下任务
     */
    fun postOnSubThread(runnable: Runnable) {
        // The first call builds and starts the LAPUTA_SUB thread; after that, all posted jobs run
        // one at a time in posting order on that single thread.
        subHandler.post(runnable)
    }

    fun postOnFileThread(runnable: Runnable) {
        fileHandler.post(runnable)
    }

    fun <T> doPost(
        priority: Int = 5,
        listener: IThreadListener? = null,
        canAutoRetrieve: Boolean = false,
        task: () -> T
    ) {
        // The lambda's result is dropped, because the Runnable wrapper only calls it.
        this.post3(Runnable { task() }, priority, listener, canAutoRetrieve)
    }

    override fun newFreeHandlerThread(name: String, priority: Int): HandlerThread {
        return ThreadExecutor.getInstance().newFreeHandlerThread(name, priority)
    }

    override fun getUiHandler(): Handler {
        return mainHandler
    }

    val pubHandler: Handler
        get() = pubThreadHandler

    val subHandler: Handler
        get() = subThreadHandler

    val fileHandler: Handler
        get() = fileThreadHandler

    fun postDelayed3(job: Runnable, priority: Int) {
        // Takes no delay value; it forwards to post3 with no listener and canAutoRetrieve set to
        // true.
        this.post3(job, priority, null, true)
    }

    fun postImmediatelyWithPriority(job: Runnable, priority: Int) {
        this.postImmediately(job, priority, null, true)
    }

    fun post2(job: Runnable) {
        this.postWithListener(job, null, true)
    }

    override fun postImmediately(job: Runnable) {
        this.post2(job)
    }

    override fun postToMainThread(job: Runnable) {
        uiHandler.post(job)
    }

    override fun post(job: Runnable, delay: Int) {
        // Runs on the sub thread, not the main thread, after delay milliseconds; an Int delay is
        // widened to Long.
        subHandler.postDelayed(job, delay.toLong())
    }

    override fun cancel(job: Runnable?) {
        uiHandler.post(job ?: return)
    }

    fun postOnUiThreadDelayed(runnable: Runnable?, delay: Long) {
        // A null runnable returns early, so nothing is posted.
        uiHandler.postDelayed(runnable ?: return, delay)
    }

    fun executeOnIOTask(job: () -> Unit) {
        Schedulers
            .IO_EXECUTOR.execute(FunctionRunnable(job))
    }

    fun executeOnIOExecutor(job: Runnable) {
        Schedulers
            .IO_EXECUTOR.execute(job)
    }

    fun executeOnBackgroundExecutor(job: Runnable) {
        Schedulers
            .BACKGROUND_EXECUTOR.execute(job)
    }
    fun executeOnNetExecutor(job: Runnable) {
        Schedulers
            .NETWORK_EXECUTOR.execute(job)
    }

    /**
     * The default handler is the file thread's Handler, so reading the default builds that thread
     * on first use.
     */
    fun runOnSonThread(handler: Handler = fileThreadHandler, action: () -> Unit) {
        //当前为主线程时，子线程执行
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // On the main thread, the action is queued and this call returns before the action
            // runs.
            handler.post { action() }
        } else {
            // Off the main thread, the action runs inline on the caller's thread, which need not
            // be the handler's thread. For example, a call from a NETWORK_EXECUTOR thread runs
            // there.
            action()
        }
    }

    fun runOnMainThread(action: () -> Unit) {
        //当前为主线程时直接执行，否则切到主线程执行
        if (Looper.getMainLooper() == Looper.myLooper()) {
            action()
        } else {
            // From a background thread, the action is queued on the main looper and runs later, so
            // the caller must not expect its effects on return.
            uiHandler.post { action() }
        }
    }

    val liveUpdateHandler: Handler
        get() = liveUpdateThreadHandler

    val wnsPushHandler: HandlerThread
        get() = wnsPushHandlerThread

    /**
     * These private getters are the only path to the lazy fields, so nothing is built until a
     * public member reads it.
     */
    private val mainHandler get() = UI_HANDLER

    private val fileThreadHandler
        get() = FILE_THREAD_HANDLER

    private val subThreadHandler
        get() = SUB_THREAD_HANDLER

    private val pubThreadHandler
        get() = PUB_THREAD_HANDLER

    private val liveUpdateThreadHandler
        get() = LIVE_UPDATE_THREAD_HANDLER

    private val wnsPushHandlerThread
        get() = WNS_PUSH_SERVICE_HANDLER_THREAD
}
