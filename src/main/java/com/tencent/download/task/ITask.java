// Written from its callers (first commit: downloader/DownloadManager, queue/DownloadQueue, task/ByteArrayTask,
// task/FileTask and the task runnables): one download task, its settings from TaskFactory and its running state.
package com.tencent.download.task;

import android.os.Handler;
import android.os.Looper;

import com.tencent.dnsdownload.IDownloader;
import com.tencent.download.listenter.ITaskCallback;
import com.tencent.interfaces.thread.IThreadManager;

import java.util.HashMap;
import java.util.Map;

public abstract class ITask {
    public String url;
    public String mTaskKey;
    public IDownloader downloader;
    public TaskConfig taskConfig;
    public ITaskCallback callback;
    public IThreadManager threadManager;
    public Map<String, String> headers = new HashMap<>();
    public int bufferSize;
    public int priority;
    public boolean openIpConnect;
    public String fileName;
    public String dirPath;
    public String destFolder;
    public boolean progressEnabled = true;
    public boolean speedEnabled;
    public boolean hasRetry;
    public boolean cancelled;

    public FileTaskDownloadCallback callback2 = new FileTaskDownloadCallback(this);
    public FileTaskDownloadCallback downloadCallback2 = callback2;

    public volatile boolean running;
    public volatile boolean inProgress;
    public long rangeStart;
    public long rangeEnd;
    public long contentLength;
    public long totalLength;
    public long downloadedSize;
    public long downloadedLength;
    public long lastTime;
    public long lastTimestamp;
    public long bytesSinceLast;
    public long segmentBytes;

    public abstract void startDownload();

    /** DownloadQueue starts a queued task that is not running. */
    public void start() {
        startDownload();
    }

    public boolean isRunning() {
        return running || inProgress;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public String getUrl() {
        return url;
    }

    public boolean getIsProgressEnabled() {
        return progressEnabled;
    }

    public boolean getIsSpeedEnabled() {
        return speedEnabled;
    }

    /** Bytes written so far (a byte task counts into downloadedSize, a file task into downloadedLength). */
    public long getProgress() {
        return Math.max(downloadedSize, downloadedLength);
    }

    /** The whole length, as the response told it. */
    public long getLength() {
        return rangeEnd > 0 ? rangeEnd : contentLength;
    }

    public void postToMain(Runnable job) {
        postToMainThread(job);
    }

    public void postToMainThread(Runnable job) {
        new Handler(Looper.getMainLooper()).post(job);
    }
}
