package com.tencent.dorlevel.hybrid.jsbridge;

import android.app.Application;

import com.tencent.hybrid.HybridLog;
import com.tencent.hybrid.HybridManager;
import com.tencent.hybrid.api.HybridWebView;
import com.tencent.hybrid.jsbridge.parse.JsBridgeCall;
import com.tencent.hybrid.jsbridge.plugin.ActionPlugin;
import com.tencent.hybrid.util.NetworkUtil;
import com.tencent.hybrid.util.SystemInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "device" namespace on the bridge engine: getDeviceInfo, getAppVersion and getNetworkInfo
 * answer the JS callback named by the first argument's "callback", on the page of the calling view.
 * Subclasses take over methods in doHandleJsBridgeResult and hand the rest to this one.
 */
public class DeviceApiPlugin extends ActionPlugin {

    private static final String TAG = "DeviceApiPlugin";

    private static final String NAMESPACE = "device";

    @Override
    public String getName() {
        return NAMESPACE;
    }

    @Override
    public boolean handleAction(HybridWebView view, JsBridgeCall call) {
        if (view == null) {
            HybridLog.w(TAG, "handleJsRequest error, webView is null");
            return false;
        }
        return doHandleJsBridgeResult(view.getWebId(), call);
    }

    /** False when the call is not one of this namespace's methods or has no arguments. */
    protected boolean doHandleJsBridgeResult(String hybridId, JsBridgeCall call) {
        Application app = HybridManager.getInstance().getApplication();
        if (call == null || !NAMESPACE.equals(call.moduleName) || call.args == null || call.args.length == 0
                || app == null) {
            return false;
        }
        try {
            String callback = new JSONObject(call.args[0]).optString("callback");
            String result;
            if ("getDeviceInfo".equals(call.methodName)) {
                result = SystemInfo.getDeviceInfoJson(app);
            } else if ("getAppVersion".equals(call.methodName)) {
                result = SystemInfo.getAppVersionJson(app);
            } else if ("getNetworkInfo".equals(call.methodName)) {
                result = NetworkUtil.getNetworkInfo(app).toString();
            } else {
                return false;
            }
            return callPlugin(hybridId, callback, result);
        } catch (JSONException e) {
            HybridLog.e(TAG, "device." + call.methodName + " error: " + e.toString());
            return false;
        }
    }
}
