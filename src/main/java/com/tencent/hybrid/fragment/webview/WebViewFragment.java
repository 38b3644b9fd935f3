/*
 * Hosts a web page in a fragment: builds a CustomWebView through a WebViewWrapper and receives
 * that view's page, chrome, touch, scroll and long-click callbacks. The inherited startup state
 * machine runs the steps listed in initStateMachineSteps; the hybrid-view step creates the web
 * view and stores it in hybridView. onCreate tries to open a Sonic session for the intent's "url"
 * extra, and the hybrid-view step binds it to the view only if one was made. Callbacks update the
 * progress bar, title bar and error view when they exist, and forward console logs, blank-screen
 * detection and timing reports to mPluginEngine as numbered events.
 */
package com.tencent.hybrid.fragment.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.hybrid.HybridLog;
import com.tencent.hybrid.HybridSdk;
import com.tencent.hybrid.fragment.HybridFragment;
import com.tencent.hybrid.fragment.StateMachineStep;
import com.tencent.hybrid.fragment.component.HybridLongClickHandler;
import com.tencent.hybrid.tracer.HybridTracer;
import com.tencent.hybrid.tracer.ITracer;
import com.tencent.hybrid.tracer.LogMessage;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.tencent.vas.component.webview.WebViewLog;
import com.tencent.vas.component.webview.WebViewManager;
import com.tencent.vas.component.webview.sonic.SonicSessionClientImpl;
import com.tencent.vas.component.webview.ui.CustomWebView;
import com.tencent.vas.component.webview.webviewplugin.WebViewCallback;
import com.tencent.vas.component.webview.webviewplugin.WebViewWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * 基于webView的fragment。对webView的一种抽象封装。分发接收到的所有webviewCallback事件，false时表示继续分发。
 */
