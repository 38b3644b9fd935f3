/*
 * Receives the final true or false outcome of an asynchronous upload.
 */
package com.tencent.wns.service.upload;

public interface UploadCallback2 {
    public void onResult(boolean result);
}
