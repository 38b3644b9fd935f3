/*
 * WebChromeClient that routes JavaScript prompt() calls into an AdCoreJsBridge and returns the
 * bridge's JSON reply as the prompt value. If the reply carries code 500 and an external client is
 * set, that client handles the prompt instead. Without a bridge, the default handling applies.
 * Outside debug builds, alerts are confirmed silently.
 */
package com.tencent.qqlive.qadcore.js;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadutils.QAdLog;

import org.json.JSONException;
import org.json.JSONObject;

public class AdCoreJsWebChromeClient extends WebChromeClient {
    private static final String TAG = "AdJs.AdJsWebChromeClient";

    private AdCoreJsBridge adJsBridge = null;
    private WebChromeClient mExternClient;

    public AdCoreJsWebChromeClient(AdCoreJsBridge adJsBridge) {
        super();
        this.adJsBridge = adJsBridge;
    }

    /**
     * Optional fallback that only sees prompts the bridge answers with code 500; null disables it.
     */
    public void setExternClient(WebChromeClient externClient) {
        mExternClient = externClient;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        if (QADUtilsConfig.isDebug()) {
            return super.onJsAlert(view, url, message, result);
        }
        result.confirm();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
            JsPromptResult result) {
        StringBuilder s = StringOptimizer.obtainStringBuilder();
        s.append("request:").append(message);
        StringOptimizer.recycleStringBuilder(s);
        QAdLog.i(TAG, s.toString());
        if (adJsBridge != null) {
            // The prompt message is handed to the bridge as is, and the string it returns is what
            // JavaScript gets back from prompt().
            String responseJson = adJsBridge.invokeJavascriptInterface(message);
            // 处理外部设置的jsBridge的情况，使用Json解析的后果的值 code 500
            try {
                JSONObject object = new JSONObject(responseJson);
                if (object != null) {
                    int code = object.optInt("code");
                    if (mExternClient != null && code == 500) {
                        return mExternClient.onJsPrompt(view, url, message, defaultValue, result);
                    }
                }
            } catch (JSONException e) {
                s = StringOptimizer.obtainStringBuilder();
                s.append("onJsPrompt, ret json error.")
                        .append(e.getMessage());
                StringOptimizer.recycleStringBuilder(s);
                QAdLog.e(TAG, s.toString());
            }
            s = StringOptimizer.obtainStringBuilder();
            s.append("response:").append(responseJson);
            StringOptimizer.recycleStringBuilder(s);
            QAdLog.i(TAG, s.toString());
            result.confirm(responseJson);
            return true;
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }
}