public class WebViewFragment extends HybridFragment
        implements View.OnLongClickListener, View.OnTouchListener, CustomWebView.OnScrollChangedListener,
        WebViewCallback {

    /**
     * 用于Sonic快速加载的客户端
     */
    private SonicSessionClientImpl sonicSessionClient;

    /**
     * 初始化X5内核环境的步骤。
     */
    protected final StateMachineStep STEP_INIT_X5 = new StateMachineStep() {

        @Override
        public int doStep(Bundle savedInstanceState) {
            // Delegates to the private step method, which returns 0 without doing any work.
            return doCreateLoopStep_InitX5Environment(savedInstanceState);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills sonicSessionClient from the intent; on a null intent or any failure the field
        // stays null and the page loads without Sonic.
        initSonicSessionClient();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 长按事件监听
        HybridLongClickHandler longClickHandler = new HybridLongClickHandler(getActivity());
        // Registers the handler under key 8, the same key onLongClick reads back through
        // getComponentIfEnabled.
        mComponentsProvider.putComponent(8, longClickHandler);
    }

    @Override
    protected int doCreateLoopStep_InitHybridView(Bundle savedInstanceState) {
        CustomWebView customWebView = initWebView();
        // The Sonic client is optional; when onCreate could not create a session, the view is used
        // unbound.
        if (sonicSessionClient != null) {
            sonicSessionClient.bindWebView(customWebView);
        }
        customWebView.setWebUiBaseProxy(this);
        customWebView.setWebUiBusinessProxy(this);
        customWebView.setTracer(tracer);

        // hybridView is assigned before the superclass step runs, and the superclass result is
        // returned as this step's result.
        hybridView = customWebView;
        tracer.traceState("webInitWebViewTime");
        tracer.trace("initWebViewTime", System.currentTimeMillis());

        return super.doCreateLoopStep_InitHybridView(savedInstanceState);
    }

    @Override
    protected StateMachineStep[] initStateMachineSteps() {
        // The plugin-engine step is listed before the hybrid-view step, which passes mPluginEngine
        // to the new web view in initWebView; the hybrid-view step also comes before URL loading.
        return new StateMachineStep[] {
            STEP_INIT_DATA,
            STEP_INIT_UI_FRAME,
            STEP_INIT_X5,
            STEP_INIT_JS_PLUGIN_ENGINE,
            STEP_INIT_HYBRID_VIEW,
            STEP_LOAD_URL,
            STEP_INIT_TITLE_BAR,
            STEP_FINAL
        };
    }

    /**
     * 创建webView的wrapper。若getWebView()返回了自定义webView则包装它，否则由wrapper新建。
     */
    private CustomWebView initWebView() {
        WebViewWrapper wrapper = null;
        // getWebView is a subclass hook; its default null makes the wrapper build its own view,
        // while a non-null value is wrapped as given.
        CustomWebView customWebView = getWebView();
        if (null == customWebView) {
            wrapper = new WebViewWrapper(super.getActivity(), this, mIntent, tracer);
        } else {
            wrapper = new WebViewWrapper(super.getActivity(), this, mIntent, tracer, customWebView);
        }

        CustomWebView webView = wrapper.getWebView();
        webView.setPluginEngine(mPluginEngine);
        // The touch listener goes on the inner view from getView(), while long-click and scroll
        // listeners are set on the CustomWebView itself.
        webView.getView().setOnTouchListener(this);
        webView.setOnLongClickListener(this);
        webView.setOnScrollChangedListener(this);
        webView.setBackgroundColor(Color.TRANSPARENT);
        return webView;
    }

    /**
     * Override this method if custom web view instance is required
     *
     * @return null for default custom webView instance
     */
    protected CustomWebView getWebView() {
        return null;
    }

    // init sonic session client
    protected void initSonicSessionClient() {
        if (null != mIntent) {
            // The URL comes from the "url" intent extra, so the Sonic session is keyed to the page
            // this fragment was opened for.
            String url = mIntent.getStringExtra("url");
            // 创建 SonicSession，用于启动 Sonic
            try {
                SonicSession session = WebViewManager.getInstance()
                    .getSonicEngine(createSonicConfig())
                    .createSession(url, createSonicSessionConfig());
                if (null != session) {
                    sonicSessionClient = new SonicSessionClientImpl(session);
                    WebViewLog.d("SonicImpl_AbsWebView", "doOnCreate: create sonic session client success.");
                }
            } catch (Exception e) {
                WebViewLog.e("HybridFragment", "doOnCreate createSonicSession error:" + e.getMessage());
            }
        }
        // Records whether Sonic is in use; this trace is written even when mIntent was null, in
        // which case it is false.
        tracer.trace("webviewUseSonic", sonicSessionClient != null);
    }

    protected SonicSessionConfig createSonicSessionConfig() {
        // Default session settings; subclasses can override this to tune the session passed to
        // createSession.
        return new SonicSessionConfig.Builder().build();
    }

    protected SonicConfig createSonicConfig() {
        // Default engine settings passed to WebViewManager.getSonicEngine; overridable like
        // createSonicSessionConfig.
        return new SonicConfig.Builder().build();
    }

    /* -------------------------------------------<< webView事件分发管理 >>-------------------------------------------- */
    private int doCreateLoopStep_InitX5Environment(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so it still reaches the web view.
        return false;
    }

    @Override
    public boolean onLongClick(View v) {
        // The component may be absent or disabled; then intercept stays false and the long click
        // is not consumed.
        HybridLongClickHandler longClickHandler =
                (HybridLongClickHandler) mComponentsProvider.getComponentIfEnabled(8);
        boolean intercept = false;
        if (null != longClickHandler) {
            intercept = longClickHandler.shouldOverrideLongClick(v);
        }
        return intercept;
    }

    @Override
    public void onProgressChanged(WebView webView, int percentage) {
        if (null != mProgressBarUI) {
            // The integer percentage is cast to float before dividing, so 45 becomes 0.45f rather
            // than the 0 integer division would give.
            mProgressBarUI.onProgress((float) percentage / 100);
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        if (mTitleBarUI != null) {
            // A null title, or one starting with "http" such as a raw page address, leaves the
            // current title bar text unchanged.
            if (title != null && !title.startsWith("http")) {
                mTitleBarUI.setTitleText(title);
            }
        }
    }

    @Override
    public void onWebViewClientImplPageStarted(WebView webview, String currentUrl, Bitmap favicon) {

    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        if (null != mProgressBarUI) {
            // The top padding is passed to the progress bar so it is positioned below that offset.
            mProgressBarUI.onLoadingStart(getPaddingTop());
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        if (null != mProgressBarUI) {
            mProgressBarUI.onLoadingFinish();
        }
    }

    @Override
    public void onDestroy() {
        // The superclass teardown runs first, then the Sonic session client is released if one was
        // created.
        super.onDestroy();
        if (sonicSessionClient != null) {
            sonicSessionClient.destroy();
        }
    }

    /**
     * 加载出错时显示错误页
     *
     * @param errCode 返回的错误码
     * @param errMsg  错误码对应的描述
     * @param failUrl 加载失败的url
     */
    @Override
    public void onReceivedError(WebView webView, int errCode, String errMsg, String failUrl) {
        if (null != mErrorView) {
            // Maps the error code to a view type: -8 gives 2, -6 gives 1, and any other code shows
            // the error view with type -1.
            int type = -1;
            switch (errCode) {
                case -8:
                    type = 2;
                    break;
                case -6:
                    type = 1;
                    break;
                default:
                    break;
            }
            mErrorView.onShow(type, getPaddingTop());
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        return null;
    }

    /**
     * @feature 根据message内容过滤掉不需要上报的日志
     */
    public boolean shouldIntereptConsoleLog(ConsoleMessage message) {
        return false;
    }

    /**
     * 所有urlOverrideEngine的基础, 以空处理，在需要的地方重写
     *
     * @return 本次webView的navigation是否被屏蔽
     */
    @Override
    public boolean beforeWebViewEngineHandleOverrideUrl(WebView webView, String url) {
        return false;
    }

    @Override
    public boolean afterWebViewEngineHandleOverrideUrl(WebView webView, String url) {
        boolean ret = false;
        // Only when the host activity is not finishing is the URL handed to the system as a
        // browsable VIEW intent in a new task, and the navigation reported as handled.
        if (!getHostActivity().isFinishing()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            ret = true;
        }

        return ret;
    }

    @Override
    public WebResourceResponse beforeShouldInterceptRequest(WebView webView, String url) {
        return null;
    }

    @Override
    public void onUrlChange(String oldUrl, String newUrl) {

    }

    @Override
    public void showCustomView(View paramView, int paramInt, IX5WebChromeClient.CustomViewCallback paramCustomViewCallback) {

    }

    @Override
    public void onHideCustomView() {

    }

    @Override
    public View getVideoLoadingProgressView() {
        return null;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String paramString, GeolocationPermissionsCallback paramGeolocationPermissionsCallback) {

    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String captureType) {

    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        return false;
    }

    @Override
    public Object handlerMiscCallback(String methodName, Bundle args) {
        Object ret = null;
        // Only "netTimeConsumingReport" is handled, and the method returns null for every method
        // name.
        if ("netTimeConsumingReport".equals(methodName)) {
            HybridLog.i("HybridFragment", "netTimeConsumingReport start");
            // The report is processed only when "firstbyte" is present; a missing "firstscreen"
            // then reads as null and is traced as 0.
            if (args.containsKey("firstbyte")) {
                try {
                    // 收到firstByte，first_screen
                    String firstByteStr = args.getString("firstbyte");
                    String firstScreenStr = args.getString("firstscreen");
                    HybridLog.i("HybridFragment", String.format("receive firstByteStr: %s, receive firstScreenStr: %s", firstByteStr,
                            firstScreenStr));

                    // traceReport javascript页面首屏信息
                    hybridView.trace("nativeFirstByte", TextUtils.isEmpty(firstByteStr) ? 0L : Long.parseLong(firstByteStr));
                    // Empty values are traced as 0L; non-numeric text makes parseLong throw, which
                    // the catch below logs, skipping any remaining trace and the event.
                    hybridView.trace("nativeFirstScreen", TextUtils.isEmpty(firstScreenStr) ? 0L : Long.parseLong(firstScreenStr));
                    // Event 23 fires only after both timings were traced on hybridView.
                    mPluginEngine.handleEvent(hybridView, mUrl, 23);
                } catch (Exception e) {
                    HybridLog.e("HybridFragment", e.getMessage());
                }
            }
        }
        return ret;
    }

    @Override
    public String getUAMark() {
        return null;
    }

    @Override
    public void onDetectedBlankScreen(String s, int i) {
        // The detected status is passed as the "status" parameter of event 20, using the URL
        // supplied with the callback rather than mUrl.
        Map<String, Object> params = new HashMap<>();
        params.put("status", i);
        mPluginEngine.handleEvent(hybridView, s, 20, params);
    }

    @Override
    public void handlePreloadCallback(final int errorCode, @Nullable final String errorMsg) {

    }

    /**
     * 根据X5SDK的ConsoleMessage设置对应的js log Level
     */
    @Override
    public void onConsoleMessage(ConsoleMessage message) {
        // Console forwarding is off unless the global HybridSdk flag is set, and
        // shouldIntereptConsoleLog can still drop single messages.
        if (HybridSdk.enableConsoleLogEvent) {
            if (shouldIntereptConsoleLog(message)) {
                return;
            }

            // 设置event data
            Map<String, Object> eventData = new HashMap<>(1);// 默认容量为1
            // The level is stored as the enum ordinal, so its numeric value follows the
            // declaration order of ConsoleMessage's level enum.
            eventData.put("consoleLog",
                    new LogMessage(message.messageLevel().ordinal(), message.message()));

            // 触发全局Event
            mPluginEngine.handleEvent(hybridView, mUrl, 21, eventData);
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt, View v) {
        if (mTitleBarUI != null) {
            // Scroll offsets are forwarded unchanged so the title bar can react to the page's
            // scroll position.
            mTitleBarUI.onHybridViewScrollChanged(l, t, oldl, oldt, v);
        }
    }

    @Override
    protected ITracer createITracer() {
        // Supplies the tracer this fragment uses; HybridTracer is the default implementation.
        return new HybridTracer();
    }

    /* -------------------------------------------<< webView事件分发管理 >>-------------------------------------------- */
}
