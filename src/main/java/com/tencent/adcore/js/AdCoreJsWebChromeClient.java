package com.tencent.adcore.js;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.tencent.adcore.utility.SLog;
import com.tencent.caster.lib.StringOptimizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns JavaScript prompt() calls from a page into calls on an AdCoreJsBridge and answers each
 * prompt with the bridge's result string. When the bridge answers with code 500 and an external
 * WebChromeClient has been set, the whole prompt goes to that client instead. This lets one
 * WebView serve both the ad bridge and the host's own prompt handling.
 */
public class AdCoreJsWebChromeClient extends WebChromeClient {

    private AdCoreJsBridge adJsBridge;

    /**
     * Optional host client, consulted only for prompts that the bridge answers with code 500.
     */
    private WebChromeClient mExternClient;

    private static final String TAG = "AdJs.AdJsWebChromeClient";

    public AdCoreJsWebChromeClient(AdCoreJsBridge adJsBridge) {
        super();
        this.adJsBridge = adJsBridge;
    }

    public void setExternClient(WebChromeClient webChromeClient) {
        this.mExternClient = webChromeClient;
    }

    /**
     * When a bridge is set, it always evaluates the message first. A reply such as {"code":500}
     * hands the prompt to the external client and returns that client's answer. Any other code, or
     * a reply that is not valid JSON (the parse error is only logged), confirms the prompt with
     * the raw reply and returns true. Without a bridge, the default WebChromeClient handling
     * applies.
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {

        StringBuilder requestBuilder = StringOptimizer.obtainStringBuilder()
                .append("request:").append(message);
        StringOptimizer.recycleStringBuilder(requestBuilder);
        SLog.i(TAG, requestBuilder.toString());

        // 调用JS接口
        boolean ret;
        if (null != adJsBridge) {
            String re = adJsBridge.invokeJavascriptInterface(message);

            try {
                JSONObject retJsonObject = new JSONObject(re);
                if (null != retJsonObject) {
                    int code = retJsonObject.optInt("code");
                    if (null != mExternClient && code == 500) {
                        //外部JS交互
                        ret = mExternClient.onJsPrompt(view, url, message, defaultValue, result);
                        return ret;
                    }
                }
            } catch (JSONException e) {
                SLog.e(TAG, "onJsPrompt, ret json error.", e);
            }
            // 成功
            StringBuilder responseBuilder = StringOptimizer.obtainStringBuilder()
                    .append("response:").append(re);
            StringOptimizer.recycleStringBuilder(responseBuilder);
            SLog.i(TAG, responseBuilder.toString());
            result.confirm(re);
            ret = true;
        } else {
            ret = super.onJsPrompt(view, url, message, defaultValue, result);
        }
        return ret;
    }
}
