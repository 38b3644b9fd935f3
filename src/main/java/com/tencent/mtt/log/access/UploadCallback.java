package com.tencent.mtt.log.access;

/**
 * Result of Logs.upload: status 2 for success, 1 otherwise, with the server's raw result.
 */
public interface UploadCallback {
    void onResult(int status, String result);
}
