package com.tencent.dorlevel.startup.director

import android.os.SystemClock
import com.tencent.dorlevel.startup.step.StartupStepState
import com.tencent.dorlevel.startup.step.Step
import com.tencent.dorlevel.utils.LogUtil
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs the startup steps of one kind of process, in order, once per process (the splash and
 * BaseActivity each make a director on their own sub thread). BaseApplicationLike picks the
 * director by process name; the nijigen-era callers name the same run onApplicationCreate/startup.
 * A failing step is logged by [Step.step] and the next one still runs.
 */
abstract class StartupDirector {
    /** The steps of this process, in the order they run. */
    protected abstract fun steps(): List<Step>

    fun start() {
        if (!started.compareAndSet(false, true)) {
            return
        }
        val begin = SystemClock.elapsedRealtime()
        for (step in steps()) {
            step.step()
        }
        StartupStepState.instance.finishedFlag().set(true)
        LogUtil.info(TAG, "${javaClass.simpleName} finished in ${SystemClock.elapsedRealtime() - begin} ms")
    }

    fun onApplicationCreate() = start()

    fun startup() = start()

    fun isStarted(): Boolean = started.get()

    companion object {
        private const val TAG = "StartupDirector"
        private val started = AtomicBoolean(false)
    }
}
