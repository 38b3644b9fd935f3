/*
 * Callbacks tied to a DownloadTask: data for a request, a cache record answered with a boolean,
 * and a time in milliseconds.
 */
package com.tencent.downloader.core.task;

import com.tencent.caster.download.cache.CacheRecord;
import com.tencent.caster.download.state.RequestState;

public interface TaskListener {
    void onData(RequestState config, DownloadTask task);


    boolean onReceive(CacheRecord record, DownloadTask task);

    void onProgress(long millis);
}
