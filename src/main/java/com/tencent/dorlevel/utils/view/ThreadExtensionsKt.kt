/*
 * ui runs an action at once on the main thread and otherwise posts it to ThreadManager2.uiHandler.
 * uiDelay always posts, and callInThread runs inline when callerThread is true.
 */
package com.tencent.dorlevel.utils.view

import android.os.Looper
import com.tencent.dorlevel.thread.ThreadManager2

fun ui(action: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {//UI thread
        action()
    } else {
        ThreadManager2.uiHandler.post(action)
    }
}

fun uiDelay(delay: Long = 1000, action: () -> Unit) {
    ThreadManager2.uiHandler.postDelayed(action, delay)
}

fun callInThread(callerThread: Boolean, code: () -> Unit) {
    if (callerThread)
        code()
    else
        ui(code)
}
