package com.tencent.hybrid.interfaces;

import com.tencent.hybrid.download.DownloadInfo;
import com.tencent.hybrid.download.DownloadListener;

import java.util.ArrayList;

/**
 * 与下载事件相关的方法，
 * 提供下载功能
 * <ul>
 *   <li>{@link #onWebViewDownload} WebView下载发起回调</li>
 *   <li>{@link #startDownload} 开始下载</li>
 *   <li>{@link #removeDownload} 删除下载任务</li>
 *   <li>{@link #restartDownload} 重新下载</li>
 *   <li>{@link #registerWebDownloadListener} 注册下载事件监听</li>
 *   <li>{@link #unregisterWebDownloadListener} 取消注册下载事件监听</li>
 * </ul>
 */

public interface DownloadInterface {

    /**
     * 注册下载事件监听
     *
     * @param listener 下载事件监听器
     */
    void registerWebDownloadListener(DownloadListener listener);


    /**
     * 取消注册下载事件监听
     *
     * @param listener 下载事件监听器
     */
    void unregisterWebDownloadListener(DownloadListener listener);

    /**
     * Webview下载回调
     *
     * @param webView           WebView
     * @param dUrl              下载地址
     * @param userAgent         UserAgent
     * @param contentDisposition 文件编码，详见<a href="https://tools.ietf.org/html/rfc6266#section-4.2">RFC6266</a>
     * @param mimeType          MimeType类型，详见<a href="https://www.w3schools.com/media/media_mimeref.asp">MIME 参考手册</a>
     * @param contentLength     内容长度
     */
    void onWebViewDownload(IHybridView webView, String dUrl, String userAgent, String contentDisposition, String mimeType, long contentLength);

    /**
     * 开始下载
     *
     * @param task 下载任务信息
     */
    void startDownload(final DownloadInfo task);

    /**
     * 删除下载任务
     *
     * @param task 下载任务信息
     */
    int removeDownload(DownloadInfo task);

    /**
     * 重新下载
     *
     * @param task 下载任务信息
     */
    void restartDownload(final DownloadInfo task);

    /**
     * Returns tasks as DownloadInfo records, the same type that startDownload, removeDownload and
     * restartDownload accept, so a queried task can be passed straight back to them. Of those
     * calls, only removeDownload returns a value, an int.
     */
    ArrayList<DownloadInfo> queryDownload();

}
