/*
 * Wraps the static StatService and StatConfig calls in one shared object bound to an Android
 * Application and an app key. getInstance must run first: it stores the application and sets key
 * and channel once, and later calls return the same object, ignoring their arguments. Each report
 * or event method then passes the stored application as context, and the 2AppKey variants add an
 * explicit key.
 */
package com.tencent.acstat;

import android.app.Application;

import java.util.List;
import java.util.Properties;

public class MtaAgent {
    private static Application application = null;
    private static volatile MtaAgent instance = null;

    private MtaAgent() {
    }

    public static MtaAgent getInstance(Application application,
                                           String appKey) {
        // Delegates with a null channel, which is handed to StatConfig.setChannel as is.
        return getInstance(application, appKey, null);
    }

    public static MtaAgent getInstance(Application application,
                                           String appKey, String channel) {

        // Double-checked locking; volatile on instance makes the fully built object visible to
        // other threads once assigned.
        if (instance == null) {
            synchronized (MtaAgent.class) {
                if (instance == null) {
                    // Only the first caller's arguments take effect; a later call with another
                    // appKey still gets the original setup.
                    MtaAgent.application = application;
                    StatService.setContext(application);
                    StatConfig.setAppkey(appKey);
                    StatConfig.setChannel(channel);
                    instance = new MtaAgent();
                }
            }
        }
        return instance;
    }

    public void reportMultiAccount(StatMultiAccount multiAccount) {
        StatService.reportMultiAccount(application, multiAccount);
    }

    public void reportMultiAccount(List<StatMultiAccount> multiAccounts) {
        StatService.reportMultiAccount(application, multiAccounts);
    }

    public void reportMultiAccount2AppKey(StatMultiAccount multiAccount, String appKey) {
        StatService.reportMultiAccount(application, multiAccount, appKey);
    }

    public void reportMultiAccount2AppKey(List<StatMultiAccount> multiAccounts, String appKey) {
        StatService.reportMultiAccount(application, multiAccounts, appKey);
    }

    public void setDebugFlag(boolean switchFlag) {
        StatConfig.setDebugEnable(switchFlag);
    }

    public void start() {
        try {
            // Any Throwable from registration is caught and printed, so start never throws to its
            // caller.
            StatService.registerActivityCycle(application);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void trackKVEvent(String eventName, Properties prop) {
        StatService.trackCustomKVEvent(application, eventName, prop);
    }

    public void trackKVEvent2AppKey(String eventName, Properties prop, String appKey) {
        StatService.trackCustomKVEvent(application, eventName, prop, appKey);
    }

    public void trackKVTimeEvent(String eventName, Properties prop, long value) {
        // The long value goes to the trackCustomKVEvent overload that takes it after the
        // properties.
        StatService.trackCustomKVEvent(application, eventName, prop, value);
    }

    public void trackKVTimeEvent2AppKey(String eventName, Properties prop, long value, String appKey) {
        StatService.trackCustomKVEvent(application, eventName, prop, value, appKey);
    }
}
