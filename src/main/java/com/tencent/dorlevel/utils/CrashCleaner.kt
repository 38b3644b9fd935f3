/*
 * Counts app crashes in two lists kept in a file in the app's data folder, and at startup deletes
 * the app's data folders once either list holds five entries. init must run first, since it stores
 * the launch time and runs that check, and recordCrash ignores any crash before it. The lists load
 * from the file on first use and the file is rewritten after each recorded crash.
 */
package com.tencent.dorlevel.utils

import com.tencent.mobileqq.app.JobReporter
import com.tencent.dorlevel.AppConfig
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.utils.extensions.toLongOrDefault
import java.io.File

object CrashCleaner {

    private const val TAG = "CrashCleaner"

    /**
     * The file is read only on first access, which init's frequency check triggers.
     */
    private val crashRecordsDelegate = lazy {
        loadRecords()
    }
    private val crashRecords: Records by crashRecordsDelegate

    /**
     * Stays negative until init runs, so it marks whether init has happened and is also the start
     * of the launch window.
     */
    private var launchTime = -1L

    /**
     * Becomes true only when startup found frequent crashes and deleted the data.
     */
    var didClearJob = false

    /** The app's data folder (/data/data/com.tencent.dorlevel/ on a device). */
    private val dataDir: String
        get() = BaseApplicationLike.getBaseApplication().application.applicationInfo.dataDir

    @Synchronized
    fun init(launchTime: Long) {
        // Only the first call takes effect, so later calls neither move the launch time nor repeat
        // the check.
        if (this.launchTime < 0) {
            this.launchTime = launchTime
            checkAndClearData()
        }
    }

    fun recordCrash() {
        if (launchTime < 0) {
            return
        }
        val time = System.currentTimeMillis()
        LogUtil.warn(TAG, "crash happened. now=$time launchTime=$launchTime")
        JobReporter.getThreadInfo(true)
        val launchCrashRecord = crashRecords.records[0]
        // List 0 counts crashes within ten seconds of launch: with launch at 1000, a crash at 9000
        // is counted but one at 12000 is not.
        if (time - launchTime <= 10_000L) {
            launchCrashRecord.add(time)
        }
        LogUtil.warn(TAG, "launch crash count = ${launchCrashRecord.size}")

        val normalRecords = crashRecords.records[1]
        val lastNormalCrash = normalRecords.lastOrNull()
        // Gaps are measured from the previous crash, so crashes at 0, 30, 70 and 100 s build one
        // streak of four, while a crash at 200 s clears it and starts over with one entry.
        if (lastNormalCrash != null && time - lastNormalCrash > 60_000) {
            normalRecords.clear()
        }
        normalRecords.add(time)
        LogUtil.warn(TAG, "normal crash count = ${normalRecords.size}")
        saveRecords()
    }

    private fun checkAndClearData() {
        if (crashRecords.hasCrashedFrequently()) {
            // Deletes both folders, then empties the in-memory lists so counting restarts from
            // zero.
            clearData()
            crashRecords.reset()
            didClearJob = true
        }
    }

    private fun clearData() {
        // data/data/com.tencent.dorlevel
        FileUtils.delete(File(dataDir))
        FileUtils.delete(File(AppConfig.appDataDir))
    }

    private fun loadRecords(): Records {
        val result = Records()
        File(dataDir, "crash.record").let {
            if (it.exists() && it.isFile && it.canRead()) {
                val content = it.readLines()
                // Any line count other than two leaves both lists empty, and blank or non-digit
                // entries are skipped.
                if (content.size == 2) {
                    content.forEachIndexed { index, s ->
                        val list = result.records[index]
                        s.split(";").forEach {
                            if (it.isNotBlank() && it.all { it.isDigit() }) {
                                list.add(it.toLongOrDefault())
                            }
                        }
                    }
                }
            }
        }
        return result
    }

    private fun saveRecords() {
        val file = File(dataDir, "crash.record")
        if (file.exists()) {
            // The old file is removed, then both lists are written as two semicolon-separated
            // lines.
            file.deleteRecursively()
        }
        file.writeText(crashRecords.toString())
    }

    class Records {

        val records = listOf(ArrayList<Long>(), ArrayList())

        fun hasCrashedFrequently(): Boolean {
            return records.any { it.size >= 5 }
        }

        fun reset() {
            records.forEach { it.clear() }
        }

        override fun toString(): String {
            return records[0].joinToString(";") + "\n" + records[1].joinToString(";")
        }
    }
}
