package com.tencent.qqlive.qadcore.service;

/** Stand-in (the ad SDK's download listener, missing from the tree): what the host's download service tells about a download's progress and state. */
public interface IApkDownloadListener {
    void onDownloadTaskProgressChanged(String key, String type, float value);

    void onDownloadTaskStateChanged(String key, String packageName, int state, int extraErrorCode, String originDownloadUrl,
                                    String savePath);
}
