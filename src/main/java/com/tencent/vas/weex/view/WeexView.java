/*
 * Hosts a Weex render instance inside an Android view and exposes it through the hybrid view
 * interface that web pages use. A URL passed to loadUrl may first be claimed by the plugin engine;
 * otherwise it renders at once if the Weex framework has finished initializing, or waits in
 * mWaitingLoadUrl until a framework callback arrives or a five-second UI-thread timeout reports an
 * error. Render, scroll and error callbacks from the instance go to the optional adapter, and
 * timing data goes to the tracer. Page events and cookie changes reach the page as global events
 * on the instance, and host lifecycle calls are relayed to the instance and the plugin engine.
 */
package com.tencent.vas.weex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Build;
import android.os.SystemClock;
import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.RenderContainer;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.WXBridgeManager;
import com.taobao.weex.common.OnWXScrollListener;
import com.taobao.weex.common.WXRenderStrategy;
import com.taobao.weex.utils.WXFileUtils;
import com.taobao.weex.utils.WXViewUtils;
import com.tencent.hybrid.HybridSdk;
import com.tencent.hybrid.cookie.CookieChangedListener;
import com.tencent.hybrid.interfaces.HybridUiUtils;
import com.tencent.hybrid.interfaces.IHybridView;
import com.tencent.hybrid.plugin.IJsPluginEngine;
import com.tencent.hybrid.tracer.ITracer;
import com.tencent.hybrid.util.NetUtil;
import com.tencent.vas.weex.LifeCircleCallback;
import com.tencent.vas.weex.WeexLog;
import com.tencent.vas.weex.WeexManager;
import com.tencent.vas.weex.builder.IWeexAdapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view is its own render listener, scroll listener and timeout Runnable, so the same object is
 * posted to and cancelled from the UI thread job queue.
 */
public class WeexView extends RenderContainer implements IHybridView, IWXRenderListener, OnWXScrollListener, Runnable {
    public static final String  TAG_WEEX_VIEW_CHECK = "WEEX_VIEW_CHECK";
    private static final String CONTAINER_SIZE      = "viewSize";

    private static final int EVENT_STATUS_DEFAULT = 0;
    /**
     * Set while a load waits for framework init; run() reports a timeout only if the status is
     * still this value when it fires.
     */
    private static final int EVENT_STATUS_TIME_OUT_ERROR = 1;

    private WXSDKInstance       mWXSDKInstance;
    private Context             mContext;
    protected IJsPluginEngine   mPluginEngine;
    private IWeexAdapter        mAdapter;
    private ITracer             mTracer;
    private LifeCircleCallback  mLifeCircleCallback;
    private int                 mWeexWidth;
    /**
     * Starts paused until onResume is called, so isResume() is false for a freshly built view.
     */
    private boolean           mIsPaused      = true;
    private boolean           mIsDestroyed   = false;
    private boolean           attachedToWindow = false;
    /**
     * Used by loadUrl to force the cookie check on the first load; reload() sets it back to true.
     */
    private boolean             isFirstLoad = true;
    public boolean visibility = false;
    public String  onCloseHandler = "";
    public String jsCallback = "";
    public String visibilityChangeCallback = "";
    public String webUrl = "";
    public boolean prefFirstLoadTag = true;

    public static final String EVENT_KEY = "event";
    public static final String EVENT_NAME_KEY = "eventName";
    public static final String EVENT_NAME_COOKIE_CHANGE = "cookieChange";
    public static final String EVENT_NAME_VISIBLE_CHANGE = "visibleChange";

    private HybridUiUtils.HybridBaseProxyInterface mBaseProxy;
    private HybridUiUtils.HybridBusinessProxyInterface mBusinessProxy;
    private CookieChangedListener mCookieChangeListener;

    protected String            id;
    private int                 _id;
    protected String pageName;

