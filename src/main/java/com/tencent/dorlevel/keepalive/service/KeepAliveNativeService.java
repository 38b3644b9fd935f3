/*
 * Starts the native keep-alive once per process. It takes the service and lock file path from the
 * "service" and "path" intent extras and hands them to KeepAliveNativeImpl.
 */
package com.tencent.dorlevel.keepalive.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.tencent.dorlevel.keepalive.KeepAliveParams;
import com.tencent.dorlevel.keepalive.impl.KeepAliveNativeImpl;
import com.tencent.dorlevel.utils.LogUtil;

public class KeepAliveNativeService extends Service {

    private static final String TAG = "KeepAliveNativeService";

    /**
     * Counts start commands in this process. The counter is static, so it persists when the
     * service is recreated but starts again from 0 in a new process.
     */
    private static volatile int mCount = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mCount += 1;
        // the native keep-alive is started only on the first start command
        if (mCount == 1) {
            long start = System.currentTimeMillis();
            // A null intent gives empty strings, while a present intent without the extra gives
            // null.
            String path = intent == null ? "" : intent.getStringExtra("path");
            String service = intent == null ? "" : intent.getStringExtra("service");
            KeepAliveNativeImpl keepAlive = new KeepAliveNativeImpl();
            keepAlive.keepAlive(this, new KeepAliveParams.Builder().setService(service).setLockFilePath(path).get());
            LogUtil.INSTANCE.d(TAG, "start native service cost " + (System.currentTimeMillis() - start));
        }
        // Not sticky, so if the process is killed this service stays stopped until something
        // starts it again.
        return START_NOT_STICKY;
    }
}
