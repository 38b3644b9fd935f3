/*
 * Contract for downloading a URL into a named file in a chosen directory, returning an int status
 * and optionally reporting start, progress and finish with the file size.
 */
package talvarix.internal;

import android.content.Context;

/**
 * 文件下载实现接口
 *
 */
public interface Downloader {
    /**
     * 下载进度监听.
     *
     */
    public interface ProgressListener {
        public void onStart(long fileSize);

        public void onProgress(long fileSize, long percent);

        public void onFinish(long fileSize);
    }

    public void setFileName(String fileName);

    public void setSaveDir(String path);

    public int startDownloadWithListener(Context context, String url, ProgressListener listener);

    public int startDownload(Context context, String url);
}
