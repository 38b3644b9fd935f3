package com.tencent.dorlevel.hybrid.jsbridge;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.hybrid.HybridLog;
import com.tencent.hybrid.api.HybridWebView;
import com.tencent.hybrid.jsbridge.parse.JsBridgeCall;
import com.tencent.hybrid.jsbridge.plugin.MainThreadActionPlugin;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "event" namespace on the bridge engine: event.dispatchEvent({event, data, options: {echo,
 * broadcast, domains}, callback}) sends the event back to the page (echo) and registers it for the
 * pages of the domains (broadcast), both on by default, then calls the callback. Title bar clicks
 * (event 12) and option button clicks (13) reach the page as qbrowserTitleBarClick and
 * qbrowserOptionsButtonClick.
 */
public class EventApiPlugin extends MainThreadActionPlugin {

    private static final String TAG = "EventApiPlugin";

    private static final String NAMESPACE = "event";

    @Override
    public String getName() {
        return NAMESPACE;
    }

    @Override
    protected void doHandleJsBridgeRequest(HybridWebView webView, JsBridgeCall call) {
        if (webView == null) {
            HybridLog.w(TAG, "handleJsRequest error, webView is null");
            return;
        }
        HybridLog.i(TAG, call.moduleName + "." + call.methodName + ", url=" + call.url);
        Activity activity = webView.getRealContext() instanceof Activity ? (Activity) webView.getRealContext() : null;
        if (activity == null || activity.isFinishing()) {
            HybridLog.w(TAG, "handleJsBridgeResult error, activity is illegal");
            return;
        }
        // Only dispatchEvent with exactly one argument does any work.
        if ("dispatchEvent".equals(call.methodName) && call.args != null && call.args.length == 1) {
            try {
                JSONObject jsonObject = new JSONObject(call.args[0]);
                String eventName = jsonObject.optString("event");
                JSONObject data = jsonObject.optJSONObject("data");
                JSONObject options = jsonObject.optJSONObject("options");
                String callback = jsonObject.optString("callback");
                ArrayList<String> domains = new ArrayList<>();
                boolean echo = true;
                boolean broadcast = true;
                if (options != null) {
                    echo = options.optBoolean("echo", true);
                    broadcast = options.optBoolean("broadcast", true);
                    JSONArray jsonArray = options.optJSONArray("domains");
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String domain = jsonArray.optString(i);
                            if (!TextUtils.isEmpty(domain)) {
                                domains.add(domain);
                            }
                        }
                    }
                }
                dispatchEvent(webView, eventName, data, echo, broadcast, domains);
                if (!TextUtils.isEmpty(callback)) {
                    callJs(webView, callback, "");
                }
            } catch (JSONException e) {
                HybridLog.e(TAG, "event.dispatchEvent error: " + e.getMessage());
            }
        }
    }

    @Override
    public boolean handleEvent(HybridWebView webView, String url, int type, Map<String, Object> args) {
        if (webView == null) {
            return false;
        }
        if (type == 12) {
            JSONObject jsonObject = new JSONObject();
            if (args != null) {
                try {
                    jsonObject.put("x", args.get("X"));
                    jsonObject.put("y", args.get("Y"));
                } catch (JSONException e) {
                    HybridLog.e(TAG, "JSONException, " + args.get("X") + ", " + args.get("Y") + " error:" + e.getMessage());
                }
            }
            webView.sendJsonEventWithExtra("qbrowserTitleBarClick", jsonObject, null);
            return true;
        } else if (type == 13) {
            webView.sendEvent("qbrowserOptionsButtonClick");
            return true;
        }
        return false;
    }
}
