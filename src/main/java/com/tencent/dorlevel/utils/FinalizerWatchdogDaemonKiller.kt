package com.tencent.dorlevel.utils

/**
 * Stops the runtime's FinalizerWatchdogDaemon, which ends the process when one finalize() runs too long. The first
 * listener added starts the stop; each listener is told its result: 0 stopped, 1 the daemon was not running, -1 this
 * runtime has no such daemon or refused.
 */
object FinalizerWatchdogDaemonKiller {

    interface KillResultListener {
        fun onKillResult(resultCode: Int)
    }

    @Volatile
    private var resultCode: Int? = null

    fun addKillResultListener(listener: KillResultListener) {
        val code = resultCode ?: synchronized(this) { resultCode ?: kill().also { resultCode = it } }
        listener.onKillResult(code)
    }

    private fun kill(): Int = try {
        val daemon = Class.forName("java.lang.Daemons\$FinalizerWatchdogDaemon")
        val instance = daemon.getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null)
        val thread = daemon.superclass.getDeclaredField("thread").apply { isAccessible = true }.get(instance)
        if (thread == null) {
            1
        } else {
            daemon.superclass.getDeclaredMethod("stop").apply { isAccessible = true }.invoke(instance)
            0
        }
    } catch (e: Throwable) {
        LogUtil.error("FinalizerWatchdogDaemonKiller", "stop FinalizerWatchdogDaemon failed", e)
        -1
    }
}
