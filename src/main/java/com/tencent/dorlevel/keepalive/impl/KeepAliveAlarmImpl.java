/*
 * Schedules one one-shot alarm that starts KeepAliveAlarmService after the configured number of
 * minutes. That service then calls back into this class to arm the next alarm, so together they
 * form a repeating chain.
 */
package com.tencent.dorlevel.keepalive.impl;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.tencent.dorlevel.keepalive.IKeepAlive;
import com.tencent.dorlevel.keepalive.KeepAliveParams;
import com.tencent.dorlevel.keepalive.service.KeepAliveAlarmService;
import com.tencent.dorlevel.utils.LogUtil;

public class KeepAliveAlarmImpl implements IKeepAlive {

    private static final String TAG = "KeepAliveAlarmImpl";
    private static final int MINUTE = 60 * 1000;
    /**
     * Request code for each PendingIntent. Incrementing it means successive alarms do not match
     * one another, so a new alarm does not replace an earlier one.
     */
    private static int id = 0;

    @Override
    public void keepAlive(Context context, KeepAliveParams params) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            Intent intent = new Intent(context, KeepAliveAlarmService.class);
            intent.putExtra("param", params.mSyncIntervalMin);
            PendingIntent pendingIntent = PendingIntent.getService(context.getApplicationContext(), id++, intent, PendingIntent.FLAG_ONE_SHOT);
            // For example, an mSyncIntervalMin of 5 gives 5 * 60000 = 300000 ms from now. RTC uses
            // wall-clock time and does not wake a sleeping device.
            am.set(AlarmManager.RTC, System.currentTimeMillis() + params.mSyncIntervalMin * MINUTE, pendingIntent);
            LogUtil.INSTANCE.d(TAG, "set alarm, will be triggered after " + params.mSyncIntervalMin + " min.");
        } else {
            LogUtil.INSTANCE.w(TAG, "set alarm failed.");
        }
    }
}
