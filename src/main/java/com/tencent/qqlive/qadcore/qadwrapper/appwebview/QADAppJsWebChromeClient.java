/*
 * Routes JavaScript prompt messages to the ad JS bridge, which answers them, and keeps alerts from
 * being shown outside debug builds. The parent is built with null arguments, so prompt handling
 * rests on the bridge passed in. When the bridge is null, prompts fall through to the parent's
 * handling.
 */
package com.tencent.qqlive.qadcore.qadwrapper.appwebview;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.module.jsapi.webclient.mtt.MttInjectedChromeClient;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.js.AdCoreJsBridge;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;

public class QADAppJsWebChromeClient extends MttInjectedChromeClient {

    private static final String TAG = "AdJs.AppJsWebChromeClient";

    /**
     * May be null; onCustomJsPrompt then defers to the parent.
     */
    private AdCoreJsBridge adJsBridge;

    public QADAppJsWebChromeClient(AdCoreJsBridge adJsBridge) {
        super(null, null, null);
        this.adJsBridge = adJsBridge;
    }

    /*
     * 有 JsBridge 时由其处理 prompt 消息，并将结果返回给页面。
     */
    @Override
    public boolean onCustomJsPrompt(com.tencent.smtt.sdk.WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        final StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("request:").append(message);
        StringOptimizer.recycleStringBuilder(builder1);
        QAdLog.i(TAG, builder1.toString());
        boolean ret = true;
        if (adJsBridge != null) {
            // The bridge's response string becomes the value that prompt returns in the page, and
            // the method returns true to mark the prompt handled.
            String response = adJsBridge.invokeJavascriptInterface(message);
            final StringBuilder builder2 = StringOptimizer.obtainStringBuilder().append("response:").append(response);
            StringOptimizer.recycleStringBuilder(builder2);
            QAdLog.i(TAG, builder2.toString());
            result.confirm(response);
        } else {
            ret = super.onCustomJsPrompt(view, url, message, defaultValue, result);
        }
        return ret;
    }

    @Override
    public boolean onJsAlert(com.tencent.smtt.sdk.WebView webView, String url, String message, JsResult result) {
        boolean ret;
        // In debug builds the parent handles the alert. Otherwise the alert is confirmed at once
        // and reported handled, so the page's alert call returns without a dialog.
        if (QADUtilsConfig.isDebug()) {
            ret = super.onJsAlert(webView, url, message, result);
        } else {
            result.confirm();
            ret = true;
        }
        return ret;
    }
}
