/*
 * Started by each alarm set in KeepAliveAlarmImpl. It reads the interval back from the "param"
 * extra and arms the next alarm with it, which continues the chain.
 */
package com.tencent.dorlevel.keepalive.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.tencent.dorlevel.keepalive.KeepAliveParams;
import com.tencent.dorlevel.keepalive.impl.KeepAliveAlarmImpl;
import com.tencent.dorlevel.utils.LogUtil;

public class KeepAliveAlarmService extends Service {

    private static final String TAG = "KeepAliveAlarmService";
    private static final int DEFAULT_DELAY_TIME = 5;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.INSTANCE.i(TAG, "keep alive alarm service start!");
        // Falls back to 5 minutes when the intent is null or carries no "param" extra.
        int mSyncIntervalMin = DEFAULT_DELAY_TIME;
        if (intent != null) {
            mSyncIntervalMin = intent.getIntExtra("param", DEFAULT_DELAY_TIME);
        }
        KeepAliveParams params = new KeepAliveParams.Builder().setSyncIntervalMin(mSyncIntervalMin).get();
        KeepAliveAlarmImpl alarm = new KeepAliveAlarmImpl();
        alarm.keepAlive(this, params);
        // If the process is killed, the system does not recreate this service. The alarm armed
        // just above starts it again.
        return START_NOT_STICKY;
    }
}
