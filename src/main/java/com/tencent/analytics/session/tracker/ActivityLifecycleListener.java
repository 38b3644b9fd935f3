/*
 * Turns Android activity lifecycle callbacks into work posted to a SessionTracker. A shared count
 * of started activities decides app-level transitions: a start that finds the count at 0 posts an
 * app resume, and a stop that leaves it at 0 posts an app pause. Each activity resume and pause
 * also toggles the tracker's resumed flag and posts a per-activity task carrying the class name
 * and current wall-clock time; failures there are logged and reported instead of propagating.
 */
package com.tencent.analytics.session.tracker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tencent.O00000oo.O000000o.report.ExceptionReportManager;
import com.tencent.device.util.DebugLog;
import com.tencent.caster.lib.StringOptimizer;

class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    final SessionTracker tracker;

    ActivityLifecycleListener(SessionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Decrement then clamp: 0 goes to -1 and back to 0, and an untouched -1 goes to -2 and
        // back to -1, so a stop never leaves the count below its initial -1.
        tracker.activityCount.getAndDecrement();
        if (tracker.activityCount.get() < 0){
            tracker.activityCount.getAndIncrement();
        }

        if (0 == tracker.activityCount.get()) {
            tracker.postAppPause(System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The count starts at -1, so the first start after registration posts no app resume;
        // compareAndSet lifts -1 to 0 and the increment then makes it 1.
        if (0 == tracker.activityCount.get()) {
            tracker.postAppResume(System.currentTimeMillis());
        }

        tracker.activityCount.compareAndSet(-1, 0);
        tracker.activityCount.getAndIncrement();


    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        try {
            // onPageBegin copies a referrer only while this flag is set.
            tracker.resumed.compareAndSet(false, true);
            if (null != activity) {
                String activityName = activity.getClass().getName();
                SessionTracker.callPostActivityResume(tracker, activityName, System.currentTimeMillis());
            }
        } catch (Throwable e) {
            DebugLog.logError("onActivityResumed", e);
            ExceptionReportManager reportManager = ExceptionReportManager.getInstance(tracker.context);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onActivityResumed error : ").append(e.toString());
            StringOptimizer.recycleStringBuilder(builder);
            reportManager.reportError(e, 8001, builder.toString());
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        try {
            tracker.resumed.compareAndSet(true, false);
            if (null != activity) {
                String activityName = activity.getClass().getName();
                tracker.postActivityPause(activityName, System.currentTimeMillis());
            }
        } catch (Throwable e) {
            DebugLog.logError("onActivityPaused", e);
            ExceptionReportManager reportManager = ExceptionReportManager.getInstance(tracker.context);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onActivityPaused error : ").append(e.toString());
            StringOptimizer.recycleStringBuilder(builder);
            reportManager.reportError(e, 8001, builder.toString());
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }
}
