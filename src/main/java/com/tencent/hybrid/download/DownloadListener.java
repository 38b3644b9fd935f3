/*
 * Callbacks for download task state changes and install results.
 */
package com.tencent.hybrid.download;

public interface DownloadListener {

    void onDownloadStateChange(DownloadInfo info);
    void onInstall(int result, String downloadUrl);

}
