package com.tencent.dorlevel.debugSDK

import android.app.Application
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.raftlog.sdk.RFLRuntime

/**
 * What the app gives the remote-log engine: the application as its context, and the app's
 * background threads for the engine's tasks.
 */
class MiranaRuntimeImpl(application: Application) : RFLRuntime(application) {

    override fun postTaskToThread(task: Runnable, delayMillis: Long) {
        ThreadManager2.subHandler.postDelayed(task, delayMillis)
    }
}
