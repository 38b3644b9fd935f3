/*
 * A web view that loads the default activation URL once KcWebView.startLoad runs; getTargetUrl
 * supplies that URL and getWebView returns the view itself.
 */
package talvarix.internal;

import android.content.Context;
import android.webkit.WebView;

import dualsim.common.IKcActivationViewer;

public final class ActivationViewer extends KcWebView implements IKcActivationViewer {
    public ActivationViewer(Context context) {
        super(context);
    }
    @Override
    public final String getTargetUrl() {
        String url = null;
        try {
            url = PersonalCardUrl.buildDefaultUrl(true);
        } catch (Throwable th) {
        }
        // Stays null if buildDefaultUrl threw, and loadTargetUrl then loads nothing.
        return url;
    }

    @Override
    public final WebView getWebView() {
        return this;
    }
}
