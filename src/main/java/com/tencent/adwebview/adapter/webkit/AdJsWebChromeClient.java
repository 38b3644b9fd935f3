/*
 * Routes JavaScript prompt() calls from a page to a native bridge. The prompt message goes to
 * AdCoreJsBridge.invokeJavascriptInterface, and the returned string becomes the value the page's
 * prompt() call receives. Without a bridge, the platform's default prompt handling runs.
 */
package com.tencent.adwebview.adapter.webkit;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.tencent.adcore.js.AdCoreJsBridge;
import com.tencent.adcore.utility.SLog;

import org.json.JSONException;
import org.json.JSONObject;

public class AdJsWebChromeClient extends WebChromeClient {
    /**
     * Consulted only when the bridge answers with a JSON code of 500; while null, such answers
     * reach the page like any other.
     */
    private WebChromeClient delegate;
    private AdCoreJsBridge jsBridge;

    public AdJsWebChromeClient(AdCoreJsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }

    /**
     * The response is parsed only to read its code; optInt yields 0 when the key is absent, so
     * such a response never goes to the delegate.
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        boolean retVal = true;

        SLog.i("AdJs.AdJsWebChromeClient", new StringBuilder().append("request:").append(message).toString());

        if (jsBridge != null) {
            String response = jsBridge.invokeJavascriptInterface(message);

            try {
                JSONObject jo = new JSONObject(response);
                if (jo != null) {
                    int errCode = jo.optInt("code");

                    if (delegate != null) {
                        // code 500 from the bridge: let the delegate handle the prompt
                        if (errCode == 500) {
                            retVal = delegate.onJsPrompt(view, url, message, defaultValue, result);
                            return retVal;
                        }
                    }
                }
            } catch (JSONException e) {
                SLog.e("AdJs.AdJsWebChromeClient", "onJsPrompt, ret json error.", e);
            }

            SLog.i("AdJs.AdJsWebChromeClient", new StringBuilder().append("response:").append(response).toString());
            // Also reached when the response is not valid JSON, so the raw string still reaches
            // the page; retVal stays true to mark the prompt as handled.
            result.confirm(response);
        } else {
            retVal = super.onJsPrompt(view, url, message, defaultValue, result);
        }
        return  retVal;
    }
}
