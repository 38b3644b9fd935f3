/*
 * Creates, dispatches and cancels image download tasks, takes byte arrays back, and pauses or
 * resumes downloading.
 */
package com.tencent.dorlevel.image.interfaces;

public interface IImageDownloader {

    ImageDownloadTask obtainDownloadTask(String url, IImageDownloadCallback listener);

    void dispatchTask(ImageDownloadTask task);

    void cancelTask(ImageDownloadTask task);

    void returnByteArray(byte[] array);

    void resume();

    void pause();

}
