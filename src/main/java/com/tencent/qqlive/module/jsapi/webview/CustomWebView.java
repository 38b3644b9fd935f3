/*
 * Wraps one of two web engines, the platform android.webkit.WebView or the X5
 * com.tencent.smtt.sdk.WebView, inside a FrameLayout and exposes a single API that forwards each
 * call to whichever engine mCoreType selects. The engine is chosen once in initWebView from the
 * constructor argument, the coretype XML attribute and default_core_type. It can later be switched
 * by attachMttWebView or attachSysWebView, which swap the child view and reapply the saved chrome
 * and view clients. A bridge object from loadJsApiInterface or setJsApiInterface is injected
 * through an injected chrome client under the name TenvideoJSBridge. Most forwarding methods do
 * nothing, or return false, 0 or null, when the active engine's view is null.
 */
package com.tencent.qqlive.module.jsapi.webview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Picture;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.qqlive.module.jsapi.R;
import com.tencent.qqlive.module.jsapi.api.BaseJsApi;
import com.tencent.qqlive.module.jsapi.webclient.mtt.MttInjectedChromeClient;
import com.tencent.qqlive.module.jsapi.webclient.sys.InjectedChromeClient;
import com.tencent.qqlive.module.jsapi.websetting.IWebSetting;
import com.tencent.qqlive.module.jsapi.websetting.MttWebSetting;
import com.tencent.qqlive.module.jsapi.websetting.SysWebSetting;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Map;

/**
 * 同时支持系统内核和X5内核的自定义WebView
 *
 */
public class CustomWebView extends FrameLayout {

    /**
     * Log tag used only by the debug messages gated by isDebug.
     */
    private static final String Tag = "CustomWebView";

    /**
     * Engine selectors stored in mCoreType; CORE_TYPE_NULL means no choice has been made yet and
     * is replaced by default_core_type during initWebView.
     */
    public static final int CORE_TYPE_SYSTEM = 0;
    public static final int CORE_TYPE_NULL = -1;
    public static final int CORE_TYPE_MTT = 1; //x5core

    //默认内核
    public static int default_core_type = CORE_TYPE_SYSTEM;
    //是否日志输出，如果是调试环境可以将这个值手动打开（上线代码前不能被忘记）。
    public static boolean isDebug = false;

    /**
     * Bridge object shared by both engines; it survives an engine switch and is passed to each
     * injected chrome client that gets installed. Null means no bridge is injected.
     */
    private BaseJsApi mWebAppInterface;
    /**
     * Last X5 view client passed through setWebViewClient, kept so attachMttWebView can apply it
     * to a replacement view; destroy sets it to null.
     */
    private WebViewClient mMttWebViewClient;
    /**
     * Last X5 chrome client; setJsApiInterface reuses it when it is an MttInjectedChromeClient
     * instead of building a new one.
     */
    private WebChromeClient mMttChromeClient;
    /**
     * Active X5 view while mCoreType is CORE_TYPE_MTT; a switch to the system engine does not
     * clear this reference.
     */
    private WebView mMttWebView;

    /**
     * System-engine counterparts of the three fields above, used whenever mCoreType is not
     * CORE_TYPE_MTT.
     */
    private android.webkit.WebViewClient mSysWebViewClient;
    private android.webkit.WebChromeClient mSysChromeClient;
    private android.webkit.WebView mSysWebView;

    /**
     * Each constructor resolves this through initWebView; after that most methods test only for
     * CORE_TYPE_MTT and treat every other value as the system engine.
     */
    private int mCoreType = CORE_TYPE_NULL;

    /**
     * Programmatic constructor; with no attributes and no explicit type, the engine comes from
     * default_core_type.
     */
    public CustomWebView(Context context) {
        super(context);
        initWebView(context, null, CORE_TYPE_NULL);
    }

    /**
     * coreType is used only if it is CORE_TYPE_MTT or CORE_TYPE_SYSTEM; any other value, including
     * CORE_TYPE_NULL, falls back to default_core_type.
     */
    public CustomWebView(Context context, int coreType) {
        super(context);
        initWebView(context, null, coreType);
    }

