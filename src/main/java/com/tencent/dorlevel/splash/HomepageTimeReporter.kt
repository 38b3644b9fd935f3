/*
 * Measures launch timing to the homepage and reports it once. Event calls store
 * SystemClock.elapsedRealtime() stamps in companion state. doReport() fires only after first data
 * load start, first data use and splash end are all set, in any order. The durations are then
 * logged and sent through ReportManager2, and the state is cleared. applicationStartTime and
 * isHaveSplashConfig are assigned from outside, and applicationStartTime must use the same clock
 * for the differences to mean anything.
 */
package com.tencent.dorlevel.splash

import android.os.SystemClock
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.LogUtil

class HomepageTimeReporter {
    companion object {

    var applicationStartTime = 0L
    private var firstDataLoadStartTime = 0L
    private var cacheDataLoadStartTime = 0L
    private var splashEndTime = 0L //开屏结束时间
    private var firstDataTryUseTime = 0L
    var isHaveSplashConfig = false
    private var isReported = false //是否已上报过

    fun onCacheDataLoadStart() {
        // This stamp does not gate reporting. If it is still 0, cacheStartToSplashEnd comes out as
        // the raw splash end time.
        cacheDataLoadStartTime = SystemClock.elapsedRealtime()
    }

    fun onFirstDataLoadStart() {
        firstDataLoadStartTime = SystemClock.elapsedRealtime()
        doReport()
    }

    fun onFirstDataTryUse() {
        firstDataTryUseTime = SystemClock.elapsedRealtime()
        doReport()
    }

    fun onSplashEnd() {
        splashEndTime = SystemClock.elapsedRealtime()
        doReport()
    }

    private fun doReport() {
        // Example: app start 200, cache start 900, load start 1000, try use 1800, splash end 2500.
        // These give 2300, 1600, 1500 and 800.
        if (firstDataTryUseTime != 0L && splashEndTime != 0L && firstDataLoadStartTime != 0L) {
            val applicationStartToSplashEnd = splashEndTime - applicationStartTime
            val cacheStartToSplashEnd = splashEndTime - cacheDataLoadStartTime
            val dataStartLoadToSplashEnd = splashEndTime - firstDataLoadStartTime
            val dataStartLoadToTryUseData = firstDataTryUseTime - firstDataLoadStartTime
            val builder = StringOptimizer.obtainStringBuilder().append("applicationStartToSplashEnd is ").append(applicationStartToSplashEnd).append(' ')
                    .append("cacheStartToSplashEnd is ").append(cacheStartToSplashEnd).append(' ')
                    .append("dataStartLoadToSplashEnd is ").append(dataStartLoadToSplashEnd).append(' ')
                    .append("dataStartLoadToTryUseData is ").append(dataStartLoadToTryUseData).append(' ')
                    .append("isHaveSplashConfig is ").append(isHaveSplashConfig).append(' ')
                    .append("isReported is ").append(isReported)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.instance.debug("HomepageTimeReporter", builder.toString())
            ReportManager2.report("launch", "timeCost",
                    applicationStartToSplashEnd.toString(), cacheStartToSplashEnd.toString(), dataStartLoadToSplashEnd.toString(),
                    dataStartLoadToTryUseData.toString(), isHaveSplashConfig.toString(), isReported.toString())
            // Clearing the stamps means a later report needs all three events again.
            reset()
        }
    }

    private fun reset() {
        // Every report after the first carries isReported as true.
        isReported = true
        cacheDataLoadStartTime = 0L
        firstDataLoadStartTime = 0L
        splashEndTime = 0L
        firstDataTryUseTime = 0L
        // isHaveSplashConfig must be set again before the next report, or that report sends false.
        isHaveSplashConfig = false
    }

}
}
