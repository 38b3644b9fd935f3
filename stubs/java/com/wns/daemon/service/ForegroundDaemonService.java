// Stand-in for the WNS SDK daemon library (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the WNS daemon library's service base: a plain service that the
// subclass starts as a daemon (no keep-alive tricks here: the intervals and notification texts
// the subclass gives are not used).
package com.wns.daemon.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.wns.daemon.log.DaemonLog;

public abstract class ForegroundDaemonService extends Service {
    public abstract int getWakeInterval();

    public abstract int getCheckInterval();

    public abstract int getRetryInterval();

    protected abstract String getNotifyTitle();

    protected abstract String getNotifyContent();

    protected abstract int getNotifySmallIcon();

    public abstract String getDaemonName();

    /** A start the daemon sends itself (marked by its extra), not one of the app's. */
    protected boolean isForeStartIntent(Intent intent) {
        return intent != null && intent.getBooleanExtra("daemon.fore_start", false);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DaemonLog.info("Daemon", "started");
        return START_NOT_STICKY;
    }
}
