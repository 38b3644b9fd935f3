package com.tencent.dorlevel.startup.step

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The version-update step's flags for the crash-report SDK's ANR monitor, which
 * ActivityLifecycleCallback starts when the app comes to the front and stops when it goes to the
 * back: [enabled] says whether the monitor is wanted at all, [anrRunning] whether it runs now.
 */
class VersionUpdateStep {
    companion object {
        @JvmField
        val enabled = AtomicBoolean(false)

        @JvmField
        val anrRunning = AtomicBoolean(false)
    }
}
