/*
 * Defers an app-level resume, with its captured timestamp, to handleAppResume on the tracker's
 * executor.
 */
package com.tencent.analytics.session.tracker;

class AppResumeTask implements Runnable {
    final SessionTracker tracker;
    final long time;

    AppResumeTask(SessionTracker tracker, long time) {
        this.tracker = tracker;
        this.time = time;
    }

    @Override
    public void run() {
        tracker.handleAppResume(time);
    }
}
