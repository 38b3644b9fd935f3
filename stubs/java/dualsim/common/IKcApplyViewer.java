package dualsim.common;

import android.webkit.WebView;

/** Stand-in for the king-card SDK's apply page view (outside code, not served). */
public interface IKcApplyViewer {
    WebView getWebView();
}
