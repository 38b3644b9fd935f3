/*
 * Registers a periodic JobScheduler job with id 1 that runs KeepAliveJobService at the configured
 * interval in minutes. Any failure while scheduling is printed and swallowed.
 */
package com.tencent.dorlevel.keepalive.impl;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.tencent.dorlevel.keepalive.IKeepAlive;
import com.tencent.dorlevel.keepalive.KeepAliveParams;
import com.tencent.dorlevel.keepalive.service.KeepAliveJobService;

public class KeepAliveJobImpl implements IKeepAlive {

    private static final int MINUTE = 60 * 1000;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void keepAlive(Context context, KeepAliveParams params) {
        try {
            JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if (scheduler != null) {
                // Scheduling again with the same id 1 replaces the earlier job, so repeated calls
                // leave a single periodic job. For example, an interval of 15 gives 15 * 60000 =
                // 900000 ms.
                scheduler.schedule(new JobInfo.Builder(1, new ComponentName(context, KeepAliveJobService.class))
                        .setPeriodic(params.mSyncIntervalMin * MINUTE)
                        .build());
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }
}
