/*
 * Subclasses put their work in doStep, and callers invoke step, which gives a Boolean result and
 * never passes on an exception from doStep.
 */
package com.tencent.dorlevel.startup.step

import android.os.SystemClock
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.TimeTraceUtil

/**
 * Base class of a startup step: [step] runs [doStep], traces its duration and logs any failure.
 */
abstract class Step(var stepName: String) {
    companion object

    fun step(): Boolean {
        TimeTraceUtil.getTrace("Step").traceStart(stepName)

        // Exception is caught separately only for its own log text. Errors fall through to the
        // Throwable branch, and both give false.
        val result = try {
            doStep()
        } catch (e: Exception) {
            LogUtil.error("Step", "step exception, stepName = $stepName", e)
            false
        } catch (e: Throwable) {
            LogUtil.error("Step", "step Throwable, stepName = $stepName", e)
            false
        }

        // This runs after a failure too, because the catches turn the failure into a value.
        TimeTraceUtil.getTrace("Step").traceEnd(stepName)

        // elapsedRealtime is read here, after the step has finished.
        LogUtil.info("Step", "Step is done , name : $stepName , threadName : ${Thread.currentThread()}" +
                " [start-elapsedRealtime]  : ${SystemClock.elapsedRealtime()}"
        )

        return result
    }

    abstract fun doStep(): Boolean
}
