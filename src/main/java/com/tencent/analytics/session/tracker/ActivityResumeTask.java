/*
 * Defers one activity resume onto the tracker's executor; the class name and timestamp captured in
 * the lifecycle callback reach handleActivityResume unchanged.
 */
package com.tencent.analytics.session.tracker;

class ActivityResumeTask implements Runnable {
    final SessionTracker tracker;
    final String activityName;
    final long time;

    ActivityResumeTask(SessionTracker tracker, String activityName, long time) {
        this.tracker = tracker;
        this.activityName = activityName;
        this.time = time;
    }

    @Override
    public void run() {
        tracker.handleActivityResume(activityName, time);
    }
}
