/*
 * Handles the HTTP reply to a configuration sync request made by ConfigSyncTask. A 200 reply with
 * a non-empty body is logged and passed to SystemConfig.applyConfig, together with the task's
 * context and the current time. Any other status is logged as a warning with the error text.
 */
package com.tencent.device.info;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.device.util.DebugLog;
import com.tencent.device.util.HttpCallback;

class ConfigSyncCallback implements HttpCallback {
    final ConfigSyncTask task;

    ConfigSyncCallback(ConfigSyncTask task) {
        this.task = task;
    }

    @Override
    public void onResult(int what, String content, Throwable throwable) {
        // Only status 200 applies anything; a 200 with a null or empty body does nothing.
        if (what == 200) {
            if (!TextUtils.isEmpty(content)) {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("syn config new config : ").append(content);
                StringOptimizer.recycleStringBuilder(sb);
                DebugLog.logDebug(sb.toString());

                // Locking on SystemConfig.class makes this apply wait for any other code holding
                // the same lock.
                synchronized (SystemConfig.class) {
                    SystemConfig.applyConfig(task.context, content,
                            System.currentTimeMillis());
                }
            }
        } else {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("syn config failed , error code : ").append(what)
                    .append(" , error : ").append(throwable.toString());
            StringOptimizer.recycleStringBuilder(sb);

            DebugLog.logWarn(sb.toString());
        }
    }
}
