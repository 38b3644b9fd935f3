/*
 * Adapts the ILog interface onto the Xlog native appender. The constructor loads the native
 * libraries and fixes a cache directory and the process name. initialize opens the appender with
 * those values, plus a log directory taken from LogConfig or built under external storage. The log
 * overloads route integer levels 0 to 5 to the matching Log calls, and messages with a throwable
 * get its printed stack trace appended. getLogFile scans the log directory for the requested day
 * and asks Log for the period logs of each file-name prefix found there.
 */
package com.tencent.raftlog.xlog

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.Process
import android.text.TextUtils
import com.tencent.caster.lib.StringOptimizer
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import com.tencent.raftlog.base.RaftLogEngine
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

class XLogImpl(context: Context) : ILog {
    companion object

    /**
     * Replaced by initialize; getXLogPath reads it, so the log directory always follows the most
     * recently applied config.
     */
    private var logConfig = LogConfig()
    private var cachePath: String = ""
    private var processName: String = ""

    init {
        // Both native libraries are loaded on construction, before initialize calls appenderOpen.
        System.loadLibrary("stlport_shared")
        System.loadLibrary("marsxlog")

        // Builds filesDir plus separator plus "xlog", for example ".../files/xlog", which is
        // passed to appenderOpen as the cache directory.
        val builder = StringOptimizer.obtainStringBuilder()
            .append(context.filesDir.absolutePath)
            .append(File.separator)
            .append("xlog")
        StringOptimizer.recycleStringBuilder(builder)
        cachePath = builder.toString()

        // processName stays empty when ActivityManager is unavailable or no running process has
        // this pid, and then falls back to "raftlog_".
        getCurProcessName(context)?.run { processName = this }

        if (TextUtils.isEmpty(processName))
            processName = "raftlog_"
    }

    override fun initialize(logConfig: LogConfig) {
        this.logConfig = logConfig
        var path = getXLogPath()
        // The appender level comes from the user level stored for logConfig.userName, and writes
        // go through asynchronous mode.
        Xlog.appenderOpen(
            logLevel2XLogLevel(LogWrapper.getUserLogLevel(logConfig.userName)),
            Xlog.AppednerModeAsync,
            cachePath,
            path,
            processName,
            "8c80dfc7b404983f56c61509124f97808f82cbd6993cd955a05dffed10abeee566657f199a043c85c892ac8c4c12d986dd1911ca184c576a8e0de3bcbd6e2d06"
        )
        Xlog.setConsoleLogOpen(logConfig.isConsoleLogOpen)
        Xlog.setAsyncFlushOpportunity(
            logConfig.asyncFlushOpportunity,
            logConfig.asyncFlushTime
        )
        // Converts days to seconds; for example, 7 days becomes 7 * 86400 = 604800.
        Xlog.setMaxLogAliveTime(logConfig.maxLogAliveDays * 24 * 60 * 60L)
        //使用XLog实现log
        Log.setLogImp(Xlog())
    }

    private fun getXLogPath(): String {
        // A null or empty logPath selects the default directory under external storage, ending in
        // the package name of the engine runtime's context.
        return if (TextUtils.isEmpty(logConfig.logPath)) {
            val sdcard = Environment.getExternalStorageDirectory()
            val absolutePath = sdcard.absolutePath
            val packageName = RaftLogEngine.getInstance().getRuntime().getContext().packageName
            val builder = StringOptimizer.obtainStringBuilder()
                .append(absolutePath)
                .append(File.separator)
                .append("Tencent")
                .append(File.separator)
                .append("raftlog")
                .append(File.separator)
                .append("log")
                .append(File.separator)
                .append("/xlog")
                .append(File.separator)
                .append(packageName)
            StringOptimizer.recycleStringBuilder(builder)
            builder.toString()
        } else {
            logConfig.logPath
        }
    }

    /**
     * Levels outside 0..5 map to LEVEL_NONE.
     */
    override fun setLogLevel(level: Int) {
        Log.setLevel(logLevel2XLogLevel(level), true)
    }

    override fun log(tag: String, level: Int, message: String?) {
        xLog(tag, level, message)
    }

