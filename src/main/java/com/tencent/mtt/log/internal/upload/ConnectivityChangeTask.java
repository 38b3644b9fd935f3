/*
 * Runs on the upload handler thread after a connectivity broadcast. When Wi-Fi is connected, it
 * asks UploadManager to start an upload pass, using UploadManager.lastWifiTriggerTime to throttle
 * repeated triggers.
 */
package com.tencent.mtt.log.internal.upload;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.tencent.mtt.log.internal.AppContextHolder;
import com.tencent.mtt.log.internal.logger.InternalLog;
import com.tencent.mtt.log.util.NetworkUtil;

class ConnectivityChangeTask implements Runnable
{
    final UploadManager manager;
    final Intent intent;

    ConnectivityChangeTask(UploadManager manager, Intent intent)
    {
        this.manager = manager;
        this.intent = intent;
    }

    @Override
    public void run()
    {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()))
        {
            if (NetworkUtil.isWifiConnected(AppContextHolder.getContext()))
            {
                long current = System.currentTimeMillis();
                // 限定在60秒内只触发一次
                if (current - UploadManager.lastWifiTriggerTime > 60 * 1000L)
                {
                    InternalLog.debug("LOGSDK_UploadManager", "onReceive, wifi.");

                    UploadManager.lastWifiTriggerTime = current;
                    manager.triggerUploadInternal();
                }
            }
            else
            {
                InternalLog.debug("LOGSDK_UploadManager", "onReceive, None-wifi.");
            }
        }
    }
}
