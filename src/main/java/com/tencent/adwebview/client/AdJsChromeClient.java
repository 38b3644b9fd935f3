/*
 * Routes JavaScript prompt messages from a page either to an ad JS bridge or to the
 * injected-client handling of the superclass. A bridge passed to the constructor takes over every
 * prompt. With no bridge, each prompt falls through to the superclass unchanged.
 */
package com.tencent.adwebview.client;

import com.tencent.adcore.js.AdCoreJsBridge;
import com.tencent.adcore.utility.SLog;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.module.jsapi.webclient.mtt.MttInjectedChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.sdk.WebView;

/**
 * [广告基础库]:前端JS接口
 */
public class AdJsChromeClient extends MttInjectedChromeClient {
    
    /**
     * May be null, in which case every prompt goes to the superclass handling.
     */
    private AdCoreJsBridge jsBridge;

    public AdJsChromeClient(AdCoreJsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }
    
    /**
     * With a bridge, the message is handed to invokeJavascriptInterface, its return value is
     * logged and confirmed as the prompt result, and true is returned; otherwise the superclass
     * decides and its answer is returned as is.
     */
    @Override
    public boolean onCustomJsPrompt(final WebView view, String url, final String message, String defaultValue,
            JsPromptResult result) {
        StringBuilder requestBuilder = StringOptimizer.obtainStringBuilder().append("request:").append(message);
        StringOptimizer.recycleStringBuilder(requestBuilder);
        SLog.i("AdJs.AppJsWebChromeClient", requestBuilder.toString());
            boolean customize = false;
            if (jsBridge != null) {         // 如果存在jsBridge，则允许jsbridge接管js接口
                customize = true;
                final String retMsg = jsBridge.invokeJavascriptInterface(message);
                StringBuilder responseBuilder = StringOptimizer.obtainStringBuilder().append("response:").append(retMsg);
                StringOptimizer.recycleStringBuilder(responseBuilder);
                SLog.i("AdJs.AppJsWebChromeClient", responseBuilder.toString());
                // Confirming hands retMsg back to the page as the value of its prompt call.
                result.confirm(retMsg);
            }
            else { // 请求优先注入处理
                customize = super.onCustomJsPrompt(view, url, message, defaultValue, result);
            }
        return customize;
    }

}
