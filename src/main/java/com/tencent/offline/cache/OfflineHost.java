/*
 * Services the embedding app supplies to the offline cache: its Application and Context, identity
 * strings such as process, app name, version and user agent, and ways to run tasks.
 */
package com.tencent.offline.cache;

import android.app.Application;
import android.content.Context;

public interface OfflineHost {
    Application getApplication();
    String getProcessName();
    String getAppName();
    String getAppVersion();
    String getUserAgent();//webView的user-Agent
    void setAppName(String appName);
    void runOnWorkThread(Runnable runnable);
    Context getContext();
    String getUin();
    void prefetch(String url);
    void execute(Runnable task);

}
