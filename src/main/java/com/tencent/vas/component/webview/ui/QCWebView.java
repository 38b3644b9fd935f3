/*
 * Extends the X5 WebView into a page host for a hybrid plugin library. Construction gives each
 * instance an id, a scroll-aware callback client and a registration with HybridManager. loadUrl
 * routes through HybridManager, sonic and the plugin host, while the direct and data load paths
 * give the plugin host one chance to rewrite or swallow the first load. Calls from native code
 * into the page are built as JavaScript strings and all run through dispatchScript on the main
 * thread. destroy only marks and unregisters the view, and the real teardown runs a second later,
 * while reset clears per-page state for reuse.
 */
package com.tencent.vas.component.webview.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.Toast;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.hybrid.HybridManager;
import com.tencent.hybrid.api.HybridWebView;
import com.tencent.hybrid.util.NetUtil;
import com.tencent.hybrid.HybridManagerAccess;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;
import com.tencent.vas.component.webview.ScrollAwareWebViewClient;
import com.tencent.vas.component.webview.sonic.SonicSessionClient;
import com.tencent.vas.component.webview.WebViewLogger;
import com.tencent.vas.component.webview.WebViewManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class QCWebView extends WebView implements HybridWebView {
    public static final String TAG = QCWebView.class.getSimpleName();

    /**
     * Set by setLoadingEnabled and returned by getVisible; reset clears it to false.
     */
    public boolean visible = false;
    public String extraData = "";
    public boolean recyclable = true;
    /**
     * Once true, loadUrl, loadUrlDirect and dispatchScript stop doing work, and further destroy
     * calls return early; only reset sets it back to false.
     */
    protected boolean destroyed = false;
    protected Intent intent = null;
    protected com.tencent.hybrid.plugin.JsPluginHost pluginEngine;

    private ScrollAwareWebViewClient mClient;
    private com.tencent.hybrid.trace.Tracer tracer;

    /**
     * Shared by all instances; maps result codes 0 to 5 to message keys and is filled once by the
     * static block below.
     */
    protected static HashMap<Integer, String> recodeMessages = new HashMap<Integer, String>();

    /**
     * Starts true, so isPaused reports paused until the first onResume.
     */
    private boolean paused = true;
    /**
     * Tracks window attachment so destroy knows whether to schedule the native teardown itself or
     * leave it to onDetachedFromWindow.
     */
    private boolean attached = false;
    /**
     * True until the first load call of any kind; only that call runs the first-load hooks, and
     * reset re-arms it.
     */
    private boolean firstLoad = true;
    /**
     * Built in initWebView as WebView, the current time in milliseconds, an underscore and the
     * instance counter; reset empties it.
     */
    private String webId = "";
    private String webUrl;
    private int instanceIndex = 0;
    private boolean embeddedRegistered = false;

    protected SonicSessionClient sonicSessionClient;


    static {
        recodeMessages.put(0, "recode_successed");
        recodeMessages.put(1, "recode_failed_permission_denied");
        recodeMessages.put(2, "recode_failed_token_verify_time_out");
        recodeMessages.put(3, "recode_failed_no_such_method");
        recodeMessages.put(4, "recode_failed_params_error");
        recodeMessages.put(5, "recode_failed_frequency_limit");
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    /**
     * Returns the callback client created in initWebView; it is null after reset.
     */
    public com.tencent.vas.component.webview.ScrollAwareWebViewClient getTouchHelper() {
        return mClient;
    }


    @Override
    public String getWebId() {
        return webId;
    }

    @Override
    public Context getRealContext() {
        // Unwraps a MutableContextWrapper to its base context; any other context is returned as
        // is.
        return this.getContext() instanceof MutableContextWrapper ? ((MutableContextWrapper) this.getContext()).getBaseContext() : this.getContext();
    }

    @Override
    public boolean getVisible() {
        return this.visible;
    }

    @Override
    public boolean dispatchUrl(HybridWebView webView, String url, Map<String, Object> data,
                               Intent intent) {
        // syncCookie reads only the url, params and intent, not the view.
        WebViewManager.getInstance().syncCookie(null, url, data, intent);
        // Always reports the URL as dispatched.
        return true;
    }

    @Override
    public long getEventTime(String tag) {
        // Returns 0 rather than failing when no tracer has been set.
        return tracer != null ? tracer.getTime(tag) : 0;
    }

    @Override
    public com.tencent.hybrid.trace.Tracer getTracer() {
        return tracer;
    }

    public void setTracer(com.tencent.hybrid.trace.Tracer tracer) {
        // The first non-null tracer wins; later calls are ignored until reset sets the field to
        // null again.
        if (this.tracer == null && tracer != null) {
            this.tracer = tracer;
        }
    }

    @Override
    public int[] getWebPVersion() {
        // With an X5 extension a fixed version array is returned; otherwise the value comes from
        // NetUtil, which the next method treats as possibly null.
        return this.getX5WebViewExtension() != null ? new int[]{0, 3, 0, 0} : NetUtil.getBufferConfigForSdk();
    }


    @Override
    public String getWebPDecodeType() {
        // Three outcomes: a fixed decoder name when the X5 extension exists, System when NetUtil
        // reports a buffer config, and an empty string otherwise.
        return this.getX5WebViewExtension() != null ? "QQBrowser" : (NetUtil.getBufferConfigForSdk() != null ? "System" : "");
    }

    public SonicSessionClient getSonicSessionClient() {
        return sonicSessionClient;
    }

    public void setSonicSessionClient(SonicSessionClient sonicSessionClient) {
        this.sonicSessionClient = sonicSessionClient;
    }

    @Override
    public com.tencent.hybrid.plugin.JsPluginHost getPluginEngine() {
        return this.pluginEngine;
    }

    public void setPluginEngine(com.tencent.hybrid.plugin.JsPluginHost pluginHost) {
        // Set-once: a second host is ignored until reset clears the field. mClient was built in
        // initWebView with a null host, so it is handed the host here before onCreate runs; this
        // needs mClient to be non-null, which reset undoes.
        if (this.pluginEngine == null) {
            this.pluginEngine = pluginHost;
            mClient.setPluginHost(pluginHost);
            this.pluginEngine.onCreate(this);
        }
    }

    @Override
    public void sendTimedEvent(String tag, long time) {
        if (tracer != null) {
            tracer.recordTime(tag, time);
        }
    }


    @Override
    public String getWebUrl() {
        return webUrl;
    }

    @Override
    public void setWebUrl(String url) {
        webUrl = url;
    }

    /**
     * Shared across instances and filled lazily on the first callFunction; ((0)) is replaced by
     * the quoted function name and ((1)) by the argument list.
     */
    static String jsCallbackTemplate = null;

    public QCWebView(Context context) {
        super(context);
        initWebView();
    }


    public QCWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }


    public QCWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWebView();
    }


    /**
     * Static, so the duplicate check in logPageLoad compares against the last URL logged by any
     * instance.
     */
    private static String lastLoggedUrl = null;

    public static void logPageLoad(String url) {
        // Consecutive loads of the same URL are logged once; a different URL in between lets it
        // log again.
        if (url == null || url.equals(lastLoggedUrl)) {
            return;
        }
        long now = System.currentTimeMillis();
        lastLoggedUrl = url;
        // Truncation happens after lastLoggedUrl is stored, so the duplicate check compares the
        // full URL.
        if (url.length() > 512) {
            url = url.substring(0, 512);
        }
        // Frame 0 is logPageLoad and frame 1 its caller, so trace[2] names the code one level
        // above; when loadUrl is the caller, that is whoever called loadUrl.
        StackTraceElement[] trace = new Throwable().getStackTrace();
        if (trace.length > 2) {
            StringBuilder strbui = StringOptimizer.obtainStringBuilder();
            strbui.append(url).append(" at ").append(trace[2].toString());
            url = strbui.toString();
            StringOptimizer.recycleStringBuilder(strbui);
        }
        StringBuilder strbui = StringOptimizer.obtainStringBuilder();
        // cost is the time since now was taken, which covers the stack capture and string building
        // above.
        strbui.append("cost:").append(System.currentTimeMillis() - now).append(" ").append(url);
        WebViewLogger.warn("webViewLoad", strbui.toString());
        StringOptimizer.recycleStringBuilder(strbui);
    }

    @SuppressLint("InlinedApi")
    protected void initWebView() {
        // instanceIndex takes the counter's next value; for example, the third increment gives 3
        // and a webId of WebView<millis>_3.
        instanceIndex = COUNTER.incrementAndGet();
        StringBuilder strbui = StringOptimizer.obtainStringBuilder();
        strbui.append("WebView").append(System.currentTimeMillis()).append("_").append(instanceIndex);
        webId = strbui.toString();
        StringOptimizer.recycleStringBuilder(strbui);
        // Self-reference used by loadUrl to read the current URL; destroy and reset set it to
        // null.
        webView = this;

        // On API 11 and above these three names are removed from the view's JavaScript interfaces.
        if (Build.VERSION.SDK_INT >= 11) {
            removeJavascriptInterface("searchBoxJavaBridge_");
            removeJavascriptInterface("accessibility");
            removeJavascriptInterface("accessibilityTraversal");
        }

        // pluginEngine is still null here during construction; setPluginEngine supplies it later
        // through setPluginHost.
        mClient = new ScrollAwareWebViewClient(getContext(), webView, this, pluginEngine);

        setWebViewCallbackClient(mClient);
        setFadingEdgeLength(0);

        // Registers with HybridManager; destroy and reset undo this with removePlugin.
        HybridManager.getInstance().addPlugin(this);
    }


    @Override
    public void loadUrl(String url) {
        // A destroyed view loads nothing but still records the start-load markers when a tracer
        // exists.
        if (destroyed) {
            if (tracer != null) {
                tracer.markNow("startLoadUrlTime");
                sendTimedEvent("webStartLoadUrlTime", System.currentTimeMillis());
            }
            return;
        }

        SystemClock.uptimeMillis();
        // The first call always goes through HybridManager.loadUrl; later calls do so only when
        // the view already has a URL different from the target. In both cases execution continues
        // to the sonic and plugin checks and may reach super.loadUrl.
        if (firstLoad) {
            // 由hybrid库统一loadUrl
            firstLoad = false;
            HybridManager.getInstance().loadUrl(this, url);
        } else {
            // 判断目标url和当前url不同时，使用hybrid库统一loadUrl
            if (webView.getUrl() != null && !webView.getUrl().equals(url)) {
                HybridManager.getInstance().loadUrl(this, url);
            }
        }

        if (tracer != null) {
            tracer.markNow("webViewGetKeyTime");
        }

        // Only URLs starting with http (which includes https) or data: reach logPageLoad, and
        // NetUtil.maskSecrets is applied before any logging.
        if (url != null && (url.startsWith("http") || url.startsWith("data:"))) {
            logPageLoad(NetUtil.maskSecrets(url, new String[0]));
        }

        WebViewLogger.warn("WEB_VIEW_CHECK", "CustomWebView loadUrl url:" + NetUtil.maskSecrets(url, new String[0]));

        if (tracer != null) {
            tracer.markNow("startLoadUrlTime");
            sendTimedEvent("webStartLoadUrlTime", System.currentTimeMillis());
        }

        // Sonic takes over only when a client exists, its session claims this URL and the session
        // is ready; then the view loads nothing itself.
        if (sonicSessionClient != null && sonicSessionClient.getSession().shouldIntercept(url) && sonicSessionClient.getSession().isSessionReady()) {
            WebViewLogger.warn("SonicImpl_CustomWebView", "loadUrl intercept by sonic client.");
            return;
        }
        // With no plugin host, or when the host does not handle the URL, the underlying WebView
        // loads it; a host that returns true from handleJsRequest consumes the URL.
        if (pluginEngine == null) {
            super.loadUrl(url);
        } else if (!pluginEngine.handleJsRequest(this, url)) {
            super.loadUrl(url);
        } else {
            WebViewLogger.warn(TAG, "handlerJsRequest");
        }
    }

    public void loadUrlDirect(String url) {
        // Unlike loadUrl, this skips HybridManager.loadUrl, sonic and handleJsRequest.
        if (!destroyed) {
            if (firstLoad) {
                firstLoad = false;
                // The URL travels in a map under the key url so the plugin host can replace it. A
                // true return means the host took over and nothing is loaded; otherwise the
                // possibly rewritten URL is read back and cookies are synced for it.
                Map<String, Object> data = new HashMap<>();
                data.put("url", url);
                if (pluginEngine == null || !pluginEngine.handleEvent(this, data)) {
                    url = (String) data.get("url");
                    HybridManager.getInstance().syncCookies(url);
                } else {
                    // 被外部拦截
                    return;
                }
            }
            super.loadUrl(url);
        }
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        // Same first-load hook as loadUrlDirect, but the map's url key carries the data string
        // itself, and there is no destroyed check.
        if (firstLoad) {
            firstLoad = false;
            Map<String, Object> dataTags = new HashMap<>();
            dataTags.put("url", data);
            if (pluginEngine == null || !pluginEngine.handleEvent(this, dataTags)) {
                data = (String) dataTags.get("url");
            } else {
                return;
            }
        }
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        if (firstLoad) {
            firstLoad = false;
            Map<String, Object> dataTags = new HashMap<>();
            // Here the hook sees, and may rewrite, the base URL rather than the data.
            dataTags.put("url", baseUrl);
            if (pluginEngine == null || !pluginEngine.handleEvent(this, dataTags)) {
                baseUrl = (String) dataTags.get("url");
            } else {
                return;
            }
        }
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }


    /**
     * 在 X5 内核版本足够时使用带自定义 headers 的 loadDataWithBaseURL，否则退回普通的 loadDataWithBaseURL。
     * @param baseUrl 根地址
     * @param data 内容
     * @param mimeType MIME类型
     * @param encoding 编码
     * @param historyUrl 历史url
     * @param headers 自定义的http header请求头
     */
    public void loadDataWithBaseUrlAndHeaders(String baseUrl, String data, String mimeType, String encoding, String historyUrl, HashMap<String, String> headers) {
        if (firstLoad) {
            firstLoad = false;
            Map<String, Object> dataTags = new HashMap<>();
            dataTags.put("url", baseUrl);
            if (pluginEngine == null || !pluginEngine.handleEvent(this, dataTags)) {
                baseUrl = (String) dataTags.get("url");
            } else {
                return;
            }
        }

        boolean addedHeaders = false;

        // The header-aware call needs an X5 extension and a TBS version at or above the threshold
        // for the real context; otherwise the plain path below runs.
        if (getX5WebViewExtension() != null && QbSdk.getTbsVersion(getRealContext()) >= 43304) {
            getX5WebViewExtension().loadDataWithBaseURLWithHeaders(baseUrl, data, mimeType, encoding, historyUrl, headers);
            WebViewLogger.debug(TAG, "loadDataWithBaseURLAndHeader");

            addedHeaders = true;
        }

        if (!addedHeaders) {
            // firstLoad is already false here, so the overridden loadDataWithBaseURL does not run
            // the hook a second time, and the headers are not sent.
            loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    @Override
    public View getCustomView() {
        return this;
    }


    interface ScrollChangeListener {
        /**
         * Receives the same new and old scroll offsets that onScrollChanged gets.
         */
        void onCustomScroll(int l, int t, int oldl, int oldt);
    }

    ScrollChangeListener scrollChangeListener;


    // 设置自定义的ScrollChanged事件监听器
    public void setOnCustomScrollChangeListener(ScrollChangeListener listener) {
        scrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Called after the superclass has handled the scroll; only one listener is kept, and a
        // later set replaces it.
        if (scrollChangeListener != null) {
            scrollChangeListener.onCustomScroll(l, t, oldl, oldt);
        }
    }

    private com.tencent.hybrid.cookie.PageCallback cookieChangedListener;

    @Override
    public com.tencent.hybrid.cookie.PageCallback getCookieChangedListener() {
        return cookieChangedListener;
    }

    public void setCookieChangedListener(com.tencent.hybrid.cookie.PageCallback cookieChangedListener) {
        this.cookieChangedListener = cookieChangedListener;
    }

    @Override
    public boolean isPageLoading() {
        // Clears cookies through WebViewManager as a side effect and always returns true.
        WebViewManager.getInstance().clearCookie();
        return true;
    }

    public boolean dispatchPluginEvent(Map<String, Object> params) {
        // Returns false when there is no plugin host; otherwise passes event code 8 with the
        // current URL and returns whether the host handled it.
        return pluginEngine != null && pluginEngine.handleEvent(this, getUrl(), 8, params);
    }

    @Override
    public void goBack() {
        // 按返回键时通知插件
        Map<String, Object> params = new HashMap<>(1);
        // The dispatch result is ignored, so the back navigation below runs whether or not a
        // plugin handled the event; loading is stopped before going back.
        params.put("target", 2);
        this.dispatchPluginEvent(params);

        super.stopLoading();
        super.goBack();
    }

    /**
     * Performs the real native teardown. Both scheduling paths, in destroy and in
     * onDetachedFromWindow, reach it after a one-second delay.
     */
    private void destroyWebViewNow() {
        try {
            // The reflection branch runs only when accessibility is on, the API level is below 20
            // and there is no X5 client extension. It walks mSysWebView, then mProvider, then
            // WebViewClassic.mAccessibilityInjector, then mTextToSpeech. Any missing field or
            // class throws into the catch below, and super.destroy() still runs afterwards.
            if (((AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE)).isEnabled()
                    && Build.VERSION.SDK_INT < 20 && !(getWebViewClientExtension() != null)
                    ) {
                // 通过反射关闭系统内核辅助功能的TextToSpeech
                Field sysWebViewField = WebView.class.getDeclaredField("mSysWebView");
                sysWebViewField.setAccessible(true);
                Object sysWebViewObj = sysWebViewField.get(this);

                Field mProviderField = android.webkit.WebView.class.getDeclaredField("mProvider");
                mProviderField.setAccessible(true);
                Object webViewClassic = mProviderField.get(sysWebViewObj);

                Field mAccessibilityInjectorField = Class.forName("android.webkit.WebViewClassic").getDeclaredField("mAccessibilityInjector");
                mAccessibilityInjectorField.setAccessible(true);
                Object mAccessibilityInjector = mAccessibilityInjectorField.get(webViewClassic);

                Field mTextToSpeechField = Class.forName("android.webkit.AccessibilityInjector").getDeclaredField("mTextToSpeech");
                mTextToSpeechField.setAccessible(true);
                Object mTextToSpeech = mTextToSpeechField.get(mAccessibilityInjector);

                // The field is cleared before shutdown is invoked, so the injector no longer
                // points at the speech object being shut down.
                if (mTextToSpeech != null) {
                    mTextToSpeechField.set(mAccessibilityInjector, null);
                    Method shutdownMethod = Class.forName("android.webkit.AccessibilityInjector$TextToSpeechWrapper").getDeclaredMethod("shutdown");
                    shutdownMethod.setAccessible(true);
                    shutdownMethod.invoke(mTextToSpeech);
                }
            }
        } catch (Exception e) {
            // Failures are logged at info level with a destroy_webview: prefix, printed, and then
            // swallowed.
            StringBuilder strbui = StringOptimizer.obtainStringBuilder();
            strbui.append("destroy_webview:").append(e.toString());
            WebViewLogger.info(TAG, strbui.toString());
            StringOptimizer.recycleStringBuilder(strbui);
            e.printStackTrace();
        }
        super.destroy();
    }

    /**
     * Returns the view to a reusable state rather than destroying it. It unregisters from
     * HybridManager, clears page state, listeners and clients, re-arms firstLoad and clears
     * destroyed. webId is emptied and instanceIndex zeroed, and mClient and webView end up null.
     */
    public void reset() {
        if (sonicSessionClient != null) {
            sonicSessionClient = null;
        }
        HybridManager.getInstance().removePlugin(this);
        pluginEngine = null;
        sonicSessionClient = null;
        paused = true;
        destroyed = false;
        attached = false;
        firstLoad = true;

        // 回收属性
        visible = false;
        extraData = "";
        intent = null;
        webId = "";
        instanceIndex = 0;

        // mClient is reset before it is dropped, and the WebView's own clients and listeners are
        // then detached.
        mClient.reset();
        mClient = null;
        scrollChangeListener = null;
        webView = null;
        recyclable = true;
        cookieChangedListener = null;
        tracer = null;

        // 回收对象
        setIntent(null);
        setWebChromeClient(null);
        setWebViewClient(null);
        setDownloadListener(null);
        setOnLongClickListener(null);
        // The client extension exists only under X5, so it is cleared only when that extension is
        // present.
        if (this.getX5WebViewExtension() != null) {
            this.getX5WebViewExtension().setWebViewClientExtension(null);
        }
        this.getView().setOnTouchListener(null);
    }

    @Override
    @SuppressLint({"HardcodedStringDetector", "ViewPostRunnableDetector"})
    public void callFunction(final String func, final String... args) {
        // In debug builds a toast showing the callback and its arguments is posted to the view; it
        // does not affect dispatch.
        if (HybridManagerAccess.debug) {
            final Context appContext = getContext().getApplicationContext();
            post(new Runnable() {
                @Override
                public void run() {
                    StringBuilder strbui = new StringBuilder("");
                    for (String arg : args) {
                        strbui.append(arg).append(", ");
                    }
                    Context context = appContext;
                    StringBuilder msg = StringOptimizer.obtainStringBuilder();
                    msg.append("回调js, callback:").append(func).append(" args={").append(strbui.toString()).append("}");
                    Toast.makeText(context, msg.toString(), Toast.LENGTH_SHORT).show();
                    StringOptimizer.recycleStringBuilder(msg);
                }
            });
        }
        // An empty or null function name is logged with a stack trace and nothing is sent.
        if (TextUtils.isEmpty(func)) {
            WebViewLogger.error(TAG, NetUtil.getStackTraceString(new Throwable("func is empty")));
            return;
        }
        if (jsCallbackTemplate == null) {
            jsCallbackTemplate = "(window.mqq && mqq.version > 20140616001 && mqq.execGlobalCallback || function(cb) {window[cb] && window[cb].apply(window, [].slice.call(arguments, 1));}).apply(window, [((0)), ((1))]);";
        }
        StringBuilder params = new StringBuilder();
        // Arguments are inserted as raw JavaScript, comma separated, so callers must pass
        // literals: args {"1", "'x'"} give 1,'x'. No args, or an empty first arg, yields void(0),
        // and any remaining args are dropped.
        if (args != null && args.length > 0 && !"".equals(args[0])) {
            params.append(args[0]);
            for (int i = 1, size = args.length; i < size; i++)
                params.append(',').append(args[i]);
        } else {
            params.append("void(0)");
        }
        // For example, func cb with args {"1"} replaces ((0)) with the JSON-quoted cb and ((1))
        // with 1. The template uses a page-provided global callback runner when present, otherwise
        // it calls window[cb] with the arguments.
        dispatchScript(jsCallbackTemplate.replace("((0))", NetUtil.toJsonString(func)).replace("((1))", params));
    }

    @SuppressLint("ViewPostRunnableDetector")
    private void dispatchScript(final String script) {
        // Scripts are dropped after destroy. On the main thread the script runs synchronously;
        // other threads post it, and destroyed is checked again when it runs.
        if (destroyed) {
            return;
        }
        WebViewLogger.warn(TAG, "call javascript");
        boolean flag = Looper.myLooper() == Looper.getMainLooper();
        if (flag) {
            try {
                // Exceptions from evaluation are printed and swallowed so a failing script does
                // not propagate to the caller.
                evaluateScript(script);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            post(new Runnable() {

                @Override
                public void run() {
                    if (destroyed)
                        return;
                    try {
                        evaluateScript(script);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    /**
     * Runs an arbitrary script through dispatchScript, after the same debug toast and empty check
     * that callFunction uses.
     */
    public void runJavascript(final String javaScript) {
        if (HybridManagerAccess.debug) {
            final Context appContext = getContext().getApplicationContext();
            post(new Runnable() {
                @Override
                public void run() {
                    Context context = appContext;
                    StringBuilder msg = StringOptimizer.obtainStringBuilder();
                    msg.append("回调js, javascript").append(javaScript);
                    Toast.makeText(context, msg.toString(), Toast.LENGTH_SHORT).show();
                    StringOptimizer.recycleStringBuilder(msg);
                }
            });
        }
        if (TextUtils.isEmpty(javaScript)) {
            WebViewLogger.error(TAG, NetUtil.getStackTraceString(new Throwable("javaScript is empty")));
            return;
        }
        dispatchScript(javaScript);
    }

    @Override
    public void sendJsonEvent(String event, JSONObject params) {
        sendJsonEventWithExtra(event, params, null);
    }

    @Override
    public void sendEvent(String event) {
        sendEventWithParams(event, "", "");
    }

    @Override
    @SuppressLint("HardcodedStringDetector")
    public void sendJsonEventWithExtra(String event, JSONObject params, JSONObject extraData) {
        // String.valueOf turns a null JSONObject into the text null, which is not empty, so it
        // reaches the script as null rather than {}; sendJsonEvent therefore passes null as the
        // extra data.
        sendEventWithParams(event, String.valueOf(params), String.valueOf(extraData));
    }

    @Override
    @SuppressLint("ViewPostRunnableDetector")
    public void sendEventWithParams(final String event, final String params, final String extraData) {
        // Empty or null strings become {}; non-empty values are inserted as raw JavaScript, while
        // the event name is JSON-quoted. The generated call runs only if the page defines
        // native.execEventCallback.
        String pString = TextUtils.isEmpty(params) ? "{}" : params;
        String eString = TextUtils.isEmpty(extraData) ? "{}" : extraData;
        final StringBuilder strbui = StringOptimizer.obtainStringBuilder();
        strbui.append("if(window.native && native.execEventCallback) {native.execEventCallback(").append(NetUtil.toJsonString(event)).append(",").append(pString).append(",").append(eString).append(")};");
        final String script = strbui.toString();
        StringOptimizer.recycleStringBuilder(strbui);
        WebViewLogger.warn(TAG, "dispatchJsEvent");
        if (HybridManagerAccess.debug) {
            final Context appContext = getContext().getApplicationContext();
            post(new Runnable() {
                @Override
                public void run() {
                    Context context = appContext;
                    StringBuilder msg = StringOptimizer.obtainStringBuilder();
                    msg.append("分发JsEvent, script:").append(script);
                    Toast.makeText(context, msg.toString(), Toast.LENGTH_SHORT).show();
                    StringOptimizer.recycleStringBuilder(msg);

                }
            });
        }
        dispatchScript(script);
    }

    @Override
    public void setLoadingEnabled(boolean enabled) {
        visible = enabled;
    }

    private void evaluateScript(String script) {
        // API 19 and above uses evaluateJavascript without a result callback. Below that, a
        // javascript: URL goes to super.loadUrl, bypassing this class's loadUrl routing.
        if (Build.VERSION.SDK_INT >= 19) {
            evaluateJavascript(script, null);
        } else {
            StringBuilder strbui = StringOptimizer.obtainStringBuilder();
            strbui.append("javascript:").append(script);
            super.loadUrl(strbui.toString());
            StringOptimizer.recycleStringBuilder(strbui);
        }
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    public boolean canGoBack2() {
        // Reports the destroyed flag, not navigation history.
        return destroyed;
    }

    @Override
    public void onPause() {
        // paused is set before the superclass call, and the plugin host receives event code 6
        // after the superclass has paused.
        paused = true;
        super.onPause();

        // hook onPause事件并通知hybrid库的插件
        if (pluginEngine != null) {
            pluginEngine.handleEvent(this, getUrl(), 6, null);
        }
    }

    @Override
    public void onResume() {
        paused = false;

        // hook onResume事件并通知hybrid库的插件
        super.onResume();
        if(pluginEngine!=null){
            // Event code 5 goes to the plugin host after the superclass resume.
            pluginEngine.handleEvent(this, getUrl(), 5, null);
        }
    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public void destroy2() {
    }

    @Override
    public void destroy() {
        // Idempotent: only the first call unregisters and schedules teardown.
        if (destroyed)
            return;
        destroyed = true;
        webView = null;

        if (sonicSessionClient != null) {
            sonicSessionClient = null;
        }

        HybridManager.getInstance().removePlugin(this);

        // When detached, nothing else would trigger teardown, so it is scheduled here on the main
        // looper after 1000 ms; when attached, onDetachedFromWindow schedules it instead.
        if (!attached) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                @Override
                public void run() {
                    WebViewLogger.warn(TAG, "webview real destroy now");
                    destroyWebViewNow();
                }
            }, 1000);
        }
    }

    @Override
    public void clearHistory2() {
        // Delegates to destroy, so this ends the view's use rather than clearing history.
        destroy();
    }

    @SuppressLint("ViewPostRunnableDetector")
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cleared after the superclass call. A view destroyed while attached gets its native
        // teardown here, delayed 1000 ms through the view's own message queue.
        attached = false;
        if (destroyed) {
            postDelayed(new Runnable() {

                @Override
                public void run() {
                    WebViewLogger.warn(TAG, "webview real destroy now");
                    destroyWebViewNow();
                }
            }, 1000);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    /**
     * Self-reference set in initWebView; loadUrl reads the current URL through it.
     */
    protected QCWebView webView;

    /**
     * Works only with the X5 extension; without it, or when registration throws, the result is
     * false. The flag is overwritten on every call, so a later failed call clears an earlier
     * success.
     */
    public boolean registerWidget(com.tencent.vas.component.webview.widget.EmbeddedWidgetClientFactory factory) {
        boolean result = false;
        IX5WebViewExtension x5WebViewExtension = this.getX5WebViewExtension();
        if (x5WebViewExtension != null) {
            try {
                result = x5WebViewExtension.registerEmbeddedWidget(factory.getSupportedTags(), factory);
            } catch (Throwable e) {
                StringBuilder strbui = StringOptimizer.obtainStringBuilder();
                strbui.append("register embedded widget error. message = ").append(e.getMessage());
                WebViewLogger.info(TAG, strbui.toString());
                StringOptimizer.recycleStringBuilder(strbui);
            }
        }
        embeddedRegistered = result;
        return result;
    }

    public boolean isWidgetRegistered() {
        return embeddedRegistered;
    }
}
