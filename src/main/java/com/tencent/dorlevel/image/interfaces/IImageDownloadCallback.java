/*
 * Receives the stages of one image download: start, failure, progress and finished bytes.
 */
package com.tencent.dorlevel.image.interfaces;

public interface IImageDownloadCallback {

    void onDownloadStart();

    void onDownloadFailed(Throwable e);

    void onDownloading(int code);

    void onDownloaded(byte[] file, int num);

}
