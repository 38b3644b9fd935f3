/*
 * Closes the current foreground stretch once the started-activity count reaches 0. It stores the
 * pause time for the tracker's expiry check, adds the seconds since the last resume to the
 * session's durations, and stamps pause and update times. It then records the session as a
 * SessionEvent through EventReporter; exceptions are logged and reported, not rethrown.
 */
package com.tencent.analytics.session.tracker;

import com.tencent.O00000oo.O000000o.report.ExceptionReportManager;
import com.tencent.crashreport.event.SessionEvent;
import com.tencent.O00000oo.O000000o.O00000oo.dispatch.EventReporter;
import com.tencent.device.util.DebugLog;
import com.tencent.caster.lib.StringOptimizer;

class AppPauseTask implements Runnable {
    final SessionTracker tracker;
    final long time;

    AppPauseTask(SessionTracker tracker, long time) {
        this.tracker = tracker;
        this.time = time;
    }

    @Override
    public void run() {
        try {
            // Saved first, so the next app resume measures its gap from this pause even if the
            // session work below throws.
            tracker.lastPauseTime = time;

            long ms = time - tracker.session.getResumeTime();
            // Truncates to whole seconds: resumed at 10,000 ms and paused at 12,900 ms gives 2,
            // added to pageDuration and stored alone as totalDuration.
            long seconds = ms / 1000;

            tracker.session.setPageDuration((int) (tracker.session.getPageDuration() + seconds));
            tracker.session.setTotalDuration((int) seconds);

            tracker.session.setPauseTime(time);
            tracker.session.setUpdateTime(time);

            tracker.session.setPageCount(2);
            tracker.session.setSessionState(3);

            SessionEvent event = new SessionEvent(tracker.context, tracker.session.getSessionId(), tracker.session);
            String content = event.toJson();
            EventReporter.getInstance(tracker.context).recordEventWithValue(event.getIndex(), content);
        } catch (Exception e) {
            DebugLog.logError("handleAppPaused", e);
            ExceptionReportManager reportManager = ExceptionReportManager.getInstance(tracker.context);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("handleAppPaused error : ").append(e.toString());
            StringOptimizer.recycleStringBuilder(builder);
            reportManager.reportError(e, 8001, builder.toString());
        }
    }
}
