/*
 * Gives the app one place to run work off or on the main thread: priority jobs and download jobs
 * go to the ThreadExecutor singleton, UI work and named background work go through Android
 * Handlers, and fixed-size executors are also wrapped as RxJava schedulers. The Handler threads
 * are created and started lazily on first use, so no thread exists until a caller asks for its
 * handler. The log thread is the exception: it is built eagerly but only started inside
 * getLogThreadHandler, under a lock. A shutdown hook flips a flag when the runtime starts shutting
 * down.
 */
package com.tencent.dorlevel.thread

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.tencent.hybrid.interfaces.ThreadInterface
import com.tencent.interfaces.thread.IThreadListener
import com.tencent.interfaces.thread.IThreadManager
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers as RxSchedulers
import java.util.concurrent.Executor
import java.util.concurrent.Executors

object ThreadManager : ThreadInterface, IThreadManager {

    /**
     * Volatile so that the shutdown hook thread's write to this flag is visible to other threads
     * without locking.
     */
    @Volatile
    var IsRunTimeShutDown = false;

    init {
        Runtime.getRuntime().addShutdownHook(object: Thread() {
            override fun run()
            {
                IsRunTimeShutDown = true;
            }
        });
    }

    /**
     * Short overloads pass a null listener and canAutoRetrieve = true.
     */
    override fun post(job: Runnable, priority: Int) {
        post(job, priority, null, true)
    }

    override fun post(job: Runnable, priority: Int, listener: IThreadListener?, canAutoRetrieve: Boolean) {
        ThreadExecutor.getInstance().post(priority, job, listener, canAutoRetrieve)
    }

    override fun postDownLoadTask(job: Runnable, priority: Int) {
        postDownLoadTask(job, priority, null, true)
    }

    override fun postDownLoadTask(job: Runnable, priority: Int, listener: IThreadListener?, canAutoRetrieve: Boolean) {
        ThreadExecutor.getInstance().postDownLoadTask(priority, job, listener, canAutoRetrieve)
    }

    override fun postImmediately(job: Runnable) {
        postImmediately(job, null, true)
    }

    override fun postImmediately(job: Runnable, listener: IThreadListener?, canAutoRetrieve: Boolean) {
        ThreadExecutor.getInstance().postImmediately(job, listener, canAutoRetrieve)
    }

    override fun postOnUiThread(runnable: Runnable?) {
        // A null runnable makes the Elvis return leave the method, so nothing is posted and no
        // error is raised.
        getUIHandler().post(runnable ?: return)
    }

    override fun cancelUiThreadJob(runnable: Runnable?) {
        getUIHandler().removeCallbacks(runnable ?: return)
    }

    override fun postOnUiThreadDelayed(runnable: Runnable?, delay: Long) {
        getUIHandler().postDelayed(runnable ?: return, delay)
    }

    fun executeOnPubThread(runnable: Runnable) {
        getPubThreadHandler().post(runnable)
    }

    fun executeOnSubThread(runnable: Runnable) {
        getSubThreadHandler().post(runnable)
    }

    /** The main thread's handler, as getUIHandler. */
    val UIHandler: Handler
        /**
         * The JvmName is needed because the property's default JVM getter would be getUIHandler,
         * which clashes with the function of that name below.
         */
        @JvmName("uiHandler") get() = getUIHandler()

    fun executeOnFileThread(runnable: Runnable) {
        getFileThreadHandler().post(runnable)
    }

    fun getPubThreadHandler(): Handler {
        return PUB_THREAD_HANDLER
    }

    fun getSubThreadHandler(): Handler {
        return SUB_THREAD_HANDLER
    }

    fun getFileThreadHandler(): Handler {
        return FILE_THREAD_HANDLER
    }

    fun getUIHandler(): Handler {
        return UI_HANDLER
    }

    override fun newFreeThread(job: Runnable, name: String, priority: Int): Thread {
        return ThreadExecutor.getInstance().newFreeThread(job, name, priority)
    }
    override fun newFreeHandlerThread(name: String, priority: Int): HandlerThread {
        return ThreadExecutor.getInstance().newFreeHandlerThread(name, priority)
    }

    fun newFreeThreadPool(threadPoolParams: ThreadPoolParams): Executor {
        return ThreadExecutor.getInstance().newFreeThreadPool(threadPoolParams)
    }

    object Schedulers {
        /**
         * Processor count clamped to the range 1..8: for example, 12 cores give 8 threads and 4
         * cores give 4.
         */
        private val APPROPRIATE_THREAD_COUNT = Math.max(1, Math.min(Runtime.getRuntime().availableProcessors(), 8))

        /**
         * IO_THREAD_COUNT is declared further down, but as a const val it is inlined at compile
         * time, so the declaration order does not matter here.
         */
        val IO_EXECUTOR = Executors.newFixedThreadPool(IO_THREAD_COUNT,
                PriorityThreadFactory("BoodoIO", 2))
        val NETWORD_EXECUTOR = Executors.newFixedThreadPool(NETWORK_THREAD_COUNT,
                PriorityThreadFactory("BoodoNetwork", 2))
        val DECODE_EXECUTOR = Executors.newFixedThreadPool(APPROPRIATE_THREAD_COUNT,
                PriorityThreadFactory("BoodoDecoder", 2))
        val PROTOCAL_EXECUTOR = Executors.newFixedThreadPool(APPROPRIATE_THREAD_COUNT,
                PriorityThreadFactory("BoodoProtocol", 2))

