/*
 * Watches every activity's view tree and hands each visible view to size detectors, recording the
 * class-name path to it. The singleton is configured through chainable setters; init must come
 * before addDetector and start, since it creates the detector registry. start registers lifecycle
 * callbacks, and each created activity that is not excluded gets a global-layout listener on its
 * decor view. On every layout pass that listener walks the tree recursively and passes views to
 * ViewSizeDetector.checkView. The listener is removed when the activity is destroyed.
 */
package com.tencent.dorlevel.bitmapmonitor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BitmapMonitor {

    /**
     * Volatile so the double-checked locking in getInstance never sees a partly built instance.
     */
    private static volatile BitmapMonitor instance;
    /**
     * Maps a decor view's hashCode to its listener, added in onActivityCreated and removed in
     * onActivityDestroyed so the right listener can be detached.
     */
    private SparseArray<DecorViewListener> trackedViews = new SparseArray<>();
    private ActivityWatcher lifecycleCallbacks = new ActivityWatcher();
    private Application application;
    private boolean enabled = true;
    /**
     * Created by init, so calling addDetector before init has no registry to add to.
     */
    private ViewSizeDetector detectorRegistry;
    @Nullable
    private EventReporter reporter;
    private boolean debug;
    private boolean logEnabled = true;
    /**
     * Holds simple class names, compared exactly, with duplicates kept out by addExcludedActivity.
     */
    private List<String> excludedActivities = new ArrayList<>();

    private BitmapMonitor() {

    }

    /**
     * Locks only on the first calls, when instance is still null; the second null check inside the
     * lock stops two threads from each creating one.
     */
    public static BitmapMonitor getInstance() {
        if (instance == null) {
            synchronized (BitmapMonitor.class) {
                if (instance == null) {
                    instance = new BitmapMonitor();
                }
            }
        }
        return instance;
    }

    /**
     * Each call builds a new registry holding only these three providers in this order, so
     * detectors added before a later init are dropped.
     */
    public BitmapMonitor init(Application application) {
        this.application = application;
        detectorRegistry = new ViewSizeDetector();
        addDetector(new DrawableSizeProvider.BitmapSizeProvider());
        addDetector(new DrawableSizeProvider.StateListSizeProvider());
        addDetector(new DrawableSizeProvider.RootDrawableSizeProvider());
        return this;
    }

    public BitmapMonitor setLogger(DebugLogListener debugLogListener) {
        // The listener goes to the DetectorLogger singleton, so it is shared by everything that
        // logs through it.
        DetectorLogger.getInstance().setListener(debugLogListener);
        return this;
    }

    public BitmapMonitor setDebug(Boolean debug) {
        this.debug = debug;
        return this;
    }

    boolean getDebug() {
        return debug;
    }

    public BitmapMonitor setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        return this;
    }

    boolean getLogEnabled() {
        return logEnabled;
    }

    boolean getEnabled() {
        return enabled;
    }

    Application getApplication() {
        return application;
    }

    public BitmapMonitor setReporter(EventReporter reporter) {
        this.reporter = reporter;
        return this;
    }

    @Nullable
    EventReporter getReporter() {
        return reporter;

    }

    /**
     * Duplicate names are ignored, using equals on the list.
     */
    public BitmapMonitor addExcludedActivity(String activityName) {
        if (!excludedActivities.contains(activityName)) {
            excludedActivities.add(activityName);
        }
        return this;
    }

    public BitmapMonitor addExcludedActivities(List<String> activityNames) {
        for (String activityName : activityNames) {
            addExcludedActivity(activityName);
        }
        return this;
    }

    private boolean isExcludedActivity(String activityName) {
        return excludedActivities.contains(activityName);
    }

    public void start() {
        if (getApplication() == null) {
            throw new RuntimeException("BitmapMonitor#init(Application application) must be called before start");
        }
        // Unregistering first keeps repeated start calls from registering the same callbacks
        // twice.
        stop();
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public void stop() {
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public BitmapMonitor addDetector(DrawableSizeProvider detector) {
        detectorRegistry.addProvider(detector);
        return this;
    }

    /**
     * Holds the decor view through a WeakReference, so the listener does not by itself keep a
     * destroyed activity's views alive.
     */
    private static class DecorViewListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private String activityName;
        private WeakReference<View> viewRef;
        private ViewSizeDetector detector;

        DecorViewListener(String activityName, View decorView, ViewSizeDetector detector) {
            this.activityName = activityName;
            this.viewRef = new WeakReference<>(decorView);
            this.detector = detector;
        }

        @Override
        public void onGlobalLayout() {
            // The time spent is measured on every pass but logged only in debug mode.
            long start = System.currentTimeMillis();
            if (viewRef != null && viewRef.get() != null && viewRef.get() instanceof ViewGroup) {
                // The path starts with the name ClassNames gives the decor view; descendants
                // extend it.
                detectViews(activityName, ClassNames.getClassName(viewRef.get(), BitmapMonitor.getInstance().getEnabled()), viewRef.get());
            }
            long end = System.currentTimeMillis();
            if (BitmapMonitor.getInstance().getDebug()) {
                DetectorLogger.getInstance().log("BitmapMonitor", activityName + " detector use time " + (end - start));
            }
        }

        /**
         * A GONE view or one with zero width or height is skipped together with its whole subtree;
         * INVISIBLE views are still checked.
         */
        private void detectViews(String activityName, String viewPatterns, View view) {
            if (view == null || view.getVisibility() == View.GONE || view.getWidth() <= 0 || view.getHeight() <= 0) {
                return;
            }
            detector.checkView(activityName, viewPatterns, view);
            if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View child = viewGroup.getChildAt(i);
                    // Each child's path is its parent's path, then "-->", then the name ClassNames
                    // gives the child, so recursion depth equals the tree depth.
                    detectViews(activityName, viewPatterns + "-->" + ClassNames.getClassName(child, BitmapMonitor.getInstance().getEnabled()), child);
                }
            }
        }
    }

    /**
     * An inner class, so it can reach the monitor's exclusion list, detector registry and
     * trackedViews.
     */
    class ActivityWatcher implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            // Exclusion matches on the simple class name, while the listener is given the name
            // from ClassNames.
            String activityName = activity.getClass().getSimpleName();
            if (isExcludedActivity(activityName)) {
                if (BitmapMonitor.getInstance().getDebug()) {
                    DetectorLogger.getInstance().log("BitmapMonitor", activityName + " is excluded");
                }
                return;
            }
            View decorView = activity.getWindow().getDecorView();
            ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
            DecorViewListener listener = new DecorViewListener(ClassNames.getClassName(activity, getEnabled()), decorView, detectorRegistry);
            viewTreeObserver.addOnGlobalLayoutListener(listener);
            trackedViews.put(decorView.hashCode(), listener);
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            // Looks up by the same hashCode key used at creation; excluded activities have no
            // entry, so nothing is removed for them.
            View decorView = activity.getWindow().getDecorView();
            ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
            DecorViewListener listener = trackedViews.get(decorView.hashCode());
            if (listener != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(listener);
                trackedViews.remove(decorView.hashCode());
            }
        }
    }
}