    public WeexView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public WeexView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WeexView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint("InlinedApi")
    private void init(Context context) {
        mContext = context;
        WeexLog.i(TAG_WEEX_VIEW_CHECK, "weex view init");
        // The sequence number becomes getSequence(), and together with the current time it forms
        // the web id, for example "WeexView" + millis + "_3" for the third value.
        this._id = number.incrementAndGet();
        this.id   = "WeexView" + System.currentTimeMillis() + "_" + this._id;
        // (No per-view event registry of this generation is built: register/unregisterEvent dropped.)

        initInstance();
        // Registration comes after initInstance so the manager only ever sees this view with a
        // live instance; reload() repeats the same unregister/register pair around a new instance.
        WeexManager.getInstance().registerWeexView(this);
    }

    private void initInstance() {
        mWXSDKInstance = new WXSDKInstance(getContext());
        // On API level 21 only, the instance's layer type handling is turned off and the view
        // draws with a software layer.
        if (Build.VERSION.SDK_INT == 21) {
            mWXSDKInstance.enableLayerType(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        // The instance reports render, exception and scroll callbacks back to this view, and
        // renders into it as its container.
        mWXSDKInstance.registerRenderListener(this);
        mWXSDKInstance.setRenderContainer(this);
        mWXSDKInstance.registerOnWXScrollListener(this);
    }

    @Override
    public void setViewWidth(int forScript){
        // Widths of zero or less are ignored, so the instance keeps its earlier viewport width.
        if(forScript > 0){
            this.mWeexWidth = forScript;

            // viewport is scaled from the 750px design width
            float scale = WXViewUtils.getScreenWidth(mContext) * 1.0f / forScript;
            // Example: a 1080 px screen with width 540 gives scale 2.0 and a viewport of 1500;
            // with width 375 the scale is 2.88 and the viewport 2160.
            int viewPortWidth = (int) Math.ceil(750.0f * scale);
            WeexLog.d(TAG_WEEX_VIEW_CHECK,
                "setViewWidth width=" + forScript +
                ",scale=" + scale +
                ",viewPortWidth=" + viewPortWidth);
            mWXSDKInstance.setInstanceViewPortWidth(viewPortWidth);
        }
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public String getPageName() {
        // Falls back to the unique web id when no page name was set, so render calls always
        // receive a non-empty name.
        if (TextUtils.isEmpty(this.pageName)) {
            return this.getWebId();
        } else {
            return this.pageName;
        }
    }

    @Override
    public boolean isDestroyed() {
        return mIsDestroyed;
    }

    @Override
    public boolean isPaused() {
        return mIsPaused;
    }

    @Override
    public boolean isFirstLoad(){
        // Reports prefFirstLoadTag, which is separate from the isFirstLoad field that loadUrl
        // consumes.
        return this.prefFirstLoadTag;
    }

    @Override
    public View getCustomView() {
        return this;
    }

    @Override
    public boolean inOverScroll() {
        return false;
    }

    @Override
    public boolean onRefresh() {
        return true;
    }

    public boolean isResume() {
        return !mIsPaused;
    }

    @Override
    public Context getRealContext() {
        return getContext();
    }

    @Override
    public String getOnCloseHandler() {
        return this.onCloseHandler;
    }

    @Override
    public void setOnCloseHandler(String onCloseHandler) {
        this.onCloseHandler = onCloseHandler;
    }

    @Override
    public void notifyJsPageClose() {
        // An empty handler still passes this check and is sent as the callback id.
        if (this.onCloseHandler != null){
            this.callJs(this.onCloseHandler, "");
        }
    }

    @Override
    public String getJsCallback() {
        return this.jsCallback;
    }

    @Override
    public void setJsCallback(String jsCallback) {
        this.jsCallback = jsCallback;
    }

    @Override
    public String getGlobalEventCallback() {
        // Global event callbacks are not stored here; the setter below does nothing, and events
        // are sent by name through the instance instead.
        return "";
    }

    @Override
    public void setGlobalEventCallback(String visibilityChangeCallback) {

    }

    @Override
    public boolean fireGlobalEventCallback(String jsonStr) {
        // not supported for weex
        return false;
    }

    @Override
    public boolean fireGlobalEventCallback(String eventName, Map<String, Object> params) {
        // Returns true as soon as the event is handed to the instance, without any result from the
        // page.
        if (mWXSDKInstance != null) {
            mWXSDKInstance.fireGlobalEventCallback(eventName, params);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean getVisible() {
        return this.visibility;
    }

    @Override
    public void notifyJsVisibilityChange(boolean visibility) {
        this.visibility = visibility;
    }

    @Override
    public void callJs(String callbackId, String... args) {
        // The callback argument is shaped by count: no args or null gives "", one arg is passed as
        // a single string, and two or more are passed as the whole array.
        Object arg = "";
        if (args != null) {
            if (args.length == 1) {
                arg = args[0];
            } else if (args.length > 1) {
                arg = args;
            }
        }

        // The final true is the keep-alive flag of the bridge callback, so the same callback id
        // can be called again.
        WXBridgeManager.getInstance().callback(mWXSDKInstance.getInstanceId(), callbackId, arg, true);
    }

    @Override
    public void callJsCallback(String jsCallBackEventName, JSONObject jsParams) {
        dispatchJsEvent(jsCallBackEventName, jsParams, null);
    }

    @Override
    public void callJsCallback(String jsCallBackEventName) {
        dispatchJsEvent(jsCallBackEventName, (JSONObject) null, null);
    }

    @Override
    public void onPageShow() {

    }

    public String getInstanceId() {
        return mWXSDKInstance.getInstanceId();
    }

    public boolean shouldOverrideUrlLoading(String url) {
        boolean intercept = false;

        if (mAdapter != null) {
            intercept = mAdapter.shouldOverrideWeexLoading(this, url);
        }

        return intercept;
    }

    /**
     * The string form of the event: its JSON object text is handed to the page as above (not JSON: no
     * params).
     */
    @Override
    public void dispatchJsEvent(String eventName, String jsVar, String uuid) {
        // Text that is empty or not valid JSON ends as null data, and the event is still fired
        // with an empty parameter map.
        JSONObject data = null;
        try {
            data = TextUtils.isEmpty(jsVar) ? null : new JSONObject(jsVar);
        } catch (JSONException e) {
            WeexLog.e(TAG_WEEX_VIEW_CHECK, "dispatchJsEvent error: " + e.getMessage());
        }
        dispatchJsEvent(eventName, data, null);
    }

    @Override
    public void dispatchJsEvent(String eventName, JSONObject data, JSONObject extraData) {
        // Flattens the top-level JSON keys into a map for the bridge; for example
        // {"a":1,"b":[1,2]} becomes a→1 and b→"[1,2]", because nested arrays and objects are
        // passed as their JSON text.
        Map<String, Object> params = new HashMap<>();
        if (data != null && data.length() > 0) {
            try {
                Iterator<String> tmp = data.keys();
                while (tmp.hasNext()) {
                    String key = tmp.next();
                    Object value = data.get(key);
                    if (value instanceof JSONArray) {
                        params.put(key, value.toString());
                    } else if (value instanceof JSONObject) {
                        params.put(key, value.toString());
                    } else {
                        params.put(key, value);
                    }
                }
            } catch (JSONException e) {
                WeexLog.e(TAG_WEEX_VIEW_CHECK, "dispatchJsEvent error: " + e.getMessage());
            }
        }
        mWXSDKInstance.fireGlobalEventCallback(eventName, params);
    }

    /**
     * One map reused across loads; doLoadUrlInternal overwrites its four keys each time, so values
     * from an earlier load are replaced rather than merged.
     */
    private Map<String, Object> mLoadExtras = new HashMap<>();
    private static final String USER_AGENT_KEY = "userAgent";
    private static final String COOKIE_KEY = "cookie";

    private String mWaitingLoadUrl;

    private int mEventStatus = EVENT_STATUS_DEFAULT;

    @Override
    public void loadUrl(String url) {
        // A destroyed view still records the load-start trace points but renders nothing.
        if (mIsDestroyed) {
            // 统计
            this.mTracer.traceState("startLoadUrlTime");
            this.trace("webStartLoadUrlTime", System.currentTimeMillis());
            return;
        }

        long getCookieStartTime = SystemClock.uptimeMillis();
        if (this.isFirstLoad) {
            this.isFirstLoad = false;
            this.checkCookie(url);
        } else {
            // After the first load, the cookie check runs only when the new URL differs from the
            // instance's current bundle URL; a null bundle URL skips it.
            if (mWXSDKInstance.getBundleUrl() != null && !mWXSDKInstance.getBundleUrl().equals(url)) {
                this.checkCookie(url);
            }
        }
        long getCookieEndTime = SystemClock.uptimeMillis();
        // The elapsed uptime around the cookie check is recorded as webViewGetKeyTime.
        this.mTracer.trace("webViewGetKeyTime", getCookieEndTime - getCookieStartTime);
        WeexLog.d(TAG_WEEX_VIEW_CHECK, "WeexView loadUrl url:" + NetUtil.maskSecrets(url));

        // 统计
        this.mTracer.traceState("startLoadUrlTime");
        this.trace("webStartLoadUrlTime", System.currentTimeMillis());

        // The plugin engine gets the first chance at the URL; when handleJsRequest returns true
        // the URL is treated as handled and nothing is rendered.
        if (mPluginEngine == null) {
            doLoadUrl(url);
        } else if(mPluginEngine.handleJsRequest(this, url)) {
            WeexLog.d(TAG_WEEX_VIEW_CHECK, "handlerJsRequest");
        } else {
            doLoadUrl(url);
        }
    }

    private void doLoadUrl(String url) {
        // The URL is stored even on the direct path, so a later framework callback or timeout
        // always sees the most recent request.
        mWaitingLoadUrl = url;
        if (WeexManager.getInstance().isFrameworkInitFinished()) {
            //直接加载
            doLoadUrlInternal(url);
        } else {
            //framework还未初始化完成，等初始化完成后才去执行LoadUrl
            WeexLog.i(TAG_WEEX_VIEW_CHECK, "load url wait for framework load");
            // The order matters: the status is set before the timeout is posted, and the framework
            // callback clears it, so run() reports an error only if init has not finished within
            // five seconds.
            mEventStatus = EVENT_STATUS_TIME_OUT_ERROR;
            checkOrCreateLoadSubscription();
            postTimeOutErrorRunnable();
        }
    }

    private void postTimeOutErrorRunnable() {
        // Cancelling first keeps a single pending timeout; each waiting load restarts the
        // five-second window.
        HybridSdk.threadManager().cancelUiThreadJob(this);
        HybridSdk.threadManager().postOnUiThreadDelayed(this, 5 * 1000);
    }

    private void checkOrCreateLoadSubscription() {
        // The callback object is created once and reused, so repeated waiting loads add the same
        // instance to the manager.
        if (mLifeCircleCallback == null) {
            mLifeCircleCallback = new LifeCircleCallback() {
                @Override
                public void onFrameworkInitFinish() {
                    WeexLog.i(TAG_WEEX_VIEW_CHECK, "receive framework init event, try to load url:" + mWaitingLoadUrl);

                    // Clearing the status and cancelling the job stops the pending timeout from
                    // reporting an error after the load has started.
                    mEventStatus = EVENT_STATUS_DEFAULT;
                    HybridSdk.threadManager().cancelUiThreadJob(WeexView.this);
                    if (!TextUtils.isEmpty(mWaitingLoadUrl)) {
                        doLoadUrlInternal(mWaitingLoadUrl);
                    }
                    // The callback removes itself after the first successful init, and the field
                    // is cleared so the next waiting load builds a new one.
                    WeexManager.getInstance().removeLifeCircleCallback(mLifeCircleCallback);
                    mLifeCircleCallback = null;
                }

                @Override
                public void onFrameworkInitException() {
                    WeexLog.e(TAG_WEEX_VIEW_CHECK, "receive WebFrameworkInitEvent error");
                    // On init failure the waiting URL is still tried; the callback stays
                    // registered, and the timeout job is not cancelled here.
                    if (!TextUtils.isEmpty(mWaitingLoadUrl)) {
                        doLoadUrlInternal(mWaitingLoadUrl);
                    }
                }
            };
        }
        WeexManager.getInstance().addLifeCircleCallback(mLifeCircleCallback);
    }

    private void doLoadUrlInternal(String url) {
        mLoadExtras.put("bundleUrl", url);
        mLoadExtras.put(USER_AGENT_KEY, HybridSdk.appSettings().getUserAgent());
        mLoadExtras.put(COOKIE_KEY, HybridSdk.author().getWebCookie(url));
        // The container size is the view's current pixel size, for example
        // {"width":1080,"height":1920}; before layout both values are 0.
        mLoadExtras.put(CONTAINER_SIZE,String.format("{\"width\":%d,\"height\":%d}", getWidth(), getHeight()));

        // remote and file urls render by url, anything else is loaded as an asset
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")) {
            mWXSDKInstance.renderByUrl(this.getPageName(), url, mLoadExtras, null, WXRenderStrategy.APPEND_ONCE);
        } else {
            mWXSDKInstance.render(this.getPageName(), WXFileUtils.loadAsset(url, getContext()),
                mLoadExtras, null, WXRenderStrategy.APPEND_ONCE);
        }
    }

    public void reload(String url) {
        // The view is unregistered and its old instance destroyed before a fresh instance is built
        // and registered, then the URL runs through the normal loadUrl path, including the plugin
        // engine.
        WeexManager.getInstance().unregisterWeexView(this);
        if (mWXSDKInstance != null) {
            mWXSDKInstance.destroy();
        }
        // Resetting the flag makes the new instance's first load run the cookie check again.
        isFirstLoad = true;
        removeAllViews();
        initInstance();
        WeexManager.getInstance().registerWeexView(this);
        loadUrl(url);
    }

    private void checkCookie(String url) {
    }

    @Override
    public String getUrl() {
        return mWXSDKInstance.getBundleUrl();
    }

    @Override
    public void reload() {
        // The URL is read from the current instance before reload(String) destroys it, so the same
        // bundle is reloaded.
        reload(getUrl());
    }

    @Override
    public void setWebUrl(String url) {
        webUrl = url;
    }

    @Override
    public String getWebUrl() {
        return webUrl;
    }

    @Override
    public ITracer getTracer() {
        return mTracer;
    }

    @Override
    public void setTracer(ITracer tracer) {
        mTracer = tracer;
    }

    @Override
    public long getTraceTime(String key) {
        // Without a tracer every lookup returns 0.
        return mTracer != null ? mTracer.fetchTraceTime(key) : 0;
    }

    @Override
    public void trace(String key, long time) {
        if (mTracer != null) {
            mTracer.trace(key, time);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.attachedToWindow = false;
        // Only a view already marked destroyed gets a delayed second onDestroy one second after
        // detaching; a view that is just detached stays alive.
        if (mIsDestroyed) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    WeexLog.d(TAG_WEEX_VIEW_CHECK, "webview real onDestroy now");
                    onDestroy();
                }
            }, 1000);
        }
    }

    @Override
    public void onDestroy() {
        mIsDestroyed = true;
        // Resetting the status makes any timeout that still runs a no-op, on top of cancelling the
        // job on the next line.
        mEventStatus = EVENT_STATUS_DEFAULT;
        HybridSdk.threadManager().cancelUiThreadJob(this);
        // Removing the framework callback keeps a late init event from loading a URL into this
        // destroyed view.
        if (mLifeCircleCallback != null) {
            WeexManager.getInstance().removeLifeCircleCallback(mLifeCircleCallback);
            mLifeCircleCallback = null;
        }
        mWXSDKInstance.onActivityDestroy();
        WeexManager.getInstance().unregisterWeexView(this);
        removeAllViews();
    }

    @Override
    public void onResume() {
        // The flag is cleared before the instance and plugin engine are notified, so both see the
        // view as resumed.
        mIsPaused = false;
        mWXSDKInstance.onActivityResume();
        IJsPluginEngine jsPluginEngine = getPluginEngine();
        if (jsPluginEngine != null) {
            // The plugin engine receives the current bundle URL with event code 5 here, and code 6
            // on pause.
            jsPluginEngine.handleEvent(this, getUrl(), 5, null);
        }
    }

    @Override
    public void onPause() {
        mIsPaused = true;
        // On pause the plugin engine is notified before the instance is paused, the reverse of the
        // resume order.
        IJsPluginEngine jsPluginEngine = getPluginEngine();
        if (jsPluginEngine != null) {
            jsPluginEngine.handleEvent(this, getUrl(), 6, null);
        }
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityPause();
        }
    }

