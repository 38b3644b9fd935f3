package com.tencent.qqlive.qadcore.service;

/** Stand-in (the ad SDK's download-state callback, missing from the tree): what the host's download service tells about an app's download. */
public interface IQueryApkDownloadInfo {
    void onGetApkDownloadInfo(String downloadUrl, String packageName, int status, float progress, String savePath);
}
