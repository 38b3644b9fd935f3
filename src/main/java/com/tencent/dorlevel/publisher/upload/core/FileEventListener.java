/*
 * Receives a file transfer's byte progress, its success token, id and URL, or an error code with
 * message.
 */
package com.tencent.dorlevel.publisher.upload.core;

public interface FileEventListener {

    void onProgress(long uploadedSize, long totalSize);

    void onSuccess(String token, String vid, String url);

    void onError(int code, String message);

}