    public void onStart() {
        mWXSDKInstance.onActivityStart();
    }

    public void onStop() {
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityStop();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attachedToWindow = true;
    }

    @Override
    public String getWebId() {
        return this.id;
    }

    @Override
    public int getSequence() {
        return this._id;
    }

    @Override
    public int[] getWebPVersion() {
        return null;
    }

    @Override
    public String getWebPDecodeType() {
        return "";
    }

    @Override
    public boolean getKey(IHybridView webView, String url, Map<String, Object> params, Intent requestKeyIntent) {
        // Both key retrieval and logout only trigger the cookie comparison and always report
        // success.
        notifyCookieChange();
        return true;
    }

    @Override
    public boolean logout() {
        notifyCookieChange();
        return true;
    }

    private String mCacheCookie = null;
    private void notifyCookieChange() {
        //检查cookie变化
        String cookie = HybridSdk.author().getCookie(this.getUrl());
        // An event fires only when the cookie changes; if the first read is null it equals the
        // initial null cache, so no event is sent.
        if (!TextUtils.equals(cookie, mCacheCookie)) {
            mCacheCookie = cookie;

            Map<String, Object> params = new HashMap<>();
            params.put(EVENT_NAME_KEY, EVENT_NAME_COOKIE_CHANGE);
            params.put(COOKIE_KEY, cookie);
            // Sent as the global event "event" with eventName=cookieChange and the new cookie, so
            // the page tells event kinds apart by eventName.
            mWXSDKInstance.fireGlobalEventCallback(EVENT_KEY, params);
        }
    }

