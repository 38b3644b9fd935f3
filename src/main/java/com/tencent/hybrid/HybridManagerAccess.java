/*
 * Gives static shortcuts to the HybridManager singleton, so callers reach its application and its
 * services, defaulted when missing, without holding the instance. Each call goes through
 * getInstance and the manager's own getter. The debug and verbose flags are public static switches
 * any code may set.
 */
package com.tencent.hybrid;

import android.app.Application;

import com.tencent.hybrid.api.CookieListener;
import com.tencent.hybrid.api.ContextNameProvider;
import com.tencent.hybrid.api.EventReporter;
import com.tencent.hybrid.api.PluginRegistry;
import com.tencent.hybrid.api.TaskPoster;

public class HybridManagerAccess {
    public static boolean debug = false;
    public static boolean verbose = false;

    public static Application getApplication() {
        return HybridManager.getInstance().getApplication();
    }

    /**
     * Answers with isCookieEnabled() of the network-info service, which the built-in default makes
     * false.
     */
    public static boolean isNetworkAvailable() {
        return HybridManager.getInstance().getNetworkInfo().isCookieEnabled();
    }

    public static EventReporter getLogger() {
        return HybridManager.getInstance().getLogger();
    }

    public static CookieListener getNetworkInfo() {
        return HybridManager.getInstance().getNetworkInfo();
    }

    public static TaskPoster getThreadHelper() {
        return HybridManager.getInstance().getThreadHelper();
    }

    public static PluginRegistry getWebConfig() {
        return HybridManager.getInstance().getWebConfig();
    }

    public static ContextNameProvider getDeviceInfo() {
        return HybridManager.getInstance().getDeviceInfo();
    }

}
