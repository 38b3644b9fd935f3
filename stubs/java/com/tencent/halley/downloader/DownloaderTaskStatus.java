// Stand-in for the outside Halley download SDK (not served); members written from the app's callers
// plus the running states the stand-in's own tasks pass through.
package com.tencent.halley.downloader;

public enum DownloaderTaskStatus {
    PENDING, DOWNLOADING, PAUSED, COMPLETE, FAILED, DELETED
}
