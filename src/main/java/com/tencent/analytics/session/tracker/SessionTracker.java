/*
 * Tracks app sessions and page views for analytics: lifecycle callbacks become tasks on a
 * TaskExecutor, and session and page state is serialized into events sent through EventReporter.
 * registerLifecycleCallbacks installs the listener that posts app resume and pause when the
 * started-activity count crosses 0, plus per-activity resume and pause. An app resume whose gap
 * since the last pause exceeds StatConfig2.getCycle() starts a new session with random ids;
 * otherwise the current session is updated. Activity resume and pause drive onPageBegin and
 * onPageEnd, which pair by name to emit a page view with its duration.
 */
package com.tencent.analytics.session.tracker;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.tencent.core.StatConfig2;
import com.tencent.O00000oo.O000000o.report.ExceptionReportManager;
import com.tencent.crashreport.event.PageViewEvent;
import com.tencent.crashreport.event.SessionEvent;
import com.tencent.O00000oo.O000000o.O00000oo.dispatch.EventReporter;
import com.tencent.device.util.DebugLog;
import com.tencent.device.util.TaskExecutor;
import com.tencent.caster.lib.StringOptimizer;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SessionTracker {
    private static Random random = new Random();
    Context context;

    private AtomicInteger pageCount = new AtomicInteger(0);

    private volatile boolean callbacksRegistered = false;
    /**
     * Set on activity resume and cleared on pause by the listener; onPageBegin copies a referrer
     * only while it is true.
     */
    AtomicBoolean resumed = new AtomicBoolean(true);
    private AtomicBoolean started = new AtomicBoolean(false);
    private TaskExecutor executor = null;
    /**
     * Replaced on each activity resume; handleActivityPause creates one when a pause comes first.
     */
    private ResumeRecord lastResumed;  //activity onResume

    /**
     * Millisecond time of the last app pause, written by AppPauseTask; 0 means none yet.
     */
    long lastPauseTime = 0;
    /**
     * Null until startNewSession first runs; updateSession, getSessionStart and AppPauseTask read
     * it in place.
     */
    SessionInfo session;
    private PageInfo currentPage;
    AtomicInteger activityCount = new AtomicInteger(-1);

    // Lets the lifecycle listener reach the private postActivityResume.
    static void callPostActivityResume(SessionTracker tracker, String activityName, long time) {
        tracker.postActivityResume(activityName, time);
    }

    public SessionTracker(Context context, TaskExecutor executor) {
        this.context = context;
        this.executor = executor;
    }

    @SuppressLint("NewApi")
    public void registerLifecycleCallbacks() {
        // Activity lifecycle callbacks exist from API 14, so on older releases nothing is
        // registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            Application application = (Application) context.getApplicationContext();

            // Without an Application the listener cannot be installed, so the failure is logged
            // and reported, and callbacksRegistered stays false.
            if (null == application) {
                DebugLog.logErrorMessage("startWatchActivity failed, getApplication is null");
                ExceptionReportManager.getInstance(context).reportError(null, 1001, "startWatchActivity getApplication is null , can not watch activity");
                return;
            }

            application.registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));
            this.callbacksRegistered = true;

        }
    }


    /**
     * Each post wraps its arguments in a Runnable for the executor; timestamps are taken by the
     * caller in the callback, not when the task runs.
     */
    private void postActivityResume(String activityName, long time) {
        executor.runTask(new ActivityResumeTask(this, activityName, time));
    }

    final void postAppResume(long time) {
        executor.runTask(new AppResumeTask(this, time));
    }

    final void postActivityPause(String activityName, long time) {
        executor.runTask(new ActivityPauseTask(this, activityName, time));
    }

    final void postAppPause(long time) {
        executor.runTask(new AppPauseTask(this, time));
    }

    final void handleActivityResume(String activityName, long time) {
        try {
            ResumeRecord resumeRecord = new ResumeRecord(activityName);
            resumeRecord.setStartTime(time);
            lastResumed = resumeRecord;
            // Page events happen only while StatConfig2 reports statistics event reporting
            // enabled; the resume record is kept either way.
            if (StatConfig2.isStatisticsEventReportEnabled()) {
                onPageBegin(activityName, time, null);
            }
        } catch (Exception e) {
            DebugLog.logError("handleActivityResume", e);
            ExceptionReportManager reportManager = ExceptionReportManager.getInstance(context);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("handleActivityResume error : ").append(e.toString());
            StringOptimizer.recycleStringBuilder(builder);
            reportManager.reportError(e, 8001, builder.toString());
        }
    }

    final void handleAppResume(long time) {
        EventReporter.getInstance(context).snapshotTraffic();

        // Strictly greater than the cycle: with a cycle of 30,000, a last pause at 100,000 and a
        // resume at 140,000 gives 40,000 and a new session, while 130,000 updates the current one.
        // Before any pause lastPauseTime is 0, so the gap is the whole timestamp.
        if (isSessionExpired(time)) {
            startNewSession(false, time);
        } else {
            updateSession(time);
        }
    }

    private boolean isSessionExpired(long time) {
        return time - lastPauseTime > StatConfig2.getCycle();
    }

    final void handleActivityPause(String activityName, long time) {
        try {
            // A pause without a recorded resume gets a placeholder named after the pausing
            // activity, with a warning, so setEndTime has a target.
            if (lastResumed == null) {
                lastResumed = new ResumeRecord(activityName);
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("activity ").append(activityName).append(" no resumesd?");
                StringOptimizer.recycleStringBuilder(builder);
                DebugLog.logWarn(builder.toString());
            }
            lastResumed.setEndTime(time);

            if (StatConfig2.isStatisticsEventReportEnabled()) {
                onPageEnd(activityName, time, null);
            }
        } catch (Exception e) {
            DebugLog.logError("handleActivityPause", e);
            ExceptionReportManager reportManager = ExceptionReportManager.getInstance(context);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("handleActivityPause error : ").append(e.toString());
            StringOptimizer.recycleStringBuilder(builder);
            reportManager.reportError(e, 8001, builder.toString());
        }
    }

    public void onPageBegin(String name, long time, Map extension) {
        // Incremented before reading, so after startNewSession resets it the first page gets index
        // 1.
        pageCount.getAndIncrement();

        PageInfo page = new PageInfo(name);
        page.setStartTime(time);
        page.setPageIndex(pageCount.get());

        // previousPage is whichever page was current, even one that never ended.
        if (null != currentPage) {
            page.setPreviousPage(currentPage.getName());
        }
        if (lastResumed != null && resumed.get()) {
            page.setReferrer(lastResumed.getName());
        }

        currentPage = page;
    }

    public void onPageEnd(String name, long time, Map extension) {
        if (null == currentPage) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("no this page : ").append(name).append(" , maybe lost pageBegin?");
            StringOptimizer.recycleStringBuilder(builder);
            DebugLog.logWarn(builder.toString());
            return;
        }

        // A mismatched name drops the current page without an event, so further ends find no page
        // until the next onPageBegin.
        if (!currentPage.getName().equals(name)) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("page : ").append(name).append(" end, but last resume page is ").append(currentPage.getName());
            StringOptimizer.recycleStringBuilder(builder);
            DebugLog.logWarn(builder.toString());

            currentPage = null;
            return;
        }

        // Truncated whole seconds: started at 5,000 ms and ended at 8,700 ms gives 3. currentPage
        // is kept afterwards and becomes the next page's previousPage.
        long duration = (time - currentPage.getStartTime()) / 1000; //second
        PageViewEvent event = new PageViewEvent(context, currentPage, duration, extension);
        String outJson = event.toJson();
        EventReporter.getInstance(context).trackEventDuration(outJson, event.getIndex());
    }

    public long getSessionStart() {
        return session.getSessionId();
    }

    public void startNewSession(boolean physicalPage, long time) {
        if (!physicalPage) {
            // Resetting the counter and current page restarts indexes at 1 and stops an
            // old-session page from becoming the new one's previousPage.
            pageCount.set(0);
            currentPage = null;

            SessionInfo session = new SessionInfo();

            session.setSessionId(randomSessionId());
            session.setRootId(randomSessionId());
            // Only when an earlier pause exists: paused at 100,000 ms and started at 190,000 ms
            // sets both idle and end seconds to 90.
            if (this.lastPauseTime != 0) {
                session.setIdleSeconds((time - this.lastPauseTime) / 1000);
                session.setEndTime((time - this.lastPauseTime) / 1000);
            }

            session.setPageDuration(0);
            session.setTotalDuration(0);
            session.setStartTime(time);
            session.setResumeTime(time);
            session.setPageCount(1);
            session.setSessionState(1);


            this.session = session;

            SessionEvent event = new SessionEvent(context, session.getSessionId(), session);
            String objectJson = event.toJson();
            EventReporter.getInstance(context).trackEventDuration(objectJson, event.getIndex());
        }
    }

    /**
     * Keeps the session id, start time and pageDuration, draws a new root id, resets
     * totalDuration, and sets endTime to whole seconds since the session's last pause.
     */
    private void updateSession(long time) {
        try {
            session.setRootId(randomSessionId());
            session.setTotalDuration(0);
            session.setEndTime(TimeUnit.MILLISECONDS.toSeconds(time - session.getPauseTime()));
            session.setPageCount(1);
            session.setSessionState(1);
            session.setResumeTime(time);

            SessionEvent sessionEvent = new SessionEvent(context, session.getSessionId(), session);
            String outJson = sessionEvent.toJson();
            EventReporter.getInstance(context).trackEventDuration(outJson, sessionEvent.getIndex());

        } catch (Exception e) {
            DebugLog.logError("updateSession", e);
            ExceptionReportManager reportManager = ExceptionReportManager.getInstance(context);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("updateSession error : ").append(e.toString());
            StringOptimizer.recycleStringBuilder(builder);
            reportManager.reportError(e, 8001, builder.toString());
        }

    }

    /**
     * nextInt(Integer.MAX_VALUE) gives 0 to Integer.MAX_VALUE - 1, widened to long; values can
     * repeat between calls.
     */
    private static long randomSessionId() {
        return random.nextInt(Integer.MAX_VALUE);
    }

}
