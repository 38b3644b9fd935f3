package com.tencent.dorlevel.thread

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.Future

/**
 * What a block run by [doAsync] sees: its receiver, held weakly, so the block can hand a result
 * back to the UI thread with [uiThread] only while the receiver is still alive.
 */
class AnkoAsyncContext<T>(val weakRef: WeakReference<T>) {
    /** Runs [f] on the UI thread with the receiver; false if the receiver is gone. */
    fun uiThread(f: (T) -> Unit): Boolean {
        val ref = weakRef.get() ?: return false
        if (Looper.getMainLooper() == Looper.myLooper()) f(ref) else mainHandler.post { f(ref) }
        return true
    }

    private companion object {
        val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    }
}

/**
 * Runs [task] on the background pool. A throwable from the task goes to [crashLogger] when one is
 * given, else it is rethrown on the pool thread (and kept in the returned future).
 */
fun <T> T.doAsync(crashLogger: ((Throwable) -> Unit)? = null, task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return ThreadManager2.Schedulers.BACKGROUND_EXECUTOR.submit<Unit> {
        try {
            context.task()
        } catch (t: Throwable) {
            crashLogger?.invoke(t) ?: throw t
        }
    }
}

/** [doAsync] for callers that pass the receiver explicitly. */
object AnkoAsync {
    fun <T> async(receiver: T, crashLogger: ((Throwable) -> Unit)? = null, task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> =
            receiver.doAsync(crashLogger, task)
}
