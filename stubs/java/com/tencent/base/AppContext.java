// Stand-in for the WNS SDK base library's AppContext (not in the tree; outside code), written from
// its callers: the process's application, whether it is a debug build, and whether the SDK logs.
// The SDK's own start, which would hand it the application, is missing too, so the application is
// taken from the process.
package com.tencent.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class AppContext {
    private AppContext() {
    }

    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static Context getContext() {
        return getApplication();
    }

    public static boolean isDebug() {
        Application app = getApplication();
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isLogEnabled() {
        return true;
    }
}