    override fun log(tag: String, level: Int, message: String?, throwable: Throwable?) {
        xLog(tag, level, message, throwable)
    }

    override fun flushLog() {
        Log.appenderFlush(true)
    }

    override fun getLogFile(
        day: String,
        beginHour: Int,
        endHour: Int
    ): List<String> {
        // Returns an empty list when the log directory is missing or holds no file for the day.
        val logPrefixList = getLogPrefixList(day)
        val files = ArrayList<String>()
        for (prefix in logPrefixList) {
            val file = Log.getPeriodLogs(prefix, day, beginHour, endHour, "")
            // Prefixes for which Log finds no period log return an empty string and are skipped.
            if (!TextUtils.isEmpty(file)) {
                files.add(file)
            }
        }
        return files
    }

    override fun isDeleteLogFileAfterZipped(): Boolean {
        return true
    }

    private fun getLogPrefixList(day: String): List<String> {
        val xLogPath = getXLogPath()
        val logDir = File(xLogPath)
        val logPrefixList = ArrayList<String>()
        if (logDir.exists() && logDir.isDirectory) {
            val list = logDir.list()
            if (list != null && list.isNotEmpty()) {
                val blocks = ArrayList<String>()
                for (name in list) {
                    // Matches the day as a plain substring anywhere in the file name.
                    if (name.contains(day)) {
                        blocks.add(name)
                    }
                }

                val fileSplit = ArrayList<List<String>>()
                for (block in blocks) {
                    fileSplit.add(block.split("_"))
                }

                for (str in fileSplit) {
                    // Keeps only names with exactly one underscore. For day D, "app_D.xlog" splits
                    // into ["app", "D.xlog"] and yields "app", while "my_app_D.xlog" splits into
                    // three parts and is dropped.
                    if (str.size == 2) {
                        logPrefixList.add(str[0])
                    }
                }
            }
        }
        return logPrefixList
    }

    private fun getCurProcessName(context: Context): String? {
        val pid = Process.myPid()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // Finds this process by matching its pid in the running app list, or returns null when the
        // list is unavailable.
        return am?.runningAppProcesses?.find { it.pid == pid }?.processName
    }

    private fun logLevel2XLogLevel(logLevel: Int): Int {
        return when (logLevel) {
            0 -> Log.LEVEL_VERBOSE
            1 -> Log.LEVEL_DEBUG
            2 -> Log.LEVEL_INFO
            3 -> Log.LEVEL_WARNING
            4 -> Log.LEVEL_ERROR
            5 -> Log.LEVEL_FATAL
            else -> Log.LEVEL_NONE
        }
    }

    private fun xLog(tag: String, logLevel: Int, logMsg: String?) {
        val msg = logMsg ?: ""
        // Any level outside 0..5 writes nothing.
        when (logLevel) {
            0 -> Log.v(tag, msg)
            1 -> Log.d(tag, msg)
            2 -> Log.i(tag, msg)
            3 -> Log.w(tag, msg)
            4 -> Log.e(tag, msg)
            5 -> Log.f(tag, msg)
        }
    }

    private fun xLog(tag: String, logLevel: Int, logMsg: String?, t: Throwable?) {
        // With a null throwable, only the message is logged; a null message becomes an empty
        // string.
        val msg = logMsg ?: ""
        var throwMsg = ""
        if (t != null) {
            val throwBuilder = StringOptimizer.obtainStringBuilder()
                .append("----")
                .append(getThrowableStack(t))
            StringOptimizer.recycleStringBuilder(throwBuilder)
            throwMsg = throwBuilder.toString()
        }

        val builder = StringOptimizer.obtainStringBuilder()
            .append(msg)
            .append(throwMsg)
        StringOptimizer.recycleStringBuilder(builder)
        val buffer = builder.toString()

        xLog(tag, logLevel, buffer)
    }

    private fun getThrowableStack(t: Throwable): String {
        // use closes both writers; the flushes run before toString so that the full trace is
        // captured.
        return StringWriter().use { sw ->
            PrintWriter(sw).use { pw ->
                t.printStackTrace(pw)
                pw.flush()
                sw.flush()
                sw.toString()
            }
        }
    }
}
