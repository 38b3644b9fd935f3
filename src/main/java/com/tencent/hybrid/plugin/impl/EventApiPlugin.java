/*
 * Routes JavaScript bridge calls for the "event" module and reacts to host web view events. Bridge
 * calls reach doHandleJsBridgeRequest, which passes them to handleJsBridgeResult. That method
 * checks the module name and a live Activity, then parses the single JSON argument of
 * dispatchEvent into an event name, data and options, hands them to dispatchEvent and optionally
 * answers the page's callback. Separately, handleEvent maps the numeric commands 12, 13 and 4 to
 * title-bar, options-button and touch notifications.
 */
package com.tencent.hybrid.plugin.impl;

import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.tencent.hybrid.HybridLog;
import com.tencent.hybrid.api.HybridWebView;
import com.tencent.hybrid.interfaces.HybridUiUtils;
import com.tencent.hybrid.jsbridge.parse.JsBridgeCall;
import com.tencent.hybrid.jsbridge.plugin.MainThreadActionPlugin;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件分发相关接口
 */
public class EventApiPlugin extends MainThreadActionPlugin {

    private static final String TAG = "EventApiPlugin";

    private static final String BUSINESS_NAME = "event";

    /**
     * 事件名称
     */
    private static final String KEY_EVENT = "event";

    /**
     * 事件内容
     */
    private static final String KEY_DATA = "data";

    /**
     * 配置参数
     */
    private static final String KEY_OPTIONS = "options";

    private static final String KEY_ECHO = "echo";

    private static final String KEY_BROADCAST = "broadcast";

    /**
     * 域名列表
     */
    private static final String KEY_DOMAINS = "domains";

    @Override
    public String getName() {
        return BUSINESS_NAME;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onAttach(HybridWebView webView) {
        super.onAttach(webView);
    }

    @Override
    public void onDetach(HybridWebView webView) {
        super.onDetach(webView);
    }

    @Override
    protected void doHandleJsBridgeRequest(HybridWebView webView, JsBridgeCall call) {
        // A null web view is logged and dropped before any parsing, so handleJsBridgeResult can
        // dereference it freely.
        if (webView == null) {
            HybridLog.w(TAG, "handleJsRequest error, webView is null");
            return;
        }

        handleJsBridgeResult(webView, call);
    }

    /**
     * Returns true whenever the module name matches, even when the Activity is gone, the method is
     * unknown, the argument count is not one, or the JSON fails to parse. It returns false only
     * for other modules.
     */
    private boolean handleJsBridgeResult(HybridWebView webView, JsBridgeCall jsBridgeResult) {
        boolean handleResult = false;
        String businessName = jsBridgeResult.moduleName;
        String methodName = jsBridgeResult.methodName;
        String url = jsBridgeResult.url;
        String[] args = jsBridgeResult.args;

        if (getName().equals(businessName)) {
            HybridLog.i(TAG, businessName + "." + methodName + ", url=" + url);
            // Only an Activity context qualifies; any other context type, or a finishing Activity,
            // ends the call without dispatching or answering the callback.
            Activity activity = webView.getRealContext() instanceof Activity ? (Activity) webView.getRealContext() : null;
            if (activity == null || activity.isFinishing()) {
                HybridLog.w(TAG, "handleJsBridgeResult error, activity is illegal");
                return true;
            }

            if ("dispatchEvent".equals(methodName) && args.length == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(args[0]);
                    String eventName = jsonObject.optString(KEY_EVENT);
                    JSONObject data = jsonObject.optJSONObject(KEY_DATA);
                    JSONObject options = jsonObject.optJSONObject(KEY_OPTIONS);
                    String callback = jsonObject.optString("callback");
                    ArrayList<String> domains = new ArrayList<>();
                    // Echo and broadcast default to true when options or their keys are absent,
                    // and domains stays empty unless options carries a domains array. For example,
                    // options {"echo":false,"domains":["a.com",""]} gives echo false, broadcast
                    // true and domains ["a.com"].
                    boolean echo = true;
                    boolean broadcast = true;
                    if (options != null) {
                        echo = options.optBoolean(KEY_ECHO, true);
                        broadcast = options.optBoolean(KEY_BROADCAST, true);
                        JSONArray jsonArray = options.optJSONArray(KEY_DOMAINS);
                        if (jsonArray != null) {
                            int length = jsonArray.length();
                            for (int i = 0; i < length; i++) {
                                // Entries that read back as empty strings are skipped, so the list
                                // holds only non-empty domain values.
                                String domain = jsonArray.optString(i);
                                if (!TextUtils.isEmpty(domain)) {
                                    domains.add(domain);
                                }
                            }
                        }

                    }
                    dispatchEvent(webView, eventName, data, echo, broadcast, domains);
                    // The callback is invoked with an empty string only after dispatchEvent
                    // returns; a missing callback field yields optString's empty default and no
                    // reply.
                    if (!TextUtils.isEmpty(callback)) {
                        callJs(webView, callback, "");
                    }
                } catch (JSONException e) {
                    // A parse failure leaves the call unanswered: neither the event nor the
                    // callback fires.
                    e.printStackTrace();
                }
            }

            handleResult = true;
        }

        return handleResult;
    }

    @Override
    public boolean handleEvent(HybridWebView webView, String eventName, int command, Map<String, Object> args) {
        if (webView == null) {
            return false;
        }
        // Command 12 copies the X and Y values from args into the fields x and y of a
        // qbrowserTitleBarClick event; when args is null, the event carries an empty object.
        if (command == 12) {
            JSONObject jsonObject = new JSONObject();
            if (args != null) {
                try {
                    jsonObject.put("x", args.get("X"));
                    jsonObject.put("y", args.get("Y"));
                } catch (ClassCastException e) {
                    // Put failures are only logged, and the event is still sent with whatever
                    // fields were set before the failure.
                    HybridLog.e(TAG, "ClassCastException, " + args.get("X") + ", " + args.get("Y")
                            + " error:" + e.getMessage());
                } catch (JSONException e) {
                    HybridLog.e(TAG, "JSONException, " + args.get("X") + ", " + args.get("Y")
                            + " error:" + e.getMessage());
                }
            }
            webView.sendJsonEventWithExtra("qbrowserTitleBarClick", jsonObject, null);
        } else if (command == 13) {
            // Command 13 sends qbrowserOptionsButtonClick with empty parameters and counts as
            // handled.
            webView.sendEventWithParams("qbrowserOptionsButtonClick", "", "");
        } else {
            // Touch events are forwarded but not reported as handled
            if (command == 4 && args != null) {
                // The MotionEvent stored under "event" goes to the context only if that context
                // implements HybridEventInterface.
                MotionEvent event = (MotionEvent) args.get("event");
                if (webView.getRealContext() instanceof HybridUiUtils.HybridEventInterface) {
                    ((HybridUiUtils.HybridEventInterface) webView.getRealContext()).onDispatchWebViewEvent(event);
                }
            }
            // Every command other than 12 and 13 yields false here, including command 4 after
            // forwarding.
            return false;
        }
        return true;
    }
}
