// Written from its callers (first commit: downloader/DownloadManager, the task runnables, splash/LoadVideoService):
// a failed download's code and text; finalFailed when no retry follows.
package com.tencent.download.message

class DownloadMsg {
    var code: Int = 0
    var msg: String? = null
    var finalFailed = false
}
