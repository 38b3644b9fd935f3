package com.tencent.qqlive.qadcore.utility;

import android.app.Application;

import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;

/**
 * Stand-in (the ad SDK's activity-lifecycle dispatcher, missing from the tree): hands a callback to the application
 * the SDK was set up with, which tells it each activity's steps.
 */
public class ActivityLifeCycleDispatcher {
    public static final ActivityLifeCycleDispatcher INSTANCE = new ActivityLifeCycleDispatcher();

    public void register(Application.ActivityLifecycleCallbacks callbacks) {
        Application application = QADUtilsConfig.getAppContext();
        if (application != null && callbacks != null) {
            application.registerActivityLifecycleCallbacks(callbacks);
        }
    }

    public void unregister(Application.ActivityLifecycleCallbacks callbacks) {
        Application application = QADUtilsConfig.getAppContext();
        if (application != null && callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
    }
}
