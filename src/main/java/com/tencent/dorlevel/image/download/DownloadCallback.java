package com.tencent.dorlevel.image.download;

import java.io.File;

/**
 * 下载回调
 */
public interface DownloadCallback {

    /**
     * 下载开始
     */
    void onStart();

    /**
     * 下载进度
     *
     * @param progress 下载比例
     * @param current  当前已下载的数量
     */
    void onProgress(float progress, int current);

    /**
     * 下载成功
     *
     * @param file  下载到的文件
     * @param costs 下载耗时(ms)
     */
    void onSuccess(File file, long costs);

    /**
     * 下载失败
     *
     * @param errorCode 下载错误码
     * @param msg       下载错误信息
     */
    void onError(int errorCode, String msg);
}
