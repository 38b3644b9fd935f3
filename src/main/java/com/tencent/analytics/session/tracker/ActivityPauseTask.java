/*
 * Defers one activity pause onto the tracker's executor; the class name and timestamp captured in
 * the lifecycle callback reach handleActivityPause unchanged.
 */
package com.tencent.analytics.session.tracker;

class ActivityPauseTask implements Runnable {
    final SessionTracker tracker;
    final String activityName;
    final long time;

    ActivityPauseTask(SessionTracker tracker, String activityName, long time) {
        this.tracker = tracker;
        this.activityName = activityName;
        this.time = time;
    }

    @Override
    public void run() {
        tracker.handleActivityPause(activityName, time);
    }
}
