// Stand-in for the hot-fix component's HotFixManager: the component's patch core and Tinker are not
// served, so no patch is ever downloaded or loaded. It keeps what the app hands it (app info, logger,
// preferences, thread manager) and the application; members written from BaseApplicationLike's calls.
package com.tencent.qgame.component.hotfix;

import android.app.Application;

import com.tencent.interfaces.thread.IThreadManager;
import com.tencent.qgame.component.hotfix.common.IAppInfo;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.util.TinkerLog;

public class HotFixManager {
    private static final String TAG = "HotFixManager";
    private static final HotFixManager INSTANCE = new HotFixManager();

    private IAppInfo appInfo;
    private TinkerLog.TinkerLogImp logProxy;
    /** The app's SharedPrefConfig (a stand-in cannot name the app's class). */
    private Object spUtils;
    private IThreadManager threadManager;
    public Application application;

    private HotFixManager() {
    }

    public static HotFixManager getInstance() {
        return INSTANCE;
    }

    public IAppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(IAppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public TinkerLog.TinkerLogImp getLogProxy() {
        return logProxy;
    }

    public void setLogProxy(TinkerLog.TinkerLogImp logProxy) {
        this.logProxy = logProxy;
    }

    public void setSPUtils(Object spUtils) {
        this.spUtils = spUtils;
    }

    public Object getSPUtils() {
        return spUtils;
    }

    public void setThreadManagerProxy(IThreadManager threadManager) {
        this.threadManager = threadManager;
    }

    public IThreadManager getThreadManagerProxy() {
        return threadManager;
    }

    public void init(ApplicationLike applicationLike, Application application) {
        this.application = application;
        if (logProxy != null) {
            logProxy.i(TAG, "hot fix not available in this build, no patch is loaded");
        }
    }

    /**
     * The app's front (0) / back (1) switch. With a loaded patch the component would kill the app's
     * processes some time after going to the back; no patch is ever loaded here, so it only logs.
     */
    public void notifySwitchFrontAndBack(int type) {
        if (logProxy != null) {
            logProxy.i(TAG, "now is " + (type == 1 ? "background" : "foreground"));
        }
    }

    /** No patch is ever loaded. */
    public boolean isPatchLoadSuccess() {
        return false;
    }

    /** Asks for the patch of this user: there is no patch server in this build, so nothing is fetched. */
    public void updatePatch(long uid) {
        if (logProxy != null) {
            logProxy.i(TAG, "hot fix not available in this build, no patch to update");
        }
    }
}
