/*
 * Worker thread created by NamedThreadFactory2 that lowers its own priority before running the
 * wrapped Runnable.
 */
package com.tencent.mtt.log.internal.result;

import android.os.Process;

class NamedThread extends Thread {
    final NamedThreadFactory2 factory;

    NamedThread(NamedThreadFactory2 namedThreadFactory2, Runnable runnable, String str) {
        super(runnable, str);
        this.factory = namedThreadFactory2;
    }

    @Override
    public void run() {
        // Lowest priority: background logging work
        Process.setThreadPriority(19);
        // Priority is set inside run, so it applies to the new thread itself and not to the one
        // that created it.
        super.run();
    }
}
