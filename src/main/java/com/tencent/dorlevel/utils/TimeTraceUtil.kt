/*
 * Times named steps by saving elapsed-realtime and thread CPU start values in traceStart, then
 * computing both costs in traceEnd. getTrace keeps one instance per tag in a shared map and
 * creates it on first request. Each instance keys its points by step name in insertion order.
 * traceStart must run before traceEnd for a step, or traceEnd returns null, and starting a step
 * again replaces its earlier point.
 */
package com.tencent.dorlevel.utils

import android.os.Debug
import android.os.SystemClock
import android.text.TextUtils
import com.tencent.caster.lib.StringOptimizer

@Suppress("unused")
class TimeTraceUtil private constructor(private val traceTag: String) {

    companion object {

        val TAG = "TimeTraceUtil"

        var traceMap = HashMap<String, TimeTraceUtil>()

        /**
         * Returns the cached instance for tag, creating and caching it on a miss, so callers using
         * the same tag share step data.
         */
        fun getTrace(tag: String): TimeTraceUtil {
            var timeTraceUtil = traceMap[tag]
            if (timeTraceUtil == null) {
                timeTraceUtil = TimeTraceUtil(tag)
                traceMap[tag] = timeTraceUtil
            }
            return timeTraceUtil
        }

    }

    class TimePoint {

        var name: String? = null

        // tid，线程id
        var tid: Long = 0

        // 系统时间，调用 SystemClock.elapsedRealtime 方法获得，以开机时间为起点，不包括休眠时间，单位毫秒。
        var sysStartTime: Long = 0
        var sysEndTime: Long = 0
        var sysCost: Long = 0

        // CPU时间，调用 Debug.threadCpuTimeNanos 方法获得，起止时间单位纳秒，cpuCost 单位毫秒。
        var cpuStartTime: Long = 0
        var cpuEndTime: Long = 0
        /**
         * Stays -1 when the step ends on another thread, marking CPU cost as not measured.
         */
        var cpuCost: Long = -1

        override fun toString(): String {
            val sb = StringOptimizer.obtainStringBuilder()
            sb.append("timePoint: ").append(name).append(", sysCost: ").append(sysCost).append(" ms")
                    .append(", cpuCost: ").append(cpuCost).append(" ms")
            StringOptimizer.recycleStringBuilder(sb)
            return sb.toString()
        }

    }

    private val timePointMap = LinkedHashMap<String, TimePoint>()

    fun traceStart(step: String, time: Long = 0) {
        if (!TextUtils.isEmpty(step)) {
            val timePoint = TimePoint()
            timePoint.name = step
            timePoint.tid = Thread.currentThread().id
            // A positive time is used as the start value, while zero or negative takes the current
            // clock.
            timePoint.sysStartTime = if (time <= 0L) SystemClock.elapsedRealtime() else time
            // Until traceEnd runs, end equals start, so an unfinished point spans zero time.
            timePoint.sysEndTime = timePoint.sysStartTime
            timePoint.cpuStartTime = Debug.threadCpuTimeNanos()
            timePointMap[step] = timePoint
        }
    }

    fun traceEnd(step: String): TimePoint? {
        return traceEnd(step, step)
    }

    private fun traceEnd(start: String, end: String): TimePoint? {
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            val old = timePointMap[start]
            if (old != null) {
                // Equal names update the started point in place, while different names build a new
                // point under end and leave the start point stored.
                val timePoint = if (TextUtils.equals(start, end)) old else TimePoint()
                timePoint.name = end
                timePoint.sysStartTime = old.sysStartTime
                timePoint.sysEndTime = SystemClock.elapsedRealtime()
                timePoint.sysCost = timePoint.sysEndTime - timePoint.sysStartTime
                timePoint.tid = old.tid
                timePoint.cpuStartTime = old.cpuStartTime
                timePoint.cpuEndTime = Debug.threadCpuTimeNanos()
                // CPU 时间只对同一线程有意义
                if (timePoint.tid == Thread.currentThread().id) {
                    // Converts nanoseconds to whole milliseconds, truncating, so 2,500,000 ns
                    // gives 2.
                    timePoint.cpuCost = (timePoint.cpuEndTime - timePoint.cpuStartTime) / 1000000
                }
                timePointMap[end] = timePoint
                return timePoint
            }
        }
        return null
    }

}
