package com.tencent.downloader.core.task;

/**
 * 任务状态
 */
public final class TaskStats {
    /**
     * 任务状态
     */
    public int status = 0;
    /**
     * 任务启动时间
     */
    public long startTime = 0;
    /**
     * 任务结束时间
     */
    public long endTime = -1;
    /**
     * 任务错误代码
     */
    public int errorCode = -1;
    /**
     * 下载文件大小
     */
    public long contentLength = -1;
    /**
     * 任务下载地址
     */
    public String url = "";
    /**
     * 下载来源Url地址
     */
    public String referer = "";
}
