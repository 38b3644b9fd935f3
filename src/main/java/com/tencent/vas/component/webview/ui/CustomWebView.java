/*
 * Extends the X5 WebView used by the hybrid SDK so it can serve as an IHybridView. Page loads may
 * sync cookies first, may be handed to a Sonic session or the JS plugin engine, and may be
 * rewritten or cancelled by the engine on the first load. Calls into page JavaScript go through
 * one private callJs path that runs on the main thread and stops once the view is destroyed. The
 * class registers itself as the X5 WebViewCallbackClient, so touch and scroll events pass through
 * its View-taking overloads, which track a pull-down over-scroll gesture and report to listeners
 * and the native component manager. Destruction is deferred until the view is detached, and
 * resetForReuse clears per-page state so the instance can be used again.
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
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.Toast;

import com.tencent.hybrid.HybridManager;
import com.tencent.hybrid.HybridSdk;
import com.tencent.hybrid.cookie.CookieChangedListener;
import com.tencent.hybrid.interfaces.HybridUiUtils;
import com.tencent.hybrid.interfaces.IHybridView;
import com.tencent.hybrid.plugin.IJsPluginEngine;
import com.tencent.hybrid.tracer.ITracer;
import com.tencent.hybrid.util.NetUtil;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebSettingsExtension;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewCallbackClient;
import com.tencent.vas.component.webview.WebViewLog;
import com.tencent.vas.component.webview.WebViewManager;
import com.tencent.vas.component.webview.nativeComponent.NCRecycleManager;
import com.tencent.vas.component.webview.nativeComponent.NativeComponentMappingTable;
import com.tencent.vas.component.webview.sonic.SonicSessionClientImpl;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CustomWebView extends WebView implements IHybridView, WebViewCallbackClient {
    public static final String TAG = CustomWebView.class.getSimpleName();

    public static final String TAG_WEB_VIEW_LOAD = "webViewLoad";

    public static final int REPORT_KEY_NULL = -1;
    public static final int REPORT_KEY_OK = 1;

    /**
     * Last message passed to addContextLog, shared by all instances, so that a message repeated
     * back to back is logged only once.
     */
    private static String sLastContextLog = null;
    public static final String TAG_WEB_VIEW_CHECK = "WEB_VIEW_CHECK";
    /**
     * Starts true, so isResume reports false until onResume has run.
     */
    private boolean mIsPaused = true;
    protected boolean mIsDestroyed = false;
    private boolean attachedToWindow = false;
    /**
     * Private first-load flag; the load methods clear it, and reset and resetForReuse set it
     * again. It is separate from mPrefFirstLoadTag, which is what the public isFirstLoad()
     * returns.
     */
    private boolean isFirstLoad = true;
    public boolean visibility = false;
    public String onCloseHandler = "";
    public String jsCallback = "";
    public String mGlobalEventCallback = "";
    protected Intent mIntent = null;
    private String id = "";
    private int _id = 0;
    protected IJsPluginEngine mPluginEngine;
    public boolean mPrefFirstLoadTag = true;
    ScrollInterface mt;
    OnScrollChangedListener t;
    GestureDetector mGesture;
    /**
     * Set by onOverScrolled when the vertical scroll position is at or above the top; it lets a
     * downward drag start an over-scroll.
     */
    protected boolean overScroll;
    /**
     * True while a pull gesture is being turned into over-scroll offsets; while it holds,
     * dispatchTouchEvent keeps touches away from the web content.
     */
    boolean overScrolling = false;
    OnOverScrollHandler l;
    private CookieChangedListener mCookieChangeListener;
    private ITracer mTracer;
    private HybridUiUtils.HybridBaseProxyInterface mBaseProxyImpl;
    private HybridUiUtils.HybridBusinessProxyInterface mBusinessProxyImpl;
    protected SonicSessionClientImpl sonicSessionClient;
    private String mWebUrl;

    // Pulling down past the top turns vertical scrolling into over-scroll offsets
    GestureDetector.OnGestureListener mOnGesture = new GestureDetector.SimpleOnGestureListener() {
        // Returning true on down lets the GestureDetector go on to report the scroll events that
        // drive the over-scroll.
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // A negative distanceY means the finger moves down. An over-scroll starts only if the
            // content is already at the top, and then continues for the rest of the gesture
            // whatever the direction. The offset is damped: a distanceY of -30 gives (int)(-20.0)
            // = -20.
            if ((overScroll && distanceY < 0 || overScrolling) && l != null) {
                l.onOverScroll((int) (distanceY / 1.5));
                overScrolling = true;
            }
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }
    };

    /**
     * Logs a load message with the time the call took. A message equal to the previous one is
     * dropped; the comparison uses the full text, before it is cut to 512 characters.
     */
    public static void addContextLog(String msg) {
        if (msg != null && !msg.equals(sLastContextLog)) {
            long start = System.currentTimeMillis();
            sLastContextLog = msg;
            if (msg.length() > 512) {
                msg = msg.substring(0, 512);
            }
            // Frame 0 is this method and frame 1 its caller, so frame 2 names the code that called
            // the caller, for example whoever called loadUrl.
            StackTraceElement[] stackTrace = new Throwable().getStackTrace();
            if (stackTrace.length > 2) {
                StackTraceElement traceElement = stackTrace[2];
                String stackLine = traceElement.toString();
                msg += " at " + stackLine;
            }
            long cost = System.currentTimeMillis() - start;
            WebViewLog.i(TAG_WEB_VIEW_LOAD, "cost:" + cost + " " + msg);
        }
    }

    /**
     * Reports mPrefFirstLoadTag, not the private isFirstLoad flag that the load methods use; the
     * two are kept separately.
     */
    @Override
    public boolean isFirstLoad() {
        return mPrefFirstLoadTag;
    }

    private NativeComponentMappingTable mMappingTable = null;
    protected NCRecycleManager mNCRecycleManager = null;

    public interface OnScrollChangedListener {
        void onScrollChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4, View paramWebView);
    }

    interface ScrollInterface {
        void onSChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4);
    }

    interface OnOverScrollHandler {
        void onOverScroll(int value);
        void onBack();
    }

    public CustomWebView(Context context) {
        super(context);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Runs from every constructor, so each instance gets its own id, gesture detector and callback
     * routing.
     */
    @SuppressLint("InlinedApi")
    protected void init() {
        // The sequence number also serves as getSequence; combined with the creation time in
        // milliseconds it makes the web id, e.g. WebView<millis>_3 for the third instance.
        _id = number.incrementAndGet();
        id = "WebView" + System.currentTimeMillis() + "_" + _id;
        if (Build.VERSION.SDK_INT >= 11) {
            removeJavascriptInterface("searchBoxJavaBridge_");
            removeJavascriptInterface("accessibility");
            removeJavascriptInterface("accessibilityTraversal");
        }
        mGesture = new GestureDetector(getContext(), mOnGesture);
        // Sends X5 touch and scroll callbacks to this object's View-taking overloads below, which
        // call the super_* methods to keep the default handling.
        setWebViewCallbackClient(this);
        setFadingEdgeLength(0);
        // (No per-view event registry of this generation is built: register/unregisterEvent dropped.)
    }

    public void setIntent(Intent intent) {
        mIntent = intent;
    }

    /**
     * Only the first engine is kept, and it gets onWebViewCreate once; later calls are ignored
     * until resetForReuse clears the field.
     */
    @Override
    public void setPluginEngine(IJsPluginEngine pluginEngine) {
        if (this.mPluginEngine == null) {
            this.mPluginEngine = pluginEngine;
            this.mPluginEngine.onWebViewCreate(this);
        }
    }

    @Override
    public String getWebId() {
        return id;
    }

    public void setSonicSessionClient(SonicSessionClientImpl sonicSessionClient) {
        this.sonicSessionClient = sonicSessionClient;
    }

    @Override
    public void setWebUrl(String url) {
        this.mWebUrl = url;
    }

    /**
     * Keeps the first non-null tracer; later ones are ignored until resetForReuse clears it.
     */
    @Override
    public void setTracer(ITracer tracer) {
        if (this.mTracer == null && tracer != null) {
            this.mTracer = tracer;
        }
    }

    @Override
    public ITracer getTracer() {
        return mTracer;
    }

    public void setWebUiBaseProxy(HybridUiUtils.HybridBaseProxyInterface proxyInterface) {
        mBaseProxyImpl = proxyInterface;
    }

    public void setWebUiBusinessProxy(HybridUiUtils.HybridBusinessProxyInterface businessProxyInterface) {
        mBusinessProxyImpl = businessProxyInterface;
    }

    @Override
    public HybridUiUtils.HybridBaseProxyInterface getBaseProxyImpl() {
        return mBaseProxyImpl;
    }

    @Override
    public HybridUiUtils.HybridBusinessProxyInterface getBusinessProxyImpl() {
        return mBusinessProxyImpl;
    }

    /**
     * Returns 0 when no tracer has been set.
     */
    @Override
    public long getTraceTime(String msg) {
        return mTracer != null ? mTracer.fetchTraceTime(msg) : 0;
    }

    @Override
    public void trace(String msg, long traceTime) {
        if (mTracer != null) {
            mTracer.trace(msg, traceTime);
        }
    }

    /**
     * Only the native component manager is told; the web content is not paused here.
     */
    @Override
    public void onStop() {
        if (mNCRecycleManager != null) {
            mNCRecycleManager.onWebViewStop();
        }
    }

    @Override
    public void onDestroy() {
        destroy();
    }

    @Override
    public int getSequence() {
        return _id;
    }

    @Override
    public int[] getWebPVersion() {
        // With the X5 extension the version is fixed at {0,3,0,0}. Otherwise it comes from
        // NetUtil.getBufferConfigForSdk().
        return getX5WebViewExtension() != null ? new int[] { 0, 3, 0, 0 }: NetUtil.getBufferConfigForSdk();
    }

    @Override
    public String getWebPDecodeType() {
        // Empty when there is no X5 extension and NetUtil.getBufferConfigForSdk() returns null.
        return getX5WebViewExtension() != null ? "QQBrowser" : NetUtil.getBufferConfigForSdk() != null ? "System" : "";
    }

    public SonicSessionClientImpl getSonicSessionClient() {
        return sonicSessionClient;
    }

    @Override
    public IJsPluginEngine getPluginEngine() {
        return mPluginEngine;
    }

    /**
     * Main load path. Cookies are synced before the first load and whenever the URL differs from
     * the current one. The request then goes to a matching Sonic session that is ready, else to
     * the plugin engine, and only if neither takes it to the X5 WebView.
     */
    @Override
    public void loadUrl(String url) {
        // A destroyed view records the load trace points and then returns without loading.
        if (mIsDestroyed) {
            if (mTracer != null) mTracer.traceState("startLoadUrlTime");
            trace("webStartLoadUrlTime", System.currentTimeMillis());
            return;
        }
        long start = SystemClock.uptimeMillis();
        // If getUrl() is null after the first load, no cookie sync happens, even for a new URL.
        if (isFirstLoad) {
            isFirstLoad = false;
            HybridManager.getInstance().syncCookies(url);
        } else if (getUrl() != null && !getUrl().equals(url)) {
            HybridManager.getInstance().syncCookies(url);
        }
        if (mTracer != null) mTracer.traceState("webViewGetKeyTime");
        // Only http(s) and data: URLs go into the context log, with secrets masked by NetUtil.
        if (url != null && (url.startsWith("http") || url.startsWith("data:"))) {
            addContextLog(NetUtil.maskSecrets(url));
        }
        WebViewLog.i(TAG_WEB_VIEW_CHECK, "CustomWebView loadUrl url:" + NetUtil.maskSecrets(url));

        if (mTracer != null) mTracer.traceState("startLoadUrlTime");
        trace("webStartLoadUrlTime", System.currentTimeMillis());
        // Sonic handles the URL only if its session matches the URL and onClientReady returns
        // true; otherwise loading falls through to the engine or the X5 WebView.
        if (sonicSessionClient != null && sonicSessionClient.getSession().isMatchCurrentUrl(url) && sonicSessionClient.getSession().onClientReady()) {
            WebViewLog.i("SonicImpl_" + TAG, "loadUrl intercept by sonic client.");
        } else {
            // If handleJsRequest returns true, the engine has handled the URL and the WebView does
            // not load it.
            if (mPluginEngine != null) {
                if (mPluginEngine.handleJsRequest(this, url)) {
                    WebViewLog.i(TAG, "handlerJsRequest");
                } else {
                    super.loadUrl(url);
                }
            } else {
                super.loadUrl(url);
            }
        }
    }

    @Override
    public String getWebUrl() {
        return mWebUrl;
    }

    @Override
    public void reload(String url) {
        loadUrl(url);
    }

    /**
     * Loads without the Sonic and JS request handling. On the first load only, the plugin engine
     * may rewrite the URL through the "url" entry of the map or cancel the load by returning true,
     * and cookies are then synced for the final URL. A destroyed view ignores the call.
     */
    public void loadUrlOriginal(String url) {
        if (!mIsDestroyed) {
            if (this.isFirstLoad) {
                this.isFirstLoad = false;
                Map<String, Object> tmp = new HashMap();
                tmp.put("url", url);
                if ((this.mPluginEngine != null) && (this.mPluginEngine.handleBeforeLoad(this, tmp))) {
                    return;
                }
                url = (String)tmp.get("url");
                HybridManager.getInstance().syncCookies(url);
            }

            super.loadUrl(url);
        }
    }

    /**
     * On the first load the data string itself is placed under the "url" key, so the engine can
     * replace or cancel the content; later calls pass the data straight through.
     */
    @Override
    public void loadData(String data, String mimeType, String endcoding) {
        String url = data;
        if (this.isFirstLoad) {
            this.isFirstLoad = false;
            Map<String, Object> tmp = new HashMap();
            tmp.put("url", data);
            if ((this.mPluginEngine != null) && (this.mPluginEngine.handleBeforeLoad(this, tmp))) {
                return;
            }
            url = (String)tmp.get("url");
        }

        super.loadData(url, mimeType, endcoding);
    }

    /**
     * Same first-load hook as loadData, applied to the base URL; the engine's rewritten value
     * becomes the base URL.
     */
    @Override
    public void loadDataWithBaseURL(String url, String data, String mimeType, String encoding, String historyUrl) {
        String theUrl = url;
        if (this.isFirstLoad) {
            this.isFirstLoad = false;
            Map<String, Object> tmp = new HashMap();
            tmp.put("url", url);
            if ((this.mPluginEngine != null) && (this.mPluginEngine.handleBeforeLoad(this, tmp))) {
                return;
            }
            theUrl = (String)tmp.get("url");
        }

        super.loadDataWithBaseURL(theUrl, data, mimeType, encoding, historyUrl);
    }

    /**
     * The first-load hook runs here, so the fallback to loadDataWithBaseURL sees isFirstLoad
     * already false and does not ask the engine a second time.
     */
    public void loadDataWithBaseURLAndHeader(String url, String data, String mimeType, String encoding,
            String historyUrl, HashMap<String, String> param) {
        String theUrl = url;
        if (this.isFirstLoad) {
            this.isFirstLoad = false;
            Map<String, Object> tmp = new HashMap();
            tmp.put("url", url);
            if ((this.mPluginEngine != null) && (this.mPluginEngine.handleBeforeLoad(this, tmp))) {
                return;
            }
            theUrl = (String)tmp.get("url");
        }
        // The header-carrying load needs both the X5 extension and a TBS version of at least
        // 43304, read from the unwrapped context; otherwise headers in param are dropped.
        if (getX5WebViewExtension() != null && QbSdk.getTbsVersion(getRealContext()) >= 43304) {
            getX5WebViewExtension().loadDataWithBaseURLWithHeaders(theUrl, data, mimeType, encoding, historyUrl, param);
            WebViewLog.d(TAG, "loadDataWithBaseURLAndHeader");
        } else {
            loadDataWithBaseURL(theUrl, data, mimeType, encoding, historyUrl);
        }
    }

    @Override
    public View getCustomView() {
        return this;
    }

    /**
     * Standard View scroll callback; it reports to the listener set through
     * setOnCustomScrollChangeListener, while the X5 callback overload further down reports to a
     * separate listener.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mt != null) {
            mt.onSChanged(l, t, oldl, oldt);
        }
    }

    public void setOnCustomScrollChangeListener(ScrollInterface listener) {
        mt = listener;
    }

    /**
     * The flag is set before super.onPause, then the plugin engine gets event code 6 with the
     * current URL and the native component manager is told.
     */
    @Override
    public void onPause() {
        mIsPaused = true;

        super.onPause();
        if (mPluginEngine != null) {
            mPluginEngine.handleEvent(this, getUrl(), 6, null);
        }
        if(mNCRecycleManager != null)
            mNCRecycleManager.onWebViewPause();
    }

    /**
     * Mirror of onPause: the flag is cleared, the engine gets event code 5, and the native
     * component manager resumes.
     */
    @Override
    public void onResume() {
        mIsPaused = false;
        super.onResume();
        if (mPluginEngine != null) {
            mPluginEngine.handleEvent(this, getUrl(), 5, null);
        }
        if(mNCRecycleManager != null)
            mNCRecycleManager.onWebViewResume();
    }

    /**
     * Only reopens the first-load flag, so the next load runs the cookie sync and the engine's
     * first-load hook again.
     */
    public void reset() {
        WebViewLog.i(TAG, "reset()");
        isFirstLoad = true;
    }

    public boolean isNeedLoadUrl() {
        WebViewLog.d(TAG, "isNeedLoadUrl()");
        return isFirstLoad;
    }

    /**
     * Marks the view destroyed, drops the Sonic client and tells the native component manager, but
     * leaves the WebView itself alive. A second call does nothing.
     */
    @Override
    public void destroy() {
        if (!mIsDestroyed) {
            mIsDestroyed = true;
            if (sonicSessionClient != null) {
                sonicSessionClient = null;
            }
            if (mNCRecycleManager != null) {
                mNCRecycleManager.onWebViewDestroy();
            }
            // When still attached, the real destroy is left to onDetachedFromWindow; when already
            // detached it runs on the main looper after 1000 ms.
            if (!attachedToWindow) {
                Handler mHandler = new Handler(Looper.getMainLooper());
                Runnable r = new Runnable() {

                    @Override
                    public void run() {
                        WebViewLog.i(TAG, "webview real destroy now");
                        destroyWebView();
                    }
                };
                mHandler.postDelayed(r, 1000);

            }
        }
    }

    /**
     * After a destroy() while attached, detaching is what triggers the delayed real destroy, 1000
     * ms later.
     */
    @Override
    @SuppressLint("ViewPostRunnableDetector")
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attachedToWindow = false;
        if (mIsDestroyed) {
            postDelayed(new Runnable() {

                @Override
                public void run() {
                    WebViewLog.i(TAG, "webview real destroy now");
                    destroyWebView();
                }
            }, 1000);

        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachedToWindow = true;
    }

    @Override
    public void setCookieChangedListener(CookieChangedListener listener) {
        mCookieChangeListener = listener;
    }

    @Override
    public CookieChangedListener getCookieChangedListener() {
        return mCookieChangeListener;
    }

    /**
     * Placeholders in the call template, replaced by the encoded callback name and by the argument
     * list.
     */
    static final String CALLBACK_NAME_HOLDER = "((0))";
    static final String CALLBACK_PARAM_HOLDER = "((1))";
    /**
     * Calls mqq.execGlobalCallback when window.mqq is present above the given version; otherwise
     * it calls window[cb], if defined, with the remaining arguments.
     */
    static final String CALL_JS_DEFAULT_TPL = "(window.mqq && mqq.version > 20140616001 && mqq.execGlobalCallback || function(cb) {window[cb] && window[cb].apply(window, [].slice.call(arguments, 1));}).apply(window, [" + CALLBACK_NAME_HOLDER + ", " + CALLBACK_PARAM_HOLDER + "]);";
    /**
     * Filled lazily with the default template on the first callJs call.
     */
    static String sCallJsTpl = null;

    /**
     * Maps result codes 0 to 5 to fixed message keys; shared by all instances.
     */
    protected static HashMap<Integer, String> mMsg4CallbackMap = new HashMap<>();

    static {
        mMsg4CallbackMap.put(0, "recode_successed");
        mMsg4CallbackMap.put(1, "recode_failed_permission_denied");
        mMsg4CallbackMap.put(2, "recode_failed_token_verify_time_out");
        mMsg4CallbackMap.put(3, "recode_failed_no_such_method");
        mMsg4CallbackMap.put(4, "recode_failed_params_error");
        mMsg4CallbackMap.put(5, "recode_failed_frequency_limit");
    }

    /**
     * Builds a call to a named page callback from the template and runs it through the private
     * callJs. In debug mode the callback name and arguments are also shown in a toast.
     */
    @Override
    @SuppressLint({"HardcodedStringDetector", "ViewPostRunnableDetector"})
    public void callJs(final String function, final String... args) {
        if (HybridSdk.sIsJsApiDebuggable) {
            final Context context = getContext().getApplicationContext();
            post(new Runnable() {
                @Override
                public void run() {
                    StringBuilder sb = new StringBuilder("");
                    for (String item : args) {
                        sb.append(item).append(", ");
                    }
                    Toast.makeText(context, "回调js, callback:" + function + " args={" + sb.toString() + "}", Toast.LENGTH_SHORT).show();
                }
            });
        }
        // An empty or null name is only logged with a stack trace; no script runs.
        if (TextUtils.isEmpty(function)) {
            WebViewLog.w(TAG, NetUtil.getStackTraceString(new Throwable("func is empty")));
            return;
        }
        if (sCallJsTpl == null)
            sCallJsTpl = CALL_JS_DEFAULT_TPL;
        StringBuilder pBuilder = new StringBuilder();
        // Arguments are joined as raw JavaScript text, so callers pass literals or JSON: ("cb",
        // "1", "{}") gives the list 1,{} . No arguments, or an empty first one, gives void(0), and
        // any later arguments are then dropped.
        if (args != null && args.length > 0 && !"".equals(args[0])) {
            pBuilder.append(args[0]);
            for (int i = 1, N = args.length; i < N; ++i) {
                pBuilder.append(',').append(args[i]);
            }
        } else {
            pBuilder.append("void(0)");
        }
        // The callback name is encoded by NetUtil.toJsonString before it replaces ((0)), while the
        // argument list replaces ((1)) unchanged.
        callJs(sCallJsTpl.replace(CALLBACK_NAME_HOLDER, NetUtil.toJsonString(function)).replace(CALLBACK_PARAM_HOLDER, pBuilder));
    }

    @Override
    public void callJsCallback(String callback, JSONObject data) {
        // A null data object reaches dispatchJsEvent as the text null, which is not empty and is
        // passed on as is.
        dispatchJsEvent(callback, data, null);
    }

    @Override
    public void callJsCallback(String callback) {
        // Both empty arguments become {} in dispatchJsEvent.
        dispatchJsEvent(callback, "", "");
    }

    @Override
    public void onPageShow() {
        // Passed to the single-String callJs overload, so it runs as raw script and does not go
        // through the callback template.
        String jsCallback = "(typeof window.onPageShow == 'function') && window.onPageShow();";
        callJs(jsCallback);
    }

    @Override
    public String getPageName() {
        return getWebId();
    }

    @Override
    public boolean isDestroyed() {
        return this.mIsDestroyed;
    }

    @Override
    public boolean isPaused() {
        return this.mIsPaused;
    }

    @Override
    public Context getRealContext() {
        // When the view was built on a MutableContextWrapper, the wrapped base context is
        // returned.
        return getContext() instanceof MutableContextWrapper ? ((MutableContextWrapper)getContext()).getBaseContext() : getContext();
    }

    @Override
    public String getOnCloseHandler() {
        return onCloseHandler;
    }

    @Override
    public void setOnCloseHandler(String handler) {
        onCloseHandler = handler;
    }

    @Override
    public boolean getVisible() {
        return visibility;
    }

    /**
     * Calls the close handler with an empty argument, so it receives void(0); an empty handler
     * only causes a logged warning inside callJs.
     */
    @Override
    public void notifyJsPageClose() {
        if (onCloseHandler != null) {
            callJs(onCloseHandler, "");
        }
    }

    @Override
    public String getJsCallback() {
        return jsCallback;
    }

    @Override
    public void setJsCallback(String callback) {
        jsCallback = callback;
    }

    @Override
    public String getGlobalEventCallback() {
        return mGlobalEventCallback;
    }

    @Override
    public void setGlobalEventCallback(String callback) {
        mGlobalEventCallback = callback;
    }

    @Override
    public boolean fireGlobalEventCallback(String eventName, Map<String, Object> args) {
        return false;
    }

    /**
     * Returns true only when a global callback name is set; that says the call was queued, not
     * that the page handled it.
     */
    @Override
    public boolean fireGlobalEventCallback(String args) {
        boolean flag = false;
        if (!TextUtils.isEmpty(mGlobalEventCallback)) {
            callJs(mGlobalEventCallback, args);
            flag = true;
        }
        return flag;
    }

    @Override
    public void notifyJsVisibilityChange(boolean visible) {
        // Stores the visibility reported by getVisible, then tells the native component manager.
        this.visibility = visible;
        if(mNCRecycleManager != null){
            mNCRecycleManager.onWebViewVisibilityChange(visible);
        }
    }

    /**
     * Single exit point for page JavaScript. Nothing runs once the view is destroyed. On the main
     * thread the script runs at once; from other threads it is posted to the view, and the
     * destroyed flag is checked again when it runs.
     */
    @SuppressLint("ViewPostRunnableDetector")
    private void callJs(final String jsCode) {
        if (mIsDestroyed) {
            return;
        }
        WebViewLog.i(TAG, "call javascript");
        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                callJsInner(jsCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            post(new Runnable() {
                public void run() {
                    if (!mIsDestroyed) {
                        try {
                            callJsInner(jsCode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * API 19 and up use evaluateJavascript. Older versions use a javascript: URL through
     * super.loadUrl, which skips this class's loadUrl so the script does not trigger a cookie
     * sync, the Sonic or plugin handling, or the load traces.
     */
    private void callJsInner(final String jsCode) {
        if (Build.VERSION.SDK_INT >= 19) {
            evaluateJavascript(jsCode, null);
        } else {
            super.loadUrl("javascript:" + jsCode);
        }
    }

    /**
     * Performs the real destroy that destroy() deferred. Any exception is logged, and the proxy
     * references are cleared only after super.destroy returns.
     */
    private void destroyWebView() {
        try {
            AccessibilityManager am = (AccessibilityManager)getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
            // Older system WebViews keep a TextToSpeech instance alive through the accessibility injector
            boolean needfuckaccessibility = am.isEnabled() && (Build.VERSION.SDK_INT < 20) && (getWebViewClientExtension() == null);
            if (needfuckaccessibility) {
                try {
                // Walks the system WebView's private fields down to the accessibility injector's
                // TextToSpeech. One Field variable is reused for each step, and failure at any
                // step is logged and skipped, so super.destroy still runs.
                Field mProvider = WebView.class.getDeclaredField("mSysWebView");
                mProvider.setAccessible(true);
                Object sysWebview = mProvider.get(this);
                mProvider = android.webkit.WebView.class.getDeclaredField("mProvider");
                mProvider.setAccessible(true);
                Object mProvider2 = mProvider.get(sysWebview);
                mProvider = Class.forName("android.webkit.WebViewClassic").getDeclaredField("mAccessibilityInjector");
                mProvider.setAccessible(true);
                Object mAccessibilityInjector = mProvider.get(mProvider2);
                mProvider = Class.forName("android.webkit.AccessibilityInjector").getDeclaredField("mTextToSpeech");
                mProvider.setAccessible(true);
                Object mTextToSpeech = mProvider.get(mAccessibilityInjector);

                // The field is cleared before shutdown is called, so the injector no longer holds
                // the instance that is shut down.
                if (mTextToSpeech != null) {
                    mProvider.set(mAccessibilityInjector, null);
                    Method shutdown = Class.forName("android.webkit.AccessibilityInjector$TextToSpeechWrapper").getDeclaredMethod("shutdown");
                    shutdown.setAccessible(true);
                    shutdown.invoke(mTextToSpeech);
                }
                } catch (Exception e) {
                    WebViewLog.e(TAG, "destroy_webview:" + e.toString());
                }
            }

            super.destroy();
            mBusinessProxyImpl = null;
            mBaseProxyImpl = null;
        } catch (Exception ex) {
            WebViewLog.e(TAG, "destroy_webview:" + ex.toString());
            ex.printStackTrace();
        }

    }

    @Override
    @SuppressLint("HardcodedStringDetector")
    public void dispatchJsEvent(String name, JSONObject arg1, JSONObject arg2) {
        // String.valueOf turns a null object into the text null, which is not empty, so it reaches
        // the script as null rather than {}.
        dispatchJsEvent(name, String.valueOf(arg1), String.valueOf(arg2));
    }

    @Override
    @SuppressLint("ViewPostRunnableDetector")
    public void dispatchJsEvent(String name, String arg1, String arg2) {
        // Null or empty arguments become {}, so the page handler always gets two objects in that
        // case.
        String targetArg1 = TextUtils.isEmpty(arg1) ? "{}" : arg1;
        String targetArg2 = TextUtils.isEmpty(arg2) ? "{}" : arg2;
        // The event name is encoded by NetUtil.toJsonString, while both arguments are inserted as
        // raw JavaScript; the script does nothing if native.execEventCallback is missing.
        final String script = "if(window.native && native.execEventCallback) {native.execEventCallback(" + NetUtil.toJsonString(name) + "," + targetArg1 + "," + targetArg2 + ")};";
        WebViewLog.i(TAG, "dispatchJsEvent");
        if (HybridSdk.sIsJsApiDebuggable) {
            final Context context = getContext().getApplicationContext();
            post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "分发JsEvent, script:" + script, Toast.LENGTH_SHORT).show();
                }
            });
        }
        callJs(script);
    }

    /**
     * Delegates to WebViewManager for the given view and URL and always returns true, whatever the
     * sync did.
     */
    @Override
    public boolean getKey(IHybridView hv, String url, Map<String, Object> cookie, Intent extra) {
        WebViewManager.getInstance().syncCookie(hv, url, cookie, extra);
        return true;
    }

    @Override
    public boolean logout() {
        WebViewManager.getInstance().clearCookie();
        return true;
    }

    /**
     * True only when a plugin engine exists and handles event code 8.
     */
    public boolean handleBackEvent(Map<String, Object> data) {
        return (mPluginEngine != null) && (mPluginEngine.handleEvent(this, getUrl(), 8, data));
    }

    /**
     * The engine's answer is ignored: loading is stopped and the view goes back even if the engine
     * handled the event.
     */
    @Override
    public void goBack() {
        Map<String, Object> data = new HashMap<>(1);

        data.put("target", 2);
        handleBackEvent(data);

        super.stopLoading();
        super.goBack();
    }

    /**
     * Unlike goBack, this returns false and does not navigate when the engine handles event code
     * 9; otherwise it stops loading and goes forward.
     */
    public boolean goForward(Map<String, Object> data) {
        if ((mPluginEngine != null) && (mPluginEngine.handleEvent(this, getUrl(), 9, data))) {
            return false;
        }
        super.stopLoading();
        super.goForward();
        return true;
    }

    /**
     * Calls into the X5 settings extension; any Throwable, including a missing method in the
     * running engine, is logged instead of thrown.
     */
    public void recordHttpStream(boolean record) {
        try {
            IX5WebSettingsExtension swse =  getSettingsExtension();
            if(swse !=null )
                swse.setRecordRequestEnabled(record);
        } catch (Throwable e) {
            WebViewLog.e(TAG, "webkit not support request record!");
        }
    }

    public void setOnOverScrollHandler(OnOverScrollHandler mHandler) {
        l = mHandler;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener mListener) {
        t = mListener;
    }

    /**
     * The X5 callback overloads from here on all forward to the super_* methods, which keep the
     * default behaviour.
     */
    @Override
    public void computeScroll(View paramView) {
        super.super_computeScroll();
    }

    /**
     * Every touch first goes to the plugin engine as event code 4, then to the gesture detector,
     * which may start an over-scroll.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent paramMotionEvent, View paramView) {
        boolean result = false;
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("event", paramMotionEvent);
            if (getPluginEngine() != null) {
                getPluginEngine().handleEvent(this, getUrl(), 4, map);
            }
            if (mGesture != null) {
                mGesture.onTouchEvent(paramMotionEvent);
            }
            // When the finger lifts or the gesture is cancelled during an over-scroll, the
            // handler's onBack is called and both flags are cleared, so this same event reaches
            // the web content again.
            if (((paramMotionEvent.getAction() == MotionEvent.ACTION_UP) || (paramMotionEvent.getAction() == MotionEvent.ACTION_CANCEL)) && (l != null) && (overScrolling)) {
                l.onBack();
                overScrolling = false;
                overScroll = false;
            }
            // During an over-scroll the web content gets no touch events, so the page does not
            // scroll under the pulled view.
            if (!overScrolling) {
                result = super.super_dispatchTouchEvent(paramMotionEvent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reports false while over-scrolling or when an exception was caught and swallowed.
        return (!overScrolling) && (result);
    }

    @Override
    public void onOverScrolled(int paramInt1, int paramInt2, boolean paramBoolean1, boolean paramBoolean2, View paramView) {
        // A vertical scroll value of 0 or less means the content sits at its top, which lets the
        // next downward drag start an over-scroll.
        overScroll = (paramInt2 <= 0 ? true : false);
        super.super_onOverScrolled(paramInt1, paramInt2, paramBoolean1, paramBoolean2);
    }

    /**
     * Reports to the listener set by setOnScrollChangedListener together with the X5 view, then
     * tells the native component manager.
     */
    @Override
    public void onScrollChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4, View paramView) {
        super.super_onScrollChanged(paramInt1, paramInt2, paramInt3, paramInt4);
        if (t != null) {
            t.onScrollChanged(paramInt1, paramInt2, paramInt3, paramInt4, paramView);
        }
        if(mNCRecycleManager != null)
            mNCRecycleManager.onWebViewScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent paramMotionEvent, View paramView) {
        // Action 1 is ACTION_UP and 3 is ACTION_CANCEL; while an over-scroll is running they are
        // consumed here and not passed to the web content.
        if (((paramMotionEvent.getAction() == 1) || (paramMotionEvent.getAction() == 3)) && (overScrolling)) {
            return true;
        }
        return super.super_onTouchEvent(paramMotionEvent);
    }

    @Override
    public boolean overScrollBy(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8, boolean paramBoolean, View paramView) {
        return super.super_overScrollBy(paramInt1, paramInt2, paramInt3, paramInt4, paramInt5, paramInt6, paramInt7, paramInt8, paramBoolean);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent, View paramView) {
        return super.super_onInterceptTouchEvent(paramMotionEvent);
    }

    @Override
    public boolean inOverScroll() {
        return overScroll;
    }

    @Override
    public boolean onRefresh() {
        // -1 is WebSettings.LOAD_DEFAULT, so a refresh goes back to normal cache use.
        getSettings().setCacheMode(-1);
        return true;
    }

    @Override
    public void setViewWidth(int paramInt) {
    }

    /**
     * Simply the opposite of mIsPaused, so it is false after construction and after resetForReuse.
     */
    public boolean isResume() {
        return mIsPaused ? false : true;
    }

    /**
     * Clears the per-page state so the instance can be used again, including the destroyed flag,
     * which lets loads and script calls work once more. The constructor setup is not run again:
     * the id becomes empty, the sequence 0, and the gesture detector null.
     */
    public void resetForReuse() {
        if (sonicSessionClient != null) {
            sonicSessionClient = null;
        }
        // With the engine and tracer cleared, setPluginEngine and setTracer will accept new ones.
        mPluginEngine = null;
        sonicSessionClient = null;
        mIsPaused = true;
        mIsDestroyed = false;
        attachedToWindow = false;
        isFirstLoad = true;
        visibility = false;
        onCloseHandler = "";
        jsCallback = "";
        mGlobalEventCallback = "";
        mIntent = null;
        id = "";
        _id = 0;
        // With the detector null, dispatchTouchEvent skips gesture handling, so no over-scroll can
        // start after a reset.
        mGesture = null;
        overScroll = false;
        l = null;
        t = null;
        mt = null;
        mPrefFirstLoadTag = true;
        mCookieChangeListener = null;
        mTracer = null;
        mBaseProxyImpl = null;
        mBusinessProxyImpl = null;
        setIntent(null);
        setWebChromeClient(null);
        setWebViewClient(null);
        setDownloadListener(null);
        setOnLongClickListener(null);
        // The X5 client extension is cleared only when the X5 extension is present.
        if (getX5WebViewExtension() != null) {
            getX5WebViewExtension().setWebViewClientExtension(null);
        }
        getView().setOnTouchListener(null);
    }

    public void enableNativeComponent(NativeComponentMappingTable mappingTable) {
        mMappingTable = mappingTable;
    }

    /**
     * Creates the manager only when needInit is true and enableNativeComponent has supplied a
     * mapping table; otherwise it returns the current value, which may be null.
     */
    public NCRecycleManager getNativeComponentManager(boolean needInit){
        if(mNCRecycleManager == null && mMappingTable != null && needInit)
            mNCRecycleManager = new NCRecycleManager(this,mMappingTable);
        return mNCRecycleManager;

    }

}
