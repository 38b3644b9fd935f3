// Stand-in for the Raft service framework (not served); members written from the app's callers.
// No generated service registry exists here: getService answers null, and callers fall back to
// their own instance (MiranaSDKStep uses RaftLogEngine.instance).
package com.tencent.raft.raftframework;

import android.app.Application;

public final class RAApplicationContext {
    private static final RAApplicationContext GLOBAL = new RAApplicationContext();

    private Application application;

    private RAApplicationContext() {
    }

    public static RAApplicationContext getGlobalContext() {
        return GLOBAL;
    }

    public void startup(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public <T> T getService(Class<T> serviceClass) {
        return null;
    }
}
