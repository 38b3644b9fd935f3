package com.tencent.dorlevel.image.download;

/**
 * 定义Android上的图片下载统一行为
 */
public interface IDownloader {

    /**
     * 下载文件,保存到磁盘
     *
     * @param url       源文件来源地址（这个必填）
     * @param saveToDir 源文件要保存到的目录（这个必填）
     * @param fileName  源文件要保存到的文件名（可选）
     * @param callback  下载回调
     * @return 返回IDownloadTask，可用于pause/resume/cancel
     */
    IDownloadTask download(String url, String saveToDir, String fileName, DownloadCallback callback);

    /**
     * 取消一个下载任务
     *
     * @param downloadTask 使用IDownloader.download(...)的返回值
     * @return true 取消成功 | false 取消失败
     */
    boolean cancel(IDownloadTask downloadTask);

    /**
     * 暂停一个下载任务
     *
     * @param downloadTask 使用IDownloader.download(...)的返回值
     * @return true 暂停成功 | false 暂停失败
     */
    boolean pause(IDownloadTask downloadTask);

    /**
     * 恢复一个下载任务
     *
     * @param downloadTask 使用IDownloader.download(...)的返回值
     * @return true 恢复成功 | false 恢复失败
     */
    boolean resume(IDownloadTask downloadTask);
}
