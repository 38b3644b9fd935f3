/*
 * Serves two JS bridge calls in the "sonic" business. getDiffData passes a page callback to the
 * view's Sonic session and forwards the diff string to it. preload asks the shared Sonic engine to
 * pre-create a session for a URL. doHandleJsRequest filters by business and method name and passes
 * the raw argument array on. Each handler parses args[0] as JSON itself and only logs, without
 * replying, when a required field is missing.
 */
package com.tencent.vas.component.webview.plugin;

import com.tencent.hybrid.interfaces.IHybridView;
import com.tencent.hybrid.plugin.handler.JsApiParseResult;
import com.tencent.hybrid.plugin.handler.JsBridgeParseResult;
import com.tencent.hybrid.plugin.impl.WebUiPlugin;
import com.tencent.hybrid.util.NetUtil;
import com.tencent.sonic.sdk.SonicDiffDataCallback;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.tencent.vas.component.webview.WebViewLog;
import com.tencent.vas.component.webview.WebViewManager;
import com.tencent.vas.component.webview.sonic.SonicSessionClientImpl;
import com.tencent.vas.component.webview.ui.CustomWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理sonic相关的JS请求：getDiffData获取差异数据，preload预创建会话
 */

public class SonicApiPlugin extends WebUiPlugin {

    public static final String BUSINESS_NAME = "sonic";
    private static final String TAG = "SonicImpl_ApiPlugin";
    private static final String METHOD_NAME_GET_DIFF_DATA = "getDiffData";

    private static final String METHOD_NAME_PRELOAD = "preload";


    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    public String getBusinessName() {
        return SonicApiPlugin.BUSINESS_NAME;
    }

    @Override
    protected void doHandleJsRequest(IHybridView proxy, JsApiParseResult result) {

        if (!(result instanceof JsBridgeParseResult)) {
            return;
        }

        JsBridgeParseResult bridgeResult = (JsBridgeParseResult) result;
        if (!SonicApiPlugin.BUSINESS_NAME.equals(bridgeResult.businessName)) {
            return;
        }

        // Any other method name is ignored and gets no reply.
        if (METHOD_NAME_GET_DIFF_DATA.equals(bridgeResult.methodName)) {
            doHandleJsRequest_GetDiffData(proxy, bridgeResult.args);
        } else if(METHOD_NAME_PRELOAD.equals(bridgeResult.methodName)) {
            doHandleJsRequest_Preload(proxy, bridgeResult.args);
        }
    }

    /**
     * Acts only on a CustomWebView that already has a Sonic session client; in every other case it
     * returns silently and the page callback is never called.
     */
    private void doHandleJsRequest_GetDiffData(IHybridView webView, String[] args) {
        if (webView == null) {
            return;
        }

        if (args == null || args.length <= 0) {
            return;
        }

        if (webView instanceof CustomWebView) {

            final CustomWebView customWebView = (CustomWebView) webView;

            SonicSessionClientImpl sonicSessionClient = customWebView.getSonicSessionClient();
            if (sonicSessionClient == null) {
                return;
            }

            final String callback;
            try {
                JSONObject params = new JSONObject(args[0]);
                // getString throws when "callback" is absent; the catch below only logs, so no
                // diff callback is registered.
                callback = params.getString("callback");
                // The page callback is called whenever the session invokes this callback, with the
                // diff first converted by NetUtil.toJsonString.
                sonicSessionClient.getSession().onWebReady(new SonicDiffDataCallback() {
                    @Override
                    public void callback(String diff) {
                        customWebView.callJs(callback, NetUtil.toJsonString(diff));
                    }
                });
            } catch (JSONException e) {
                WebViewLog.i(TAG, "doHandleJsRequest_GetDiffData error:" + e.getMessage());
            }
        }

    }

    /**
     * Unlike getDiffData, any non-null view type works here. The session is pre-created with a
     * default-built SonicSessionConfig, and the page gets no reply.
     */
    private void doHandleJsRequest_Preload(IHybridView webView, String[] args) {
        if (webView == null) {
            return;
        }

        if (args == null || args.length <= 0) {
            return;
        }

        try {
            JSONObject params = new JSONObject(args[0]);
            String url = params.getString("url");
            WebViewManager.getInstance().getSonicEngine().preCreateSession(url, new SonicSessionConfig.Builder().build());
        } catch (JSONException e) {
            WebViewLog.i(TAG, "doHandleJsRequest_GetDiffData error:" + e.getMessage());
        }
    }

}
