package talvarix.internal;

import android.content.Context;
import android.net.Uri;
import android.webkit.URLUtil;

/** Stand-in (king-card SDK, not served): a page's download goes to the system's download service. */
public final class DownloadManager {
    private static final DownloadManager instance = new DownloadManager();

    public static DownloadManager getInstance() {
        return instance;
    }

    public void startDownload(String url, String contentDisposition) {
        try {
            Context context = AppContextHolder.getContext();
            android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(url));
            request.setTitle(URLUtil.guessFileName(url, contentDisposition, null));
            ((android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        } catch (Throwable t) {
            Logger3.logError("download", t);
        }
    }
}
