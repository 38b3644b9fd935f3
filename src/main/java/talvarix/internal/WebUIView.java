/*
 * A WebView subclass that configures itself in its constructor and routes page events to an
 * optional WebViewEventDispatcher and to a WebViewBridge. The constructor installs a download
 * listener and the two inner clients, enables JavaScript and storage, appends "
 * packageName/versionCode" to the user agent, and sets zoom, geolocation, mixed content and
 * third-party cookies. Any failure there is swallowed, which leaves the view partly configured.
 * Page starts record the first and latest URLs, and URL overriding and downloads go to the
 * dispatcher. JavaScript alerts become toasts, and confirm messages are offered to the bridge
 * first.
 */
package talvarix.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.tencent.caster.lib.StringOptimizer;

public class WebUIView extends WebView {
    /**
     * Null until setWebViewEvenDispatcher is called; each callback reads the field when it fires,
     * so the view works without one and a dispatcher can be set at any time.
     */
    private WebViewEventDispatcher eventDispatcher;
    /**
     * Bound to the main looper so that onJsAlert posts its toast to the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by the first page start and only while it is empty; because the field is public,
     * clearing it makes the next page start the new initial URL.
     */
    public String initialUrl = null;
    /**
     * Updated on each page start and reset on each download start.
     */
    private String currentUrl = null;
    private Context context;
    /**
     * Read only in the constructor, where it still holds its initial true, because field
     * initializers run before the rest of the constructor body.
     */
    private boolean zoomEnabled = true;
    WebViewBridge jsBridge;

    public WebUIView(final Context context) {
        // The byte argument only selects the private constructor; its value is ignored.
        this(context, (byte) 0);
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private WebUIView(final Context context, final byte unused) {
        // Passes a null attribute set, so all settings come from the code below.
        super(context, null);
        this.context = context;
        try {

            setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength) {
                    new StringBuilder("onDownloadStart: ").append(url).append(" ").append(Thread.currentThread());
                    // The download URL never becomes currentUrl; currentUrl is reset to the URL
                    // the WebView reports as shown, and the dispatcher receives the download URL
                    // and content disposition.
                    currentUrl = WebUIView.this.getUrl();
                    new StringBuilder("onDownloadStart, reset mCurUrl: ").append(currentUrl);
                    if (null != eventDispatcher) {
                        eventDispatcher.onDownloadStart(url, contentDisposition);
                    }
                }
            });
            setWebViewClient(new WebUIViewClient());
            setWebChromeClient(new WebUIChromeClient());
            getSettings().setJavaScriptEnabled(true);
            getSettings().setDatabaseEnabled(true);
            getSettings().setDomStorageEnabled(true);
            getSettings().setUseWideViewPort(true);
            // -1 is WebSettings.LOAD_DEFAULT.
            getSettings().setCacheMode(-1);
            final String orginAgent = getSettings().getUserAgentString();
            final PackageManager pm = AppContextHolder.getContext().getPackageManager();
            final StringBuilder agentSuffix = new StringBuilder();
            final String packageName = context.getPackageName();
            agentSuffix.append(" ");
            agentSuffix.append(packageName);
            agentSuffix.append("/");
            // For example, package com.example.app with versionCode 12 has " com.example.app/12"
            // appended to the existing user agent.
            agentSuffix.append(pm.getPackageInfo(packageName, 0).versionCode);
            final WebSettings settings = getSettings();
            final StringBuilder agentBuilder = StringOptimizer.obtainStringBuilder();
            agentBuilder.append(orginAgent);
            agentBuilder.append(agentSuffix.toString());
            StringOptimizer.recycleStringBuilder(agentBuilder);
            settings.setUserAgentString(agentBuilder.toString());
            // Zoom and the built-in controls are enabled except on devices whose lowercased model
            // name starts with "oms".
            if (!Build.MODEL.toLowerCase().startsWith("oms") && zoomEnabled) {
                getSettings().setSupportZoom(true);
                getSettings().setBuiltInZoomControls(true);
            }

            // Any URL the bridge reports through this callback is loaded into this view.
            jsBridge = new WebViewBridge(this.context, new UrlCallback() {
                @Override
                public void onUrlLoaded(final String url) {
                    loadUrl(url);
                }
            });

            // The geolocation database lives in the app-private "database" directory, since 0 is
            // Context.MODE_PRIVATE.
            final String databasePath = AppContextHolder.getContext().getDir("database", 0).getPath();
            getSettings().setGeolocationEnabled(true);
            getSettings().setGeolocationDatabasePath(databasePath);
            if (Build.VERSION.SDK_INT >= 21) {
                // 2 is WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE; the setting needs API 21 or
                // later.
                getSettings().setMixedContentMode(2);
            }

