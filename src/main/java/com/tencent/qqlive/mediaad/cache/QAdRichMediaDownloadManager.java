/*
 * Provides one shared entry point that starts a rich-media package download after evicting the
 * oldest cache entry if the cache is full. The download is a zip named by the URL's MD5, stored
 * where QAdRichMediaCache expects it. Wi-Fi and an http URL are required.
 */
package com.tencent.qqlive.mediaad.cache;

import android.text.TextUtils;

import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadcore.utility.AdCoreSystemUtil;
import com.tencent.qqlive.qadview.qadimageview.QAdFileFetcher;

public class QAdRichMediaDownloadManager {
    private static final QAdRichMediaDownloadManager INSTANCE = new QAdRichMediaDownloadManager();
    private QAdRichMediaDownloadManager() {}

    public static QAdRichMediaDownloadManager get() {
        return INSTANCE;
    }

    public void loadRichMedia(String richMediaUrl) {
        // 下载地址不为空，则进行下载
        try {
            // Eviction runs before the download, so the cache stays under the configured count
            // once the new entry arrives. A Throwable from either step is caught and only printed.
            QAdRichMediaCache.removeOldOrder();
            downloadRichMediaFodder(richMediaUrl);
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    private void downloadRichMediaFodder(String url) {
        // Nothing is fetched on an empty or non-http URL or without Wi-Fi, and the caller is not
        // told.
        if (!TextUtils.isEmpty(url) && QADUtil.isHttpUrl(url)
                && AdCoreSystemUtil.isWifiConnected()) {
            String fileName = QADUtil.toMd5(url);
            // A null or empty cache root makes getPath return that value unchanged, and it is
            // passed to the fetcher as is.
            String filePath = QAdRichMediaCache.getPath(fileName, QAdRichMediaCache.PATH_TYPE.ZIP);
            QAdFileFetcher fetcher = new QAdFileFetcher();
            fetcher.fetchZipFile(url, fileName, filePath);
        }
    }
}
