/*
 * Tracks whether each process is in the foreground or background, so that configured processes are
 * killed after staying in the background. Any process calls reportProcessAction, which logs and
 * sends an explicit broadcast carrying its name, pid, action code and whether it has a kill delay
 * configured. onReceive in the receiving process then posts, cancels or retries an AutoKillJob on
 * the UI handler, or changes a resident counter. A background report schedules the kill and a
 * foreground report cancels it. While a counter is above zero, the job retries instead of killing.
 * The job table and counters are static, so they hold state only inside the receiving process.
 */
package com.tencent.dorlevel.process

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Process
import android.util.SparseArray
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.splash.SplashEngine
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ProcessUtil
import java.util.concurrent.atomic.AtomicInteger

@Suppress("ReplaceGetOrSet")
class ProcessManager : BroadcastReceiver() {
    companion object {
        /**
         * These codes travel as the "actionType" extra, and sender and receiver must agree on
         * them. Any other value is logged and otherwise ignored on both sides.
         */
        const val ACTION_FOREGROUND = 1
        const val ACTION_BACKGROUND = 2
        const val ACTION_ADD_RESIDENT_COUNT = 3
        const val ACTION_SUB_RESIDENT_COUNT = 4
        private const val ACTION_NAME = "action_report_process_state"
        private const val TAG = "BoodoProcessManager"
        // Delay in ms before a configured process running in background gets killed, by process name.
        private val AUTO_KILL_CONFIG: HashMap<String, Long> = hashMapOf("com.tencent.dorlevel:picker" to 10 * 60 * 60L)
        // While a process' counter is above zero it is not killed.
        private val RESIDENT_COUNTER: HashMap<String, AtomicInteger> =
            hashMapOf("com.tencent.dorlevel:picker" to AtomicInteger(0))
        /**
         * Holds at most one job per pid, because resetAutoKillJob removes the old job before
         * adding a new one. An entry stays after its job has run.
         */
        private val autoKillJobs = SparseArray<AutoKillJob>()
        /**
         * Entries are kept but set to zero, so the next AutoKillJob run for any of these processes
         * kills it instead of retrying.
         */
        fun clearResidentCount() {
            LogUtil.debug(TAG, "clearResidentCount: ")
            for (entry in RESIDENT_COUNTER.entries) {
                entry.value.set(0)
            }
        }
        /** Drops every pending kill job, so no background process is killed by them. */
        fun removeAllAutoKill() {
            for (i in 0 until autoKillJobs.size()) {
                ThreadManager2.uiHandler.removeCallbacks(autoKillJobs.valueAt(i))
            }
            autoKillJobs.clear()
        }
        /**
         * Runs in the reporting process. It sends nothing when the application object is not yet
         * available or the action code is unknown. Unconfigured processes still broadcast, with
         * has_configured false, so the receiver skips job handling for them but still applies
         * counter and splash logic.
         */
        fun reportProcessAction(actionType: Int) {
            val context: Context = BaseApplicationLike.gApplicationLike.application?:return
            val processName = ProcessUtil.myProcessName(context)
            val pid = Process.myPid()
            // The flag comes from the sender's own copy of AUTO_KILL_CONFIG and is trusted by the
            // receiver instead of being looked up again there.
            val hasConfigured = AUTO_KILL_CONFIG[processName] != null
            if (!hasConfigured) {
                val builder = StringOptimizer.obtainStringBuilder().append("process[").append(pid).append("]: ").append(processName).append(" is not configured with auto kill configuration.")
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.warn(TAG, builder.toString())
            }
            when (actionType) {
                ACTION_FOREGROUND -> {
                    val builder = StringOptimizer.obtainStringBuilder().append("process[").append(pid).append("]: ").append(processName).append(" is running in foreground.")
                    StringOptimizer.recycleStringBuilder(builder)
                    LogUtil.debug(TAG, builder.toString())
                }
                ACTION_BACKGROUND -> {
                    val builder = StringOptimizer.obtainStringBuilder().append("process[").append(pid).append("]: ").append(processName).append(" is running in background.")
                    StringOptimizer.recycleStringBuilder(builder)
                    LogUtil.debug(TAG, builder.toString())
                }
                ACTION_ADD_RESIDENT_COUNT -> {
                    val builder = StringOptimizer.obtainStringBuilder().append("process[").append(pid).append("]: ").append(processName).append(": add resident")
                    StringOptimizer.recycleStringBuilder(builder)
                    LogUtil.debug(TAG, builder.toString())
                }
                ACTION_SUB_RESIDENT_COUNT -> {
                    val builder = StringOptimizer.obtainStringBuilder().append("process[").append(pid).append("]: ").append(processName).append(": sub resident")
                    StringOptimizer.recycleStringBuilder(builder)
                    LogUtil.debug(TAG, builder.toString())
                }
                else -> {
                    val builder = StringOptimizer.obtainStringBuilder().append("process[").append(pid).append("]: ").append(processName).append(" sends an unknown process action type(").append(actionType).append(").")
                    StringOptimizer.recycleStringBuilder(builder)
                    LogUtil.warn(TAG, builder.toString())
                    return
                }
            }
            val intent = Intent(ACTION_NAME)
            // The explicit component delivers the report to this receiver class in the
            // com.tencent.dorlevel package.
            intent.component = ComponentName("com.tencent.dorlevel", "com.tencent.dorlevel.process.ProcessManager")
            intent.putExtra("processName", processName)
            intent.putExtra("pid", pid)
            intent.putExtra("actionType", actionType)
            intent.putExtra("has_configured", hasConfigured)
            context.sendBroadcast(intent)
        }
    }
    /**
     * Reports without a process name, or whose pid extra is missing (it defaults to -1), are
     * dropped before any state changes.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        val processName = intent.getStringExtra("processName")?:return
        val hasConfigured = intent.getBooleanExtra("has_configured", false)
        val pid = intent.getIntExtra("pid", -1)
        if (pid < 0) return
        // A missing actionType defaults to -1 and falls to the else branch, which only logs.
        when (val actionType = intent.getIntExtra("actionType", -1)) {
            ACTION_FOREGROUND -> {
                if (hasConfigured) {
                    removeAutoKillJob(pid)
                    val builder = StringOptimizer.obtainStringBuilder().append("received. process[").append(pid).append("]: ").append(processName).append(" is running in foreground. remove auto kill job")
                    StringOptimizer.recycleStringBuilder(builder)
                    LogUtil.debug(TAG, builder.toString())
                }
                // The splash config is reset only when the main process receives a foreground
                // report from some other process. A main process reporting itself does not trigger
                // it.
                if (processName != ProcessUtil.myProcessName(context) && ProcessUtil.isMainProcess(context)) {
                    SplashEngine.resetConfig()
                }
            }
            ACTION_BACKGROUND -> {
                if (hasConfigured) {
                    resetAutoKillJob(pid, processName)
                    val builder = StringOptimizer.obtainStringBuilder().append("received. process[").append(pid).append("]: ").append(processName).append(" is running in background. reset auto kill job")
                    StringOptimizer.recycleStringBuilder(builder)
                    LogUtil.debug(TAG, builder.toString())
                }
            }
            ACTION_ADD_RESIDENT_COUNT -> {
                // The counter is looked up by process name. A name without an entry yields null,
                // which is logged as "null" and changes nothing.
                val counter = RESIDENT_COUNTER[processName]?.incrementAndGet()
                val builder = StringOptimizer.obtainStringBuilder().append("received. process[").append(pid).append("]: ").append(processName).append(": add resident to ").append(counter)
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.debug(TAG, builder.toString())
            }
            ACTION_SUB_RESIDENT_COUNT -> {
                // Decrements only while the value is above zero, so surplus subs cannot go
                // negative. For example, 1 becomes 0, and a further sub leaves it at 0.
                val counter = RESIDENT_COUNTER[processName]?.let { if (it.get() > 0) it.decrementAndGet() else it.get() }
                val builder = StringOptimizer.obtainStringBuilder().append("received. process[").append(pid).append("]: ").append(processName).append(": sub resident to ").append(counter)
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.debug(TAG, builder.toString())
            }
            else -> {
                val builder = StringOptimizer.obtainStringBuilder().append("received. process[").append(pid).append("]: ").append(processName).append(" sent an unknown process action type(").append(actionType).append(").")
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.warn(TAG, builder.toString())
            }
        }
    }
    /**
     * Cancels the posted runnable and forgets it. When no job is stored for the pid, this does
     * nothing.
     */
    private fun removeAutoKillJob(pid: Int) {
        val job = autoKillJobs.get(pid)
        if (job != null) {
            autoKillJobs.remove(pid)
            ThreadManager2.uiHandler.removeCallbacks(job)
        }
    }
    /**
     * Removing first means repeated background reports restart the delay instead of stacking jobs.
     * A negative configured delay is clamped to 0. For example, the picker entry 10 * 60 * 60L
     * gives postDelayed a delay of 36000.
     */
    private fun resetAutoKillJob(pid: Int, processName: String) {
        removeAutoKillJob(pid)
        AUTO_KILL_CONFIG[processName]?.let {
            val job = AutoKillJob(pid, processName)
            autoKillJobs.put(pid, job)
            ThreadManager2.uiHandler.postDelayed(job, if (it > 0) it else 0)
        }
    }