            if (Build.VERSION.SDK_INT >= 21) {
                // The per-WebView third-party cookie setting exists only from API 21.
                CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
            }
            if (Build.VERSION_CODES.HONEYCOMB <= Build.VERSION.SDK_INT) {
                // removeJavascriptInterface is available from API 11; these three names are
                // removed before any page loads.
                this.removeJavascriptInterface("searchBoxJavaBridge_");
                this.removeJavascriptInterface("accessibility");
                this.removeJavascriptInterface("accessibilityTraversal");
            }
        } catch (final Throwable t) {
            // The exception is dropped, and any settings applied before the failure stay in
            // effect.
            new StringBuilder("WebUIView init exception: ").append(t);
        }
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public void setWebViewEvenDispatcher(final WebViewEventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    final class WebUIViewClient extends WebViewClient {
        private WebUIViewClient() {
        }

        public void doUpdateVisitedHistory(final WebView webView, final String url, final boolean v) {
            super.doUpdateVisitedHistory(webView, url, v);
            if (null != eventDispatcher) {
                final WebViewEventDispatcher dispatcher = eventDispatcher;
            }
        }

        public void onPageFinished(final WebView webView, final String url) {
            try {
                super.onPageFinished(webView, url);
            } catch (final Exception ex) {
                new StringBuilder("onPageFinished: ").append(ex);
            }
            if (null != eventDispatcher) {
                final WebViewEventDispatcher dispatcher = eventDispatcher;
            }
        }

        public void onPageStarted(final WebView webView, final String url, final Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            // Only the first page start sets initialUrl, while currentUrl follows every page
            // start.
            if (TextUtils.isEmpty(initialUrl)) {
                initialUrl = url;
            }
            currentUrl = url;
            if (null != eventDispatcher) {
                final WebViewEventDispatcher dispatcher = eventDispatcher;
            }
        }

        public void onReceivedError(final WebView webView, final int errorCode, final String description, final String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            new StringBuilder("onReceivedError: ").append(Thread.currentThread()).append(" errorCode: ").append(errorCode).append(" description: ").append(description).append(" failingUrl: ").append(failingUrl);
            if (null != eventDispatcher) {
                final WebViewEventDispatcher dispatcher = eventDispatcher;
            }
        }

        public void onReceivedSslError(final WebView webView, final SslErrorHandler sslErrorHandler, final SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
            if (null != eventDispatcher) {
                final WebViewEventDispatcher dispatcher = eventDispatcher;
            }
        }

        public boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
            // Without a dispatcher this returns false, so the WebView loads the URL itself.
            return null != eventDispatcher && eventDispatcher.shouldOverrideUrlLoading(webView, url);
        }
    }

    final class WebUIChromeClient extends WebChromeClient {
        private WebUIChromeClient() {
        }

        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // Every geolocation request is denied (allow false), and the answer is not retained
            // (retain false).
            callback.invoke(origin, false, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        public void onHideCustomView() {
            super.onHideCustomView();
            if (null != eventDispatcher) {
                final WebViewEventDispatcher dispatcher = eventDispatcher;
            }
        }

        public boolean onJsAlert(final WebView webView, final String url, final String message, final JsResult result) {
            // The message is shown as a short toast on the main thread, and the result is
            // confirmed at once; returning true tells the WebView not to show its own dialog.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AppContextHolder.getContext(), message, Toast.LENGTH_SHORT).show();
                }
            });
            if (null != result) {
                result.confirm();
            }
            return true;
        }

        public boolean onJsConfirm(final WebView webView, final String url, final String message, final JsResult result) {
            // A non-empty message is offered to the bridge first; if the bridge handles it, the
            // dialog is confirmed and true is returned. Otherwise the super call returns false, so
            // the WebView shows its default confirm dialog.
            if (!TextUtils.isEmpty(message) && null != jsBridge) {
                if (jsBridge.dispatchMessage(message)) {
                    if (null != result) {
                        result.confirm();
                    }
                    return true;
                }
                new StringBuilder("url: ").append(url).append(" message: ").append(message);
            }
            if (null != eventDispatcher) {
                final WebViewEventDispatcher dispatcher = eventDispatcher;
            }
            return super.onJsConfirm(webView, url, message, result);
        }

        public void onProgressChanged(final WebView webView, final int newProgress) {
            if (null != eventDispatcher) {
                final WebViewEventDispatcher dispatcher = eventDispatcher;
            }
        }

        public void onReceivedTitle(final WebView webView, final String title) {
            super.onReceivedTitle(webView, title);
            if (null != eventDispatcher) {
                final WebViewEventDispatcher dispatcher = eventDispatcher;
            }
        }

        public void onShowCustomView(final View view, final int v, final CustomViewCallback callback) {
            super.onShowCustomView(view, v, callback);
            if (null != eventDispatcher) {
                final WebViewEventDispatcher dispatcher = eventDispatcher;
            }
        }

        public void onShowCustomView(final View view, final CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            if (null != eventDispatcher) {
                final WebViewEventDispatcher dispatcher = eventDispatcher;
            }
        }
    }
}
