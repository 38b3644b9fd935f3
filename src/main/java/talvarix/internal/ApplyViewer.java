/*
 * A web view whose target is the apply URL from AppContextHolder, loaded through
 * KcWebView.startLoad.
 */
package talvarix.internal;

import android.content.Context;
import android.webkit.WebView;

import dualsim.common.IKcApplyViewer;

public final class ApplyViewer extends KcWebView implements IKcApplyViewer {
    public ApplyViewer(Context context) {
        super(context);
    }

    @Override
    public final String getTargetUrl() {
        String url = null;
        try {
            url = AppContextHolder.getApplyUrl();
        } catch (Throwable th) {

        }
        // Null when reading the URL threw, and loadTargetUrl then skips the load.
        return url;
    }

    @Override
    public final WebView getWebView() {
        return this;
    }
}
