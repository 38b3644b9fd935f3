package com.tencent.dorlevel;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.SystemClock;

/**
 * The manifest's application. Hot patching is not used, so instead of a patch-loading shell this
 * creates the {@link BaseApplicationLike} itself and forwards the application's life cycle to it.
 */
public class DorlevelApplication extends Application {
    private BaseApplicationLike applicationLike;

    @Override
    protected void attachBaseContext(Context base) {
        long startElapsedTime = SystemClock.elapsedRealtime();
        long startMillisTime = System.currentTimeMillis();
        super.attachBaseContext(base);
        applicationLike = new BaseApplicationLike(this, 0, false, startElapsedTime, startMillisTime, null);
        applicationLike.onBaseContextAttached(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationLike.onCreate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        applicationLike.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        applicationLike.onTrimMemory(level);
    }

    @Override
    public void onTerminate() {
        applicationLike.onTerminate();
        super.onTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applicationLike.onConfigurationChanged(newConfig);
    }
}
