package com.tencent.dorlevel.keepalive;

import android.content.Context;

/**
 * One way of keeping the process alive (job, alarm or native watcher), started with the given params.
 */
public interface IKeepAlive {
    void keepAlive(Context context, KeepAliveParams params);
}
