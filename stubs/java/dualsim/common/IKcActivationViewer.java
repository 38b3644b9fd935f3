package dualsim.common;

import android.webkit.WebView;

/** Stand-in for the king-card SDK's activation page view (outside code, not served). */
public interface IKcActivationViewer {
    WebView getWebView();
}
