/*
 * Chrome client for ad web views that passes JavaScript prompt() calls to an AdCoreJsBridge and
 * returns the bridge's response to the page. It hands a prompt to an optional external client only
 * when the response JSON carries code 500, and alert handling depends on the debug flag.
 */
package com.tencent.qqlive.qadcore.qadwrapper.adwebview.adapter.client;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.js.AdCoreJsBridge;
import com.tencent.qqlive.qadutils.QAdLog;

import org.json.JSONException;
import org.json.JSONObject;

public class QADAdCoreJsWebChromeClient extends WebChromeClient {

    public QADAdCoreJsWebChromeClient(AdCoreJsBridge bridge) {
        adJsBridge = bridge;
    }

    /**
     * Optional; it is consulted only from onJsPrompt, for responses with code 500.
     */
    private WebChromeClient mExternClient;

    public void setExternClient(WebChromeClient client) {
        this.mExternClient = client;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        boolean ret;
        // In debug builds the default alert handling is kept. Otherwise the message is shown as a
        // long toast and confirmed at once, so the page's alert returns without a dialog.
        if ( QADUtilsConfig.isDebug()) {
            ret = super.onJsAlert(view, url, message, result);
        } else {
            Toast.makeText(QADUtilsConfig.getAppContext(), message, Toast.LENGTH_LONG).show();
            result.confirm();
            ret = true;
        }
        return ret;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        StringBuilder requestBuilder = StringOptimizer.obtainStringBuilder().append("request:").append(message);
        StringOptimizer.recycleStringBuilder(requestBuilder);
        QAdLog.i(TAG, requestBuilder.toString());
        boolean ret = false;
        // Without a bridge, prompts fall back to the default WebChromeClient behaviour.
        if (adJsBridge != null) {
            String response = adJsBridge.invokeJavascriptInterface(message);
            try {
                JSONObject jsonObj = new JSONObject(response);
                if (jsonObj != null) {
                    // optInt yields 0 when code is missing, so only an explicit 500 delegates. The
                    // external client then owns result, and the bridge response is discarded.
                    int code = jsonObj.optInt("code");
                    //code为500时交给外部WebChromeClient处理
                    if (mExternClient != null && code == 500) {
                        ret = mExternClient.onJsPrompt(view, url, message, defaultValue, result);
                        return ret;
                    }
                }
            } catch (JSONException e) {
                StringBuilder errorBuilder = StringOptimizer.obtainStringBuilder().append("onJsPrompt, ret json error.")
                        .append(e.getMessage());
                StringOptimizer.recycleStringBuilder(errorBuilder);
                QAdLog.e(TAG, errorBuilder.toString());
            }
            StringBuilder responseBuilder = StringOptimizer.obtainStringBuilder().append("response:").append(response);
            StringOptimizer.recycleStringBuilder(responseBuilder);
            QAdLog.i(TAG, responseBuilder.toString());
            // The response becomes prompt()'s return value in JavaScript, and returning true tells
            // WebView the prompt was handled.
            result.confirm(response);
            ret = true;
        } else {
            ret = super.onJsPrompt(view, url, message, defaultValue, result);
        }
        return ret;
    }

    private AdCoreJsBridge adJsBridge;
    private static final String TAG = "AdJs.AdJsWebChromeClient";
}
