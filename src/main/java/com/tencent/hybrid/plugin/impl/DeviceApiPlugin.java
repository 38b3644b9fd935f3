package com.tencent.hybrid.plugin.impl;

import android.app.Application;

import com.tencent.hybrid.HybridLog;
import com.tencent.hybrid.HybridManager;
import com.tencent.hybrid.interfaces.IHybridView;
import com.tencent.hybrid.plugin.handler.JsApiParseResult;
import com.tencent.hybrid.plugin.handler.JsBridgeParseResult;
import com.tencent.hybrid.util.NetworkUtil;
import com.tencent.hybrid.util.SystemInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "device" namespace: getDeviceInfo, getAppVersion and getNetworkInfo answer the JS callback
 * named by the first argument's "callback".
 */
public class DeviceApiPlugin extends WebUiPlugin {

    private static final String TAG = "DeviceApiPlugin";

    private static final String BUSINESS_NAME = "device";

    @Override
    public String getBusinessName() {
        return BUSINESS_NAME;
    }

    @Override
    protected void doHandleJsRequest(IHybridView view, JsApiParseResult parseRet) {
        if (view == null) {
            HybridLog.w(TAG, "handleJsRequest error, webView is null");
            return;
        }
        handleJsRequest(view.getWebId(), parseRet);
    }

    @Override
    public boolean handleJsRequest(String hybridId, JsApiParseResult parseRet) {
        if (parseRet instanceof JsBridgeParseResult) {
            return doHandleJsBridgeResult(hybridId, (JsBridgeParseResult) parseRet);
        }
        return false;
    }

    protected boolean doHandleJsBridgeResult(String bid, JsBridgeParseResult jsResult) {
        Application app = HybridManager.getInstance().getApplication();
        if (jsResult == null || !BUSINESS_NAME.equals(jsResult.businessName) || jsResult.args == null
                || jsResult.args.length == 0 || app == null) {
            return false;
        }
        try {
            String callback = new JSONObject(jsResult.args[0]).optString("callback");
            String result;
            if ("getDeviceInfo".equals(jsResult.methodName)) {
                result = SystemInfo.getDeviceInfoJson(app);
            } else if ("getAppVersion".equals(jsResult.methodName)) {
                result = SystemInfo.getAppVersionJson(app);
            } else if ("getNetworkInfo".equals(jsResult.methodName)) {
                result = NetworkUtil.getNetworkInfo(app).toString();
            } else {
                return false;
            }
            callJsById(bid, callback, result);
            return true;
        } catch (JSONException e) {
            HybridLog.e(TAG, "device." + jsResult.methodName + " error: " + e.toString());
            return false;
        }
    }
}