    /**
     * Inflation constructor; the engine comes from the coretype attribute, or from
     * default_core_type if the attribute is absent or -1.
     */
    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView(context, attrs, CORE_TYPE_NULL);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWebView(context, attrs, CORE_TYPE_NULL);
    }

    /**
     * Resolves the engine in priority order: an explicit coreType of MTT or SYSTEM beats the XML
     * attribute, which beats default_core_type. For example, attribute coretype=1 with argument -1
     * gives X5, while attribute 1 with argument 0 gives the system engine. It then creates the
     * matching custom view, fills the layout with it, and installs an injected chrome client only
     * when loadJsApiInterface returns a bridge.
     */
    @SuppressWarnings("deprecation")
    private void initWebView(Context context, AttributeSet attrs, int coreType) {
        setOverScrollMode(OVER_SCROLL_ALWAYS);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomWebView);
            if (a != null) {
                // An attribute value other than -1, 0 or 1 is stored as it is; because the later
                // branches only test for CORE_TYPE_MTT, such a value builds the system view.
                mCoreType = a.getInt(R.styleable.CustomWebView_coretype, CORE_TYPE_NULL);
            }
            a.recycle();
        }
        if (coreType == CORE_TYPE_MTT || coreType == CORE_TYPE_SYSTEM) {
            mCoreType = coreType;
        }
        // Reached when neither the argument nor the attribute chose an engine. default_core_type
        // is read at construction time, so changing it later affects only views built afterwards.
        if (mCoreType == CORE_TYPE_NULL) {
            mCoreType = default_core_type;
        }

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Called from the constructor, so a subclass override runs before the subclass's own field
        // initializers have executed.
        mWebAppInterface = loadJsApiInterface();
        if (mCoreType == CORE_TYPE_MTT) {
            mMttWebView = new CustomMttWebView(context);
            // Existing children are removed before the new engine view is added, so the container
            // ends up holding just that one view.
            removeAllViews();
            addView(mMttWebView, layoutParams);
            if (mWebAppInterface != null) {
                // The client is handed straight to the inner view; this path does not go through
                // the wrapper's setWebChromeClient, which would also call attachWebView.
                mMttChromeClient = new MttInjectedChromeClient(context, "TenvideoJSBridge", mWebAppInterface);
                mMttWebView.setWebChromeClient(mMttChromeClient);
            }
        } else {
            // Any value other than CORE_TYPE_MTT lands here and builds the system view.
            mSysWebView = new CustomSysWebView(context);
            removeAllViews();
            addView(mSysWebView, layoutParams);
            if (mWebAppInterface != null) {
                mSysChromeClient = new InjectedChromeClient(context, "TenvideoJSBridge", mWebAppInterface);
                mSysWebView.setWebChromeClient(mSysChromeClient);
            }
        }
    }

    /**
     * 将一个 X5 WebView 对象附加进入当前，并应用已保存的 WebChromeClient 和 WebViewClient
     * @param tbswebview
     */
    public void attachMttWebView(WebView tbswebview) {
        // A null view is ignored and leaves the current engine in place. Otherwise the old child
        // is removed, and the given view is added without the explicit MATCH_PARENT params used in
        // initWebView. The saved X5 clients are then reapplied, so handlers set earlier carry
        // over.
        if (tbswebview != null) {
            // Checked before mCoreType changes, so it fires only when leaving the system engine.
            if(isDebug && getCoreType() == CORE_TYPE_SYSTEM){
                Log.e(Tag," attachMttWebView() will switch coreType to X5 ");
            }
            mMttWebView = tbswebview;
            removeAllViews();
            addView(tbswebview);
            mCoreType = CORE_TYPE_MTT;
            // Clients saved while the system engine was active are platform types and are not
            // carried over to this view.
            if(mMttChromeClient != null){
                mMttWebView.setWebChromeClient(mMttChromeClient);
            }
            if(mMttWebViewClient != null){
                mMttWebView.setWebViewClient(mMttWebViewClient);
            }
        }
    }

    /**
     * 将一个 WebView 对象附加进入当前
     * @param webview
     */
    public void attachSysWebView(android.webkit.WebView webview) {
        // Mirror of attachMttWebView for the platform WebView: it ignores null, swaps the child,
        // sets mCoreType to CORE_TYPE_SYSTEM and reapplies the saved system clients.
        if (webview != null) {
            mSysWebView = webview;
            removeAllViews();
            addView(webview);
            mCoreType = CORE_TYPE_SYSTEM;
            if(mSysChromeClient != null){
                mSysWebView.setWebChromeClient(mSysChromeClient);
            }
            if(mSysWebViewClient != null){
                mSysWebView.setWebViewClient(mSysWebViewClient);
            }
            if(isDebug && getCoreType() == CORE_TYPE_MTT){
                Log.e(Tag," attachSysWebView() will switch coreType to system webview ");
            }
        }
    }

    /**
     * 設置 javascript 接口，native JSAPI
     *
     */
    public void setJsApiInterface(BaseJsApi baseJsApi) {
        // The bridge is stored even when the active view is null, so a later setWebChromeClient
        // with an injected client still picks it up.
        mWebAppInterface = baseJsApi;
        if (getCoreType() == CORE_TYPE_MTT) {
            if (mMttWebView != null) {
                if(isDebug && mMttChromeClient != null && !(mMttChromeClient instanceof MttInjectedChromeClient)){
                    Log.e(Tag,"The WebChromClient will be replace by InjectedChromeClient when setJsApiInterface");
                }
                // An existing MttInjectedChromeClient is reused and given the new bridge. Any
                // other client, or none, is replaced by a new MttInjectedChromeClient, which drops
                // a custom chrome client that was set before.
                if(mMttChromeClient != null && mMttChromeClient instanceof MttInjectedChromeClient){
                    ((MttInjectedChromeClient) mMttChromeClient).attachJSAPI(mWebAppInterface, "TenvideoJSBridge");
                }else {
                    mMttChromeClient = new MttInjectedChromeClient(getContext(), "TenvideoJSBridge", mWebAppInterface);
                }
                // mMttChromeClient has the X5 WebChromeClient as its static type, so this resolves
                // to the X5 overload, which installs the client and attaches the view and the
                // bridge again.
                setWebChromeClient(mMttChromeClient);
            }
        } else {
            if (mSysWebView != null) {
                if(isDebug && mSysChromeClient != null && !(mSysChromeClient instanceof  InjectedChromeClient )){
                    Log.e(Tag,"The WebChromClient will be replace by InjectedChromeClient when setJsApiInterface " );
                }
                if(mSysChromeClient != null && mSysChromeClient instanceof InjectedChromeClient){
                    ((InjectedChromeClient) mSysChromeClient).attachJSAPI(mWebAppInterface, "TenvideoJSBridge");
                }else {
                    mSysChromeClient = new InjectedChromeClient(getContext(), "TenvideoJSBridge", mWebAppInterface);
                }
                // Resolves to the android.webkit overload because of the field's static type; that
                // overload acts only when mCoreType equals CORE_TYPE_SYSTEM exactly.
                setWebChromeClient(mSysChromeClient);
            }
        }
    }

    /**
     * 加载js API 接口
     * 留给子类继承覆写，实现自主定制JsApi
     *
     * @return
     */
    protected BaseJsApi loadJsApiInterface() {
        // With this default, initWebView installs no chrome client and injects no bridge.
        return null;
    }


    public BaseJsApi getJsApi() {
        return mWebAppInterface;
    }

    /**
     * Acts only when the system engine is active and its view exists; otherwise the client is
     * neither applied nor saved, so a later attachSysWebView will not reapply it. Unlike most
     * forwarding methods, this needs mCoreType to equal CORE_TYPE_SYSTEM, not just to differ from
     * CORE_TYPE_MTT.
     */
    public void setWebChromeClient( android.webkit.WebChromeClient chromeClient) {
        if (getCoreType() == CORE_TYPE_SYSTEM) {
            if (mSysWebView != null) {
                if(isDebug && mSysChromeClient != null && (mSysChromeClient instanceof InjectedChromeClient)){
                    Log.e(Tag, "InjectedChromeClient will be replaced and ");
                }
                // Saved before it is installed, so attachSysWebView can reapply it after a view
                // swap.
                mSysChromeClient = chromeClient;
                mSysWebView.setWebChromeClient(chromeClient);
                // An injected client is bound to the current view and, when a bridge exists, to
                // that bridge under TenvideoJSBridge; a plain client gets neither.
                if(mSysChromeClient instanceof InjectedChromeClient){
                    ((InjectedChromeClient) mSysChromeClient).attachWebView(mSysWebView);
                    if(mWebAppInterface != null)
                    ((InjectedChromeClient) mSysChromeClient).attachJSAPI(mWebAppInterface,"TenvideoJSBridge");
                }
            }
        }

    }

    /**
     * X5 counterpart: ignored unless the X5 engine is active and has a view, and only then saved
     * for attachMttWebView.
     */
    public void setWebChromeClient( WebChromeClient chromeClient) {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (mMttWebView != null) {
                if(isDebug && mMttChromeClient != null && (mMttChromeClient  instanceof MttInjectedChromeClient)){
                    Log.e(Tag, "MttInjectedChromeClient will be replaced and ");
                }
                mMttChromeClient = chromeClient;
                mMttWebView.setWebChromeClient(chromeClient);
                if(mMttChromeClient instanceof MttInjectedChromeClient){
                    ((MttInjectedChromeClient) mMttChromeClient).attachWebView(mMttWebView);
                    if(mWebAppInterface != null) {
                        ((MttInjectedChromeClient) mMttChromeClient).attachJSAPI(mWebAppInterface, "TenvideoJSBridge");
                    }
                }
            }
        }

    }

    /**
     * Saves and applies the platform view client only while the system engine is active; on the X5
     * engine the call is dropped.
     */
    public void setWebViewClient(android.webkit.WebViewClient webViewClient) {
        if (getCoreType() == CORE_TYPE_SYSTEM) {
            if (mSysWebView != null) {
                mSysWebViewClient = webViewClient;
                mSysWebView.setWebViewClient(webViewClient);
            }
        }

    }

    public void setWebViewClient(WebViewClient webViewClient) {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (mMttWebView != null) {
                mMttWebViewClient = webViewClient;
                mMttWebView.setWebViewClient(webViewClient);
            }
        }
    }


    /**
     * Forwards the URL and extra request headers to the active engine; does nothing if that
     * engine's view is null.
     */
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (mMttWebView != null) {
                mMttWebView.loadUrl(url, additionalHttpHeaders);
            }
        } else {
            if (mSysWebView != null) {
                mSysWebView.loadUrl(url, additionalHttpHeaders);
            }
        }
    }

    public void loadUrl(String url) {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (mMttWebView != null)
                mMttWebView.loadUrl(url);
        } else {
            if (mSysWebView != null)
                mSysWebView.loadUrl(url);
        }

    }

    public void stopLoading() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (mMttWebView != null)
                mMttWebView.stopLoading();
        } else {
            if (mSysWebView != null)
                mSysWebView.stopLoading();
        }
    }

    //对不同版本进行适配
    public void evaluateJavascript(String script, android.webkit.ValueCallback<String> sysCallback, com.tencent.smtt.sdk.ValueCallback mttCallback) {
        // Only the callback for the active engine is used, so the other may be null. On the system
        // engine below KITKAT nothing is evaluated and sysCallback is never invoked.
        if (getCoreType() == CORE_TYPE_MTT) {
            if (mMttWebView != null) {
                mMttWebView.evaluateJavascript(script, mttCallback);
            }
        } else {
            if (mSysWebView != null && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//问题，老版本使用js语句
                mSysWebView.evaluateJavascript(script, sysCallback);
            }
        }
    }

    public void reload() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (mMttWebView != null)
                mMttWebView.reload();
        } else {
            if (mSysWebView != null)
                mSysWebView.reload();
        }

    }

    /**
     * Returns false when the active engine's view is null; the query methods below follow the same
     * fallback of false, 0 or null.
     */
    public boolean canGoBack() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (mMttWebView != null)
                return mMttWebView.canGoBack();
        } else {
            if (mSysWebView != null)
                return mSysWebView.canGoBack();
        }
        return false;
    }

    public void goBack() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (mMttWebView != null)
                mMttWebView.goBack();
        } else {
            if (mSysWebView != null)
                mSysWebView.goBack();
        }

    }

    public boolean canGoForward() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (mMttWebView != null)
                return mMttWebView.canGoForward();
        } else {
            if (mSysWebView != null)
                return mSysWebView.canGoForward();
        }
        return false;
    }

    public void goForward() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (mMttWebView != null)
                mMttWebView.goForward();
        } else {
            if (mSysWebView != null)
                mSysWebView.goForward();
        }
    }


    /**
     * steps is negative to go back and positive to go forward, as in the underlying WebView API.
     */
    public boolean canGoBackOrForward(int steps) {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (mMttWebView != null)
                return mMttWebView.canGoBackOrForward(steps);
        } else {
            if (mSysWebView != null)
                return mSysWebView.canGoBackOrForward(steps);
        }
        return false;
    }

    public void goBackOrForward(int steps) {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (mMttWebView != null)
                mMttWebView.goBackOrForward(steps);
        } else {
            if (mSysWebView != null)
                mSysWebView.goBackOrForward(steps);
        }
    }

    public String getUrl() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (mMttWebView != null)
                return mMttWebView.getUrl();
        } else {
            if (mSysWebView != null)
                return mSysWebView.getUrl();
        }
        return null;
    }

    /**
     * Unlike getUrl, this is the URL originally requested, before any redirects.
     */
    public String getOriginalUrl() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (mMttWebView != null)
                return mMttWebView.getOriginalUrl();
        } else {
            if (mSysWebView != null)
                return mSysWebView.getOriginalUrl();
        }
        return null;
    }

    public String getTitle() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (mMttWebView != null)
                return mMttWebView.getTitle();
        } else {
            if (mSysWebView != null)
                return mSysWebView.getTitle();
        }
        return null;
    }

    public int getProgress() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (mMttWebView != null)
                return mMttWebView.getProgress();
        } else {
            if (mSysWebView != null)
                return mSysWebView.getProgress();
        }
        return 0;
    }

    /**
     * Only the X5 engine reports a content width; on the system engine this always returns 0.
     */
    public int getContentWidth() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (mMttWebView != null)
                return mMttWebView.getContentWidth();
        }
        return 0;
    }

    /**
     * On the platform WebView, pauseTimers acts on all WebViews in the process, not just this one.
     */
    public void pauseTimers() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (mMttWebView != null)
                mMttWebView.pauseTimers();
        } else {
            if (mSysWebView != null)
                mSysWebView.pauseTimers();
        }
    }

    public void resumeTimers() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (mMttWebView != null)
                mMttWebView.resumeTimers();
        } else {
            if (mSysWebView != null)
                mSysWebView.resumeTimers();
        }
    }


    /**
     * On the system engine the call is skipped below HONEYCOMB; the X5 call has no such check.
     */
    public void onPause() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (mMttWebView != null)
                mMttWebView.onPause();
        } else {
            if (mSysWebView != null){
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    mSysWebView.onPause();
                }
            }
        }
    }

    public void onResume() {
        // Any exception thrown by the engine's onResume is caught and printed, so a failure never
        // reaches the caller.
        try{
            if (getCoreType() == CORE_TYPE_MTT) {
                if (mMttWebView != null) {
                    mMttWebView.onResume();
                }
            } else {
                if (mSysWebView != null) {
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        mSysWebView.onResume();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Marked deprecated here; it simply forwards to the active engine.
     */
    @Deprecated
    public void freeMemory() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (mMttWebView != null)
                mMttWebView.freeMemory();
        } else {
            if (mSysWebView != null)
                mSysWebView.freeMemory();
        }
    }

    /**
     * When includeDisk is true, disk files are cleared as well as the in-memory cache.
     */
    public void clearCache(boolean includeDisk) {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (mMttWebView != null)
                mMttWebView.clearCache(includeDisk);
        } else {
            if (mSysWebView != null)
                mSysWebView.clearCache(includeDisk);
        }
    }

    public void clearFormData() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (mMttWebView != null)
                mMttWebView.clearFormData();
        } else {
            if (mSysWebView != null)
                mSysWebView.clearFormData();
        }
    }

    public void clearHistory() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (mMttWebView != null)
                mMttWebView.clearHistory();
        } else {
            if (mSysWebView != null)
                mSysWebView.clearHistory();
        }
    }

    public void clearSslPreferences() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (mMttWebView != null)
                mMttWebView.clearSslPreferences();
        } else {
            if (mSysWebView != null)
                mSysWebView.clearSslPreferences();
        }
    }

    public int getCoreType() {
        return mCoreType;
    }

    /**
     * Returns the active inner view as a plain View, which may be null; callers must check
     * getCoreType before casting it to an engine-specific type.
     */
    public View getWebView() {
        return getCoreType() == CORE_TYPE_MTT ? mMttWebView : mSysWebView;
    }
    public IWebSetting getSettings(){
        // Builds a new wrapper on every call and does no null check. It relies on the active view
        // existing, which holds after construction because initWebView creates the view for the
        // engine it selects and both attach methods accept only non-null views.
        return getCoreType() == CORE_TYPE_MTT ? new MttWebSetting(mMttWebView.getSettings()):new SysWebSetting(mSysWebView.getSettings());
    }

    /**
     * 设置滚动位置变化监听
     * @param callback
     */

    public void setOnScrollChangedCallback(final OnScrollChangedCallback callback) {
        // The callback reaches only views created as CustomMttWebView or CustomSysWebView; a plain
        // engine view passed to an attach method silently ignores it.
        if (getCoreType() == CORE_TYPE_MTT) {
            if (mMttWebView != null && mMttWebView instanceof CustomMttWebView) {
                ((CustomMttWebView) mMttWebView).setOnScrollChangedCallback(callback);
            }
        } else {
            if(mSysWebView != null && mSysWebView instanceof   CustomSysWebView){
                ((CustomSysWebView) mSysWebView).setOnScrollChangedCallback(callback);
            }
        }
    }

    /**
     * 设置触摸监听，这个添加监听器并不影响原有事件分发
     * @param mOnTouchListener
     */
    public void addOnTouchListener(OnTouchListener mOnTouchListener){
        // Same custom-view restriction as setOnScrollChangedCallback; the listener is added
        // alongside existing touch handling.
        if(getCoreType() == CORE_TYPE_MTT){
            if(mMttWebView != null && mMttWebView instanceof CustomMttWebView){
                ((CustomMttWebView) mMttWebView).addOnTouchListener(mOnTouchListener);
            }
        }else{
            if(mSysWebView != null && mSysWebView instanceof CustomSysWebView){
                ((CustomSysWebView) mSysWebView).addOnTouchListener(mOnTouchListener);
            }
        }
    }

    public void setScrollByCallBack(OverScrollByCallBack callback){
        // Same custom-view restriction; plain views from an attach call ignore the callback.
        if(getCoreType() == CORE_TYPE_MTT){
            if(mMttWebView != null && mMttWebView instanceof CustomMttWebView){
                ((CustomMttWebView) mMttWebView).setScrollByCallBack(callback);
            }
        }else{
            if(mSysWebView != null && mSysWebView instanceof CustomSysWebView){
                ((CustomSysWebView)mSysWebView).setScrollByCallBack(callback);
            }
        }
    }
    public void removeJavascriptInterface(String interfaceName) {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (mMttWebView != null)
                mMttWebView.removeJavascriptInterface(interfaceName);
        } else {
            if (mSysWebView != null)
                mSysWebView.removeJavascriptInterface(interfaceName);
        }
    }

    @Override
    public void setScrollBarStyle(int style) {
        // Applied to the container first, then to the active inner view, so both use the same
        // style.
        super.setScrollBarStyle(style);
        if (getCoreType() == CORE_TYPE_MTT) {
            if (mMttWebView != null) {
                mMttWebView.setScrollBarStyle(style);
            }
        } else {
            if (mSysWebView != null) {
                mSysWebView.setScrollBarStyle(style);
            }

        }
    }

    public void destroy() {
        // The saved clients are cleared first so a later attach call will not reapply them. Only
        // the active engine's view is destroyed, and the references to both views are kept.
        mMttWebViewClient = null;
        mSysWebViewClient = null;
        mMttChromeClient = null;
        mSysChromeClient = null;
        if (getCoreType() == CORE_TYPE_MTT) {
            if (mMttWebView != null)
                mMttWebView.destroy();
        } else {
            if (mSysWebView != null)
                mSysWebView.destroy();
        }
    }

    public void loadDataWithBaseURL(String baseUrl, String encodeData, String mimeType, String encoding, String historyUrl) {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (mMttWebView != null)
                mMttWebView.loadDataWithBaseURL(baseUrl, encodeData, mimeType, encoding, historyUrl);
        } else {
            if (mSysWebView != null)
                mSysWebView.loadDataWithBaseURL(baseUrl, encodeData, mimeType, encoding, historyUrl);
        }
    }

    public android.webkit.WebView.HitTestResult getSysHitTestResult() {
        // Null when the X5 engine is active or no system view exists; getHitTestResult gives a
        // result that does not depend on the engine.
        return getCoreType() == CORE_TYPE_SYSTEM ? (mSysWebView != null ? mSysWebView.getHitTestResult() : null) : null;
    }

    public com.tencent.smtt.sdk.WebView.HitTestResult getMttHitTestResult() {
        return getCoreType() == CORE_TYPE_MTT ? (mMttWebView != null ? mMttWebView
                .getHitTestResult() : null) : null;
    }

    //系统内核的结果会被转换为X5的 HitTestResult，可能导致数据有损失
    public WebView.HitTestResult getHitTestResult(){
        if(getCoreType() == CORE_TYPE_MTT){
            return mMttWebView != null? mMttWebView.getHitTestResult():null;
        }else{
            // The platform result is wrapped in the X5 HitTestResult type through its constructor,
            // so callers get one type whichever engine is active.
            return mSysWebView != null ? new WebView.HitTestResult(mSysWebView.getHitTestResult()) : null;
        }
    }

    public void setDownLoadListener(final DownloadListener downloadListener){
        if(getCoreType() == CORE_TYPE_MTT){
            if(mMttWebView != null) {
                mMttWebView.setDownloadListener(downloadListener);
            }
        }else {
            if (mSysWebView != null) {
                // The X5 listener type cannot be set on the platform view, so an adapter forwards
                // the five download arguments unchanged.
                mSysWebView.setDownloadListener(new android.webkit.DownloadListener() {
                    @Override
                    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                        downloadListener.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
                    }
                });
            }
        }
    }
    public boolean canZoomIn(){
        if(getCoreType() == CORE_TYPE_MTT){
            if(mMttWebView != null) {
                return mMttWebView.canZoomIn();
            }
        }else{
            if(mSysWebView != null){
                return mSysWebView.canZoomIn();
            }
        }
        return false;
    }

    public boolean canZoomOut(){
        if(getCoreType() == CORE_TYPE_MTT){
            if(mMttWebView != null) {
                return mMttWebView.canZoomOut();
            }
        }else{
            if(mSysWebView != null){
                return mSysWebView.canZoomOut();
            }
        }
        return false;
    }

    public Picture capturePicture() {
        if(getCoreType() == CORE_TYPE_MTT){
            if(mMttWebView != null) {
                return mMttWebView.capturePicture();
            }
        }else{
            if(mSysWebView != null){
                return mSysWebView.capturePicture();
            }
        }
        return null;
    }

    @Override
    public void computeScroll() {
        // Overrides the container's computeScroll, so the scroll step is computed by the inner
        // view.
        if(getCoreType() == CORE_TYPE_MTT){
            if(mMttWebView != null) {
                mMttWebView.computeScroll();
            }
        }else{
            if(mSysWebView != null){
                mSysWebView.computeScroll();
            }
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Scrolls the inner view rather than the container; super.scrollTo is never called, so the
        // container's own scroll offset stays unchanged.
        if(getCoreType() == CORE_TYPE_MTT){
            if(mMttWebView != null) {
                mMttWebView.scrollTo(x, y);
            }
        }else{
            if(mSysWebView != null){
                mSysWebView.scrollTo(x,y);
            }
        }
    }

    public void clearView() {
        if(getCoreType() == CORE_TYPE_MTT){
            if(mMttWebView != null) {
                mMttWebView.clearView();
            }
        }else{
            if(mSysWebView != null){
                mSysWebView.clearView();
            }
        }
    }

    /**
     * Synchronous search that returns the match count; it also returns 0 when there is no active
     * view.
     */
    public int findAll(String find) {
        if(getCoreType() == CORE_TYPE_MTT){
            if(mMttWebView != null) {
                return mMttWebView.findAll(find);
            }
        }else{
            if(mSysWebView != null){
                return  mSysWebView.findAll(find);
            }
        }
        return 0;
    }

    public void findAllAsync(String find) {
        if(getCoreType() == CORE_TYPE_MTT){
            // Even on the X5 engine the call needs JELLY_BEAN or newer; below that it does
            // nothing.
            if(mMttWebView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                mMttWebView.findAllAsync(find);
            }
        }else{
            if(mSysWebView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                mSysWebView.findAllAsync(find);
            }
        }
    }

    @Override
    public View findFocus() {
        // Searches for focus only inside the active inner view and returns null rather than
        // falling back to the container's own search.
        if(getCoreType() == CORE_TYPE_MTT){
            if(mMttWebView != null) {
               return mMttWebView.findFocus();
            }
        }else{
            if(mSysWebView != null){
                return mSysWebView.findFocus();
            }
        }
        return null;
    }

    public void findNext(boolean forward) {
        if(getCoreType() == CORE_TYPE_MTT){
            if(mMttWebView != null) {
                mMttWebView.findNext(forward);
            }
        }else{
            if(mSysWebView != null){
                mSysWebView.findNext(forward);
            }
        }
    }

    public int getContentHeight() {
        if(getCoreType() == CORE_TYPE_MTT){
            if(mMttWebView != null) {
               return mMttWebView.getContentHeight();
            }
        }else{
            if(mSysWebView != null){
                return mSysWebView.getContentHeight();
            }
        }
        return 0;
    }

    @Override
    public Handler getHandler() {
        // Returns the inner view's handler, which is null until that view is attached to a window,
        // and null when there is no active view.
        if(getCoreType() == CORE_TYPE_MTT){
            if(mMttWebView != null) {
                return mMttWebView.getHandler();
            }
        }else{
            if(mSysWebView != null){
                return mSysWebView.getHandler();
            }
        }
        return null;
    }

    public float getScale() {
        if(getCoreType() == CORE_TYPE_MTT){
            if(mMttWebView != null) {
                return mMttWebView.getScale();
            }
        }else{
            if(mSysWebView != null){
                return mSysWebView.getScale();
            }
        }
        return 0;
    }

    public void loadData(String data, String mimeType, String encoding) {
        if(getCoreType() == CORE_TYPE_MTT){
            if(mMttWebView != null) {
                mMttWebView.loadData(data, mimeType, encoding);
            }
        }else{
            if(mSysWebView != null){
                mSysWebView.loadData(data, mimeType, encoding);
            }
        }
    }

    /**
     * When bottom is true, scrolls to the end rather than one page; returns false when nothing
     * scrolled or no view exists.
     */
    public boolean pageDown(boolean bottom) {
        if(getCoreType() == CORE_TYPE_MTT){
            if(mMttWebView != null) {
                return mMttWebView.pageDown(bottom);
            }
        }else{
            if(mSysWebView != null){
                return mSysWebView.pageDown(bottom);
            }
        }
        return false;
    }

    public boolean pageUp(boolean top) {
        if(getCoreType() == CORE_TYPE_MTT){
            if(mMttWebView != null) {
                return mMttWebView.pageUp(top);
            }
        }else{
            if(mSysWebView != null){
                return mSysWebView.pageUp(top);
            }
        }
        return false;
    }

    /**
     *  仅系统内核在 5.0 以上版本中缩放，如果当前是mtt内核，则不缩放
     * @param zoomFactor
     */
    public void zoomBy(float zoomFactor) {
        // Uses != so that any non-X5 value counts as the system engine; on X5 the call is ignored.
        if(getCoreType() != CORE_TYPE_MTT){
            if(mSysWebView != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
                mSysWebView.zoomBy(zoomFactor);
            }
        }
    }

    public boolean zoomIn() {
        if(getCoreType() == CORE_TYPE_MTT){
            if(mMttWebView != null) {
                return mMttWebView.zoomIn();
            }
        }else{
            if(mSysWebView != null){
                return mSysWebView.zoomIn();
            }
        }
        return false;
    }

    public boolean zoomOut() {
        if(getCoreType() == CORE_TYPE_MTT){
            if(mMttWebView != null) {
                return mMttWebView.zoomOut();
            }
        }else{
            if(mSysWebView != null){
                return mSysWebView.zoomOut();
            }
        }
        return false;
    }

    @Override
    public int getVisibility() {
        // Reports the container's own visibility, which setVisibility keeps in step with the inner
        // view's.
        return super.getVisibility();
    }

    @Override
    public void setVisibility(int visibility) {
        // Sets the inner view first, then the container; a view swapped in later by an attach call
        // keeps whatever visibility it already had.
        if(getCoreType() == CORE_TYPE_MTT){
            if(mMttWebView != null) {
                mMttWebView.setVisibility(visibility);
            }
        }else{
            if(mSysWebView != null){
                mSysWebView.setVisibility(visibility);
            }
        }
        super.setVisibility(visibility);
    }
}
