// Stand-in for the outside Halley download SDK (not served); members written from the app's callers.
// Every callback runs on the main thread.
package com.tencent.halley.downloader;

public interface DownloaderTaskListener {
    void onTaskStartedMainloop(DownloaderTask task);

    void onTaskDetectedMainloop(DownloaderTask task);

    void onTaskReceivedMainloop(DownloaderTask task);

    void onTaskPausedMainloop(DownloaderTask task);

    void onTaskFailedMainloop(DownloaderTask task);

    void onTaskCompletedMainloop(DownloaderTask task);
}
