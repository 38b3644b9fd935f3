/*
 * Holds one process-wide instance, created lazily through a nested holder class, and exposes
 * read-only flags, a view handler and a class loader. The mid value is not stored here; it is
 * fetched from AdCoreStore on every call.
 */
package com.tencent.tads.manager2;

import com.tencent.qqlive.qadcore.service.AdCoreStore;
import com.tencent.tads.view.TitleBarHandler;

public class AdCoreManager {

    private ClassLoader classLoader;
    private boolean initialized = false;

    private boolean enabled = true;
    private int mode = -1;
    private TitleBarHandler view;

    private boolean ready = false;

    private AdCoreManager() {
    }

    public static AdCoreManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public boolean isReady() {
        return ready;
    }

    public String getMid2() {
        return AdCoreStore.getInstance().getMid();
    }

    public TitleBarHandler getView() {
        return view;
    }

    public boolean isEnabled() {
        return enabled;
    }

    private static class InstanceHolder {

        private static final AdCoreManager INSTANCE = new AdCoreManager();
    }

    public ClassLoader getClassLoader() {
        // Falls back to the calling thread's context class loader whenever no loader has been set
        // on this instance.
        return classLoader != null ? classLoader : Thread.currentThread().getContextClassLoader();
    }
}
