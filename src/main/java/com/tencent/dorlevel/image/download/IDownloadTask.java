package com.tencent.dorlevel.image.download;

/**
 * Android上的下载任务执行封装
 * <p>可用于pause/resume/cancel等操作,这里只做任务抽象就可以了</p>
 */
public interface IDownloadTask {

}