    @Override
    public void setCookieChangedListener(CookieChangedListener listener){
        mCookieChangeListener = listener;
    }

    @Override
    public CookieChangedListener getCookieChangedListener() {
        return mCookieChangeListener;
    }

    @Override
    public IJsPluginEngine getPluginEngine() {
        return mPluginEngine;
    }

    @Override
    public void setPluginEngine(IJsPluginEngine pluginEngine) {
        // Only the first engine is kept and told about this view; later calls are ignored.
        if (mPluginEngine == null) {
            mPluginEngine = pluginEngine;
            mPluginEngine.onWebViewCreate(this);
        }
    }

    public void setBaseProxyImpl(HybridUiUtils.HybridBaseProxyInterface baseProxyImpl) {
        this.mBaseProxy = baseProxyImpl;
    }

    public void setBusinessProxyImpl(HybridUiUtils.HybridBusinessProxyInterface businessProxyImpl) {
        this.mBusinessProxy = businessProxyImpl;
    }

    @Override
    public HybridUiUtils.HybridBaseProxyInterface getBaseProxyImpl() {
        return this.mBaseProxy;
    }

    @Override
    public HybridUiUtils.HybridBusinessProxyInterface getBusinessProxyImpl() {
        return this.mBusinessProxy;
    }

    /*============================== RenderListener ================================*/
    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        // The adapter is called both before and after the start times are traced, with the
        // instance's bundle URL.
        if (this.mAdapter != null) {
            this.mAdapter.beforeWeexStarted(this, instance.getBundleUrl());
        }
        WeexLog.i(TAG_WEEX_VIEW_CHECK, "weex view created");
        this.mTracer.trace("pageStartTime", SystemClock.uptimeMillis());
        this.mTracer.trace("webPageStartTime", System.currentTimeMillis());
        if (this.mAdapter != null) {
            this.mAdapter.afterWeexStarted(this, instance.getBundleUrl());
        }
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        if (this.mAdapter != null) {
            this.mAdapter.beforeWeexFinished(this, getUrl());
        }
        WeexLog.i(TAG_WEEX_VIEW_CHECK, "weex view render success");
        // 统计
        this.mTracer.traceState("pageFinishTime");
        // pageEndTime is kept from the first successful render, while pageFinishTime and
        // webPageEndTime are written again on each one.
        if (this.mTracer.fetchTraceTime("pageEndTime") == 0) {
            this.mTracer.traceState("pageEndTime");
        }
        this.mTracer.trace("webPageEndTime", System.currentTimeMillis());
        // Performance numbers are copied only after the render finishes, so they cover the
        // completed render.
        this.traceWeex();
        if (this.mAdapter != null) {
            this.mAdapter.afterWeexFinished(this, getUrl());
        }
    }

    public void traceWeex() {
        if (this.mTracer != null && this.mWXSDKInstance != null) {
            // Each Weex performance field is copied into the tracer under its own key, then the
            // full performance data is logged.
            this.mTracer.trace("weex_net_time", this.mWXSDKInstance.getWXPerformance().networkTime);
            this.mTracer.trace("weex_apply_update_state_time", this.mWXSDKInstance.getWXPerformance().applyUpdateTime);
            this.mTracer.trace("weex_batch_time", this.mWXSDKInstance.getWXPerformance().batchTime);
            this.mTracer.trace("weex_call_native_time", this.mWXSDKInstance.getWXPerformance().callNativeTime);
            this.mTracer.trace("weex_css_layout_time", this.mWXSDKInstance.getWXPerformance().cssLayoutTime);
            this.mTracer.trace("weex_parse_json_time", this.mWXSDKInstance.getWXPerformance().applyUpdateTime);
            this.mTracer.trace("weex_render_time", this.mWXSDKInstance.getWXPerformance().screenRenderTime);
            this.mTracer.trace("weex_update_dom_object_time", this.mWXSDKInstance.getWXPerformance().updateDomObjTime);
            this.mTracer.trace("weex_connect_time", this.mWXSDKInstance.getWXPerformance().connectTime);
            WeexLog.d("WebViewReporter",  "weex performance, perf:" +
                this.mWXSDKInstance.getWXPerformance().getPerfData());
        }
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
        WeexLog.i(TAG_WEEX_VIEW_CHECK, "weex view refresh success");
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        WeexLog.e(TAG_WEEX_VIEW_CHECK, "weex view execption, " + "errCode=" + errCode + ", msg=" + msg);
        if (this.mAdapter != null) {
            this.mAdapter.onReceivedWeexError(this, errCode, msg, getUrl());
        }
    }

    public void setWeexAdapter(IWeexAdapter adapter) {
        this.mAdapter = adapter;
    }

    /*========================== OnWXScrollListener =============================*/
    @Override
    public void onScrolled(View view, int x, int y) {
        if (this.mAdapter != null) {
            // Scroll positions and state changes reach the adapter only if one is set; otherwise
            // they are dropped.
            this.mAdapter.onWeexScrolled(view, x, y);
        }
    }

    @Override
    public void onScrollStateChanged(View view, int x, int y, int newState) {
        if (this.mAdapter != null) {
            this.mAdapter.onWeexScrollStateChanged(view, x, y, newState);
        }
    }

    public boolean isWeexCache() {
        // False when no instance exists; otherwise the instance's own cache flag.
        return mWXSDKInstance != null && mWXSDKInstance.isCache;
    }

    @Override
    public void run() {
        // Fires five seconds after a waiting load; the URL is cleared so a late framework callback
        // will not load it, and the timeout goes to the adapter as error code "-10001" with a null
        // instance.
        if (mEventStatus == EVENT_STATUS_TIME_OUT_ERROR) {
            mWaitingLoadUrl = "";
            onException(null, "-10001", "wait framework load time out");
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        try {
            // Any Throwable thrown while drawing children is logged and swallowed, so one frame is
            // skipped instead of the app crashing.
            super.dispatchDraw(canvas);
        } catch (Throwable e) {
            WeexLog.e(TAG_WEEX_VIEW_CHECK,"dispatchDraw err, error = " + e.toString());
        }
    }
}