    // Kills the process when no resident holds it, otherwise tries again after the configured delay.
    private class AutoKillJob(private val pid: Int, private val processName: String) : Runnable {
        /**
         * Runs on the UI handler once the delay expires, unless a foreground report for the same
         * pid cancelled it first.
         */
        override fun run() {
            // A name without a counter counts as zero and is killed. Only a counter above zero
            // spares the process. The pid comes from the report, not from the running process.
            if (RESIDENT_COUNTER[processName]?.get() ?: 0 == 0) {
                val builder = StringOptimizer.obtainStringBuilder().append("[Notice] process[").append(pid).append("]:").append(processName).append(" will be killed.")
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.debug(TAG, builder.toString())
                Process.killProcess(pid)
            } else {
                AUTO_KILL_CONFIG[processName]?.let {
                    val delay = if (it > 0) it else 0
                    val builder = StringOptimizer.obtainStringBuilder().append("[Notice] process[").append(pid).append("]:").append(processName).append(" residentCount > 0, retry delay")
                    StringOptimizer.recycleStringBuilder(builder)
                    LogUtil.debug(TAG, builder.toString())
                    // Re-posts this same instance, which is still the table entry for the pid, so
                    // a later foreground report can cancel the retry. If the name has no delay
                    // entry, nothing is posted and the job ends.
                    ThreadManager2.uiHandler.postDelayed(this, delay)
                }
            }
        }
    }
}
