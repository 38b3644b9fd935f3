package talvarix.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/** Stand-in (king-card SDK, not served): the king-card pages' web view events: a download goes to DownloadManager, links load in place. */
public class WebViewEventDispatcher {
    public final Context context;
    public final List<Object> listeners = new ArrayList<>();
    public BroadcastReceiver receiver;

    public WebViewEventDispatcher(Context context) {
        this.context = context;
    }

    public void onDownloadStart(String url, String contentDisposition) {
        DownloadManager.getInstance().startDownload(url, contentDisposition);
    }

    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return false;
    }
}
