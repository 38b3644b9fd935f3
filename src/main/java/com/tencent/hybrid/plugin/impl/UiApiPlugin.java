/*
 * Serves JS bridge calls in the ui namespace by dispatching on the method name. showTips shows the
 * text argument as a long toast on the runtime's activity, and method names other than showTips
 * and openUrl are ignored.
 */
package com.tencent.hybrid.plugin.impl;

import android.widget.Toast;

import com.tencent.hybrid.interfaces.IHybridView;
import com.tencent.hybrid.plugin.JsBridgeUiPlugin;
import com.tencent.hybrid.plugin.handler.JsBridgeParseResult;

import org.json.JSONObject;

public class UiApiPlugin extends JsBridgeUiPlugin {

    public static final String NAMESPACE = "ui";
    protected static final String METHOD_SHOW_TIPS = "showTips";
    protected static final String METHOD_OPEN_URL = "openUrl";

    @Override
    public String getBusinessName() {
        return NAMESPACE;
    }

    @Override
    protected void doHandleJsBridgeRequest(IHybridView webView, JsBridgeParseResult data) {
        JSONObject jsonObject = data.jsonArguments();
        // optString gives an empty string when callback is absent; only the openUrl branch
        // receives it.
        String callback = jsonObject.optString("callback");
        if(METHOD_SHOW_TIPS.equals(data.methodName)){
            showTips(jsonObject);
        }else if(METHOD_OPEN_URL.equals(data.methodName)){
        	openUrl(jsonObject,callback);
        }
    }

    protected void showTips(JSONObject data) {
      // A missing text field yields an empty toast rather than an error.
      String text = data.optString("text");
      Toast.makeText(mRuntime.getActivity(),text,Toast.LENGTH_LONG).show();
    }

    protected void openUrl(JSONObject data,String callback){

    }
}
