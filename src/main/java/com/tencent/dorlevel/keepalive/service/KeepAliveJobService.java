/*
 * Job target scheduled by KeepAliveJobImpl; each run only logs.
 */
package com.tencent.dorlevel.keepalive.service;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import com.tencent.dorlevel.utils.LogUtil;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class KeepAliveJobService extends JobService {

    private static final String TAG = "KeepAliveJobService";

    @Override
    public boolean onStartJob(JobParameters params) {
        LogUtil.INSTANCE.i(TAG, "start keep alive job");
        // Returning false tells JobScheduler the work is already finished, so no jobFinished call
        // is needed.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        LogUtil.INSTANCE.i(TAG, "stop keep alive job");
        // Returning false asks JobScheduler not to retry the interrupted run.
        return false;
    }
}
