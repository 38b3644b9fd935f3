/*
 * Samples Linux /proc counters to estimate CPU load, either of this process relative to all CPU
 * time or of the whole system. Both getters post their read to the sub-thread handler and return
 * at once with the value stored by an earlier posted run, so a caller must poll repeatedly and
 * always sees the previous interval. Each getter keeps its own baseline fields, rewritten at the
 * end of every run so the next run works on deltas; checkAccessible only tests whether /proc/stat
 * opens.
 */
package com.tencent.dorlevel.utils

import android.os.Process
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.extensions.toLongOrDefault
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader

/**
 * Each usage method keeps its own baseline and result from /proc/stat fields.
 */
object CPUMonitor {

    private const val TAG = "CPUMonitor"

    /**
     * Process ticks and total CPU ticks from the last getProcessCPUUsage run; both stay zero until
     * the first run, which only records a baseline.
     */
    private var mProcessTotalTime: Long = 0
    private var mTotalTime: Long = 0
    private var mCPUUsage: Float = 0f
    /**
     * Idle and busy (user, nice, system) ticks from the last getCPUUsage run, used as its
     * baseline.
     */
    private var mIdleTime: Long = 0
    private var mBusyTime: Long = 0
    private var mSystemCPUUsage: Float = 0f

    @Throws(IOException::class)
    fun checkAccessible(): Boolean {
        var reader: BufferedReader? = null
        var result: Boolean
        try {
            // Only opening is tested; an IOException such as file-not-found makes the result
            // false.
            reader = BufferedReader(InputStreamReader(FileInputStream("/proc/stat")), 1000)
            result = true
            LogUtil.d(TAG, "this devices can get cpu usage.")
        } catch (e: IOException) {
            LogUtil.w(TAG, "this device can't get cpu usage.", e)
            result = false
        } finally {
            if (reader != null) {
                reader.close()
            }
        }
        return result
    }

    fun getProcessCPUUsage() : Float {

        ThreadManager.getSubThreadHandler().post {

            var stat: String
            File("/proc/${Process.myPid()}/stat").bufferedReader().use {
                // An empty file ends the posted task without touching any baseline.
                stat = it.readLine() ?: return@post
            }

            val statList : List<String> = stat.split(" ")
            // Indices 13 to 16 are utime, stime, cutime and cstime, so the sum is this process's
            // CPU time in clock ticks, waited-for children included.
            val totalTime = statList[13].toLongOrDefault() + statList[14].toLongOrDefault() + statList[15].toLongOrDefault() + statList[16].toLongOrDefault()

            var statCPU: String
            File("/proc/stat").bufferedReader().use {
                statCPU = it.readLine() ?: return@post
            }

            // The aggregate line starts with "cpu" and two spaces, so splitting on one space
            // leaves an empty entry at index 1; indices 2 to 8 are user through softirq.
            val cpuInfo = statCPU.split(" ")
            val currentTotalCPUTime = cpuInfo[2].toLongOrDefault() +
                    cpuInfo[3].toLongOrDefault() +
                    cpuInfo[4].toLongOrDefault() +
                    cpuInfo[5].toLongOrDefault() +
                    cpuInfo[6].toLongOrDefault() +
                    cpuInfo[7].toLongOrDefault() +
                    cpuInfo[8].toLongOrDefault()

            // Skipped until both baselines exist; e.g. a process delta of 50 ticks over a total
            // delta of 1000 gives 0.05.
            if (mTotalTime != 0L && mProcessTotalTime != 0L) {
                mCPUUsage = ((totalTime - mProcessTotalTime) / (currentTotalCPUTime - mTotalTime).toFloat())
            }

            mProcessTotalTime = totalTime
            mTotalTime = currentTotalCPUTime
            LogUtil.d(TAG, "mProcessTotalTime = $mProcessTotalTime mTotalTime = $mTotalTime cpuUsage = $mCPUUsage")
        }

        return mCPUUsage
    }

    fun getCPUUsage(): Float {

        ThreadManager.getSubThreadHandler().post {
            try {
                BufferedReader(InputStreamReader(FileInputStream("/proc/stat")), 1000).use {
                    var cpuInfoLine : String?
                    if (it.readLine().also { cpuInfoLine = it } == null) return@post

                    val cpuInfo : List<String> = cpuInfoLine!!.split(" ")
                    // Busy counts only user, nice and system; iowait and later fields are in
                    // neither sum.
                    val totalTime = cpuInfo[2].toLongOrDefault() + cpuInfo[3].toLongOrDefault() + cpuInfo[4].toLongOrDefault()
                    val idleTime = cpuInfo[5].toLongOrDefault()
                    // E.g. busy 1000 to 1200 and idle 3000 to 3600 gives 200 / (200 + 600) = 0.25;
                    // a zero denominator keeps the old value, and the first run compares against
                    // zero, giving the ratio since boot.
                    if ((totalTime - mBusyTime + idleTime - mIdleTime) != 0L) {
                        // work time
                        mSystemCPUUsage = (1f * (totalTime - mBusyTime)/((totalTime - mBusyTime) + (idleTime - mIdleTime)))
                    }

                    LogUtil.d(TAG, "cpuUsage = $mSystemCPUUsage")
                    mBusyTime = totalTime
                    mIdleTime = idleTime
                }
            } catch (e: IOException) {
                LogUtil.w(TAG, "this device can't read /proc/stat.", e)
            }
        }

        return mSystemCPUUsage
    }
}
