// Stand-in for the offline web SDK's host runtime (com.tencent.qweb, not served; in neither version):
// the members the app's HybridStep implements, handed on to the built offline cache's OfflineHost,
// which WebOfflineManager.init takes.
package com.tencent.qweb.sdk;

import android.app.Application;
import android.content.Context;

import com.tencent.offline.cache.OfflineHost;

public interface WebOfflineRuntime extends OfflineHost {
    String getDeviceId();

    String getUid();

    void preloadHtml(String html);

    void postDownloadRunnable(Runnable runnable);

    @Override
    default String getProcessName() {
        return Application.getProcessName();
    }

    @Override
    default String getAppName() {
        return getApplication().getPackageName();
    }

    @Override
    default void setAppName(String appName) {
    }

    @Override
    default void runOnWorkThread(Runnable runnable) {
        postDownloadRunnable(runnable);
    }

    @Override
    default Context getContext() {
        return getApplication();
    }

    @Override
    default String getUin() {
        return getUid();
    }

    @Override
    default void prefetch(String url) {
        preloadHtml(url);
    }

    @Override
    default void execute(Runnable task) {
        postDownloadRunnable(task);
    }
}
