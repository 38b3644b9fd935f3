/*
 * Runs lambdas on the main thread: inline when already on it, otherwise posted to ThreadManager's
 * UI handler.
 */
package com.tencent.dorlevel.utils.extensions

import android.os.Looper
import com.tencent.dorlevel.thread.ThreadManager

fun ui(action: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        action()
    } else {
        ThreadManager.getUIHandler().post(action)
    }
}

fun uiDelay(delay: Long = 1000, action: () -> Unit) {
    // Always posts, even from the main thread, so the action runs later; the delay defaults to
    // 1000 ms.
    ThreadManager.getUIHandler().postDelayed(action, delay)
}

/**
 * callerThread为true时在调用线程直接执行，否则切到UI线程执行。
 */
fun callInThread(callerThread: Boolean, code: () -> Unit) {
    if (callerThread) {
        code()
    } else {
        ui {
            code()
        }
    }
}