        val BACKGROUND_EXECUTOR = Executors.newFixedThreadPool(APPROPRIATE_THREAD_COUNT,
                PriorityThreadFactory("BoodoBackground", 2))

        val LIGHTWEIGHT_EXECUTOR = Executors.newFixedThreadPool(LIGHTWEIGHT_THREAD_COUNT,
                PriorityThreadFactory("BoodoLightweight", 2))

        /**
         * Rx work scheduled on these runs on the matching pool above, so it shares that pool's
         * thread limit with direct execute calls.
         */
        val network: Scheduler = RxSchedulers.from(NETWORD_EXECUTOR)

        val storage: Scheduler = RxSchedulers.from(IO_EXECUTOR)

        val decode: Scheduler = RxSchedulers.from(DECODE_EXECUTOR)

        val wns: Scheduler = RxSchedulers.from(PROTOCAL_EXECUTOR)

        val background: Scheduler = RxSchedulers.from(BACKGROUND_EXECUTOR)

        val lightweight: Scheduler = RxSchedulers.from(LIGHTWEIGHT_EXECUTOR)

        /**
         * Created but not started here; getLogThreadHandler starts it when it is first needed.
         */
        val LOG_THREAD = HandlerThread("Log-Thread", 5)

        private const val NETWORK_THREAD_COUNT = 5

        private const val IO_THREAD_COUNT = 5

        private const val LIGHTWEIGHT_THREAD_COUNT = 1
    }

    /**
     * Unlike post(job, priority), the default for canAutoRetrieve is false here, and the priority
     * defaults to 5. Whatever task returns is discarded.
     */
    fun <T> doPost(
            priority: Int = 5,
            listener: IThreadListener? = null,
            canAutoRetrieve: Boolean = false,
            task: () -> T) {
        post(Runnable { task() }, priority, listener, canAutoRetrieve)
    }

    fun executeOnIOExecutor(job: () -> Unit) {
        Schedulers.IO_EXECUTOR.execute { job() }
    }

    fun executeOnBackgroundExecutor(job: () -> Unit) {
        Schedulers.BACKGROUND_EXECUTOR.execute { job() }
    }

    fun executeOnNetExecutor(job: Runnable) {
        Schedulers.NETWORD_EXECUTOR.execute({ job.run() })
    }

    fun getLiveUpdateThreadHandler(): Handler {
        return LIVE_UPDATE_THREAD_HANDLER
    }

    fun getLogThreadHandler(callback: Handler.Callback): Handler {
        // The lock makes the alive check and start() one step, so two first callers cannot both
        // call start(), which throws if called twice on a Thread.
        synchronized(ThreadManager.Schedulers.LOG_THREAD) {
            if (!ThreadManager.Schedulers.LOG_THREAD.isAlive) {
                ThreadManager.Schedulers.LOG_THREAD.start()
            }
            // Each call returns a new Handler with the caller's callback, but all of them share
            // this one looper; getLooper waits until the started thread has prepared its looper.
            return Handler(ThreadManager.Schedulers.LOG_THREAD.getLooper(), callback)
        }
    }

    fun getFinalizerThreadHandler(): Handler {
        return FINALIZER_THREAD_HANDLER
    }

    /**
     * The lazy delegate is synchronized by default, so each handler and its thread are created
     * only once, even when first accessed from several threads; start() runs before the looper is
     * read.
     */
    private val UI_HANDLER: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val SUB_THREAD_HANDLER: Handler by lazy { newFreeHandlerThread("LAPUTA_SUB",
            0).apply{ start() }.let { Handler(it.looper) } }
    private val FILE_THREAD_HANDLER: Handler by lazy { newFreeHandlerThread("LAPUTA_FILE_RW",
            0).apply{ start() }.let { Handler(it.looper) } }
    private val PUB_THREAD_HANDLER: Handler by lazy { newFreeHandlerThread("LAPUTA_PUB",
            0).apply{ start() }.let { Handler(it.looper) } }
    private val LIVE_UPDATE_THREAD_HANDLER:Handler by lazy { newFreeHandlerThread("live_update_heart_beat_thread",
            0).apply{ start() }.let { Handler(it.looper) } }
    private val FINALIZER_THREAD_HANDLER:Handler by lazy { newFreeHandlerThread("finalizer_thread",
            0).apply{ start() }.let { Handler(it.looper) } }
    private val HEART_BEAT_THREAD_NAME = "live_update_heart_beat_thread"
    private val FINALIZER_THREAD_NAME = "finalizer_thread"
    /**
     * A const val, so its value is inlined into any code that reads it.
     */
    const val THREAD_LOG_PREFIX = "thread_"
}
