/*
 * Reports each download by source: a path on success, an error code on failure, or progress.
 */
package com.tencent.dorlevel.downloader

interface DownloaderCallback {
    fun onSuccess(source: String, path: String, extra: Any? = null)

    fun onFailure(source: String, errCode: Int, msg: String? = null, extra: Any? = null)

    fun onProgress(source: String, progress: Int)
}
