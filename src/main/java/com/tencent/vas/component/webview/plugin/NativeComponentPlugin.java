/*
 * Routes JS bridge calls in the "nativeComponent" business to an NCRecycleManager obtained from a
 * CustomWebView. doHandleJsRequest parses the first argument into a JSON object and reads its
 * "callback" name. It then resolves the manager and dispatches by method name to a helper, which
 * calls the manager and replies through callJs. Replies are JSON strings whose "result" is 0 on
 * success, or -1 when no manager exists or building the reply throws. List operations also return
 * "data.list", with one entry per item the helper accepted.
 */
package com.tencent.vas.component.webview.plugin;

import android.text.TextUtils;

import com.tencent.hybrid.HybridLog;
import com.tencent.hybrid.interfaces.IHybridView;
import com.tencent.hybrid.plugin.handler.JsApiParseResult;
import com.tencent.hybrid.plugin.handler.JsBridgeParseResult;
import com.tencent.hybrid.plugin.impl.WebUiPlugin;
import com.tencent.vas.component.webview.nativeComponent.BaseNCData;
import com.tencent.vas.component.webview.nativeComponent.NCRecycleManager;
import com.tencent.vas.component.webview.ui.CustomWebView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeComponentPlugin extends WebUiPlugin {

    /**
     * Must equal bridgeResult.businessName exactly; requests for any other business are dropped
     * before the arguments are parsed.
     */
    public static final String BUSINESS_NAME = "nativeComponent";
    private static final String TAG = "NC.ComponentPlugin";
    /**
     * Method names the page sends, each matched by one case in doHandleJsRequest; startPull and
     * endPull share one helper with opposite visibility flags.
     */
    private static final String METHOD_INIT = "init";
    private static final String METHOD_ADD = "add";
    private static final String METHOD_UPDATE = "update";
    private static final String METHOD_DELETE = "delete";
    private static final String METHOD_SELECT_TAB = "selectTab";
    private static final String METHOD_START_PULL = "startPull";
    private static final String METHOD_END_PULL = "endPull";
    private static final String METHOD_PREPARE = "prepare";
    private static final String METHOD_INIT_STATIC = "initStatic";
    private static final String METHOD_DELETE_STATIC = "deleteStatic";

    @Override
    public String getBusinessName() {
        return NativeComponentPlugin.BUSINESS_NAME;
    }

    @Override
    protected void doHandleJsRequest(IHybridView proxy, JsApiParseResult result) {

        // Only bridge-style results carry businessName, methodName and args, so any other parse
        // result is ignored with no reply.
        if (!(result instanceof JsBridgeParseResult)) {
            return;
        }
        JsBridgeParseResult bridgeResult = (JsBridgeParseResult) result;
        if (!NativeComponentPlugin.BUSINESS_NAME.equals(bridgeResult.businessName)) {
            return;
        }

        // A missing or malformed first argument gives an empty object, so callback becomes "" and
        // every later optString/optInt lookup returns its default.
        JSONObject data = jsonArguments(bridgeResult.args);
        String methodName = bridgeResult.methodName;
        String callback = data.optString("callback");

        NCRecycleManager manager = getNativeComponentManager(proxy);
        // The -1 reply is sent before any method is looked at, so every method fails this way on a
        // view without a manager.
        if (manager == null) {
            HybridLog.e(TAG, "handle js request failed because this webView nonsupport native component.");
            callJs(proxy, callback, "{result: -1}");
            return;
        }

        // A method name with no case falls to default and the page gets no reply at all.
        switch (methodName) {
            case METHOD_PREPARE:
                prepare(proxy, manager, data, callback);
                break;
            case METHOD_INIT:
                insertComponents(proxy, manager, data, callback, true);
                break;
            case METHOD_ADD:
                insertComponents(proxy, manager, data, callback, false);
                break;
            case METHOD_UPDATE:
                updateComponents(proxy, manager, data, callback);
                break;
            case METHOD_DELETE:
                deleteComponents(proxy, manager, data, callback);
                break;
            case METHOD_SELECT_TAB:
                switchTab(proxy, manager, data, callback);
                break;
            case METHOD_START_PULL:
                setComponentsVisibility(proxy, manager, data, callback, false);
                break;
            case METHOD_END_PULL:
                setComponentsVisibility(proxy, manager, data, callback, true);
                break;
            // initStatic always passes true as isInit; no case here passes false.
            case METHOD_INIT_STATIC:
                insertStaticComponents(proxy, manager, data, callback, true);
                break;
            case METHOD_DELETE_STATIC:
                deleteStaticComponents(proxy, manager, data, callback);
                break;
            default:
                break;
        }
    }

    /**
     * Heights missing from the request read as 0 through optInt; the reply is 0 whatever
     * initNativeContainer does.
     */
    private void prepare(IHybridView proxy, NCRecycleManager manager, JSONObject data, String callback) {
        int topBarHeight = data.optInt("topBarHeight");
        int bottomBarHeight = data.optInt("bottomBarHeight");
        manager.initNativeContainer(topBarHeight, bottomBarHeight);
        callJs(proxy, callback, "{result: 0}");
    }

    /**
     * Turns each "list" entry that has both an aspectInfo and a content object into a BaseNCData
     * and hands them to the manager under tabId. The reply pairs each accepted entry's position in
     * the request with the id read from the model. Example: a list of three whose middle entry
     * lacks content gives two models and results for index 0 and 2 only.
     */
    private void insertComponents(IHybridView proxy, NCRecycleManager manager, JSONObject data, String callback, boolean isInit) {
        try {
            String tabId = data.optString("tabId");
            JSONArray components = data.optJSONArray("list");
            ArrayList<BaseNCData> models = new ArrayList<>();
            JSONArray resultList = new JSONArray();
            // An absent or empty list still reaches manager.insertComponents with no models and
            // replies 0 with an empty result list.
            if (components != null && components.length() > 0) {
                for (int index = 0; index < components.length(); index++) {
                    JSONObject object = (JSONObject) components.get(index);
                    JSONObject aspectInfo = object.optJSONObject("aspectInfo");
                    JSONObject content = object.optJSONObject("content");
                    if(aspectInfo == null || content ==null) {
                        continue;
                    }
                    BaseNCData model = new BaseNCData(aspectInfo, content);
                    models.add(new BaseNCData(aspectInfo, content));
                    JSONObject result = new JSONObject();
                    result.put("index", index);
                    result.put("id", model.getId());
                    resultList.put(result);
                }
            }
            // For init the manager switches to tabId before inserting with true; add inserts into
            // tabId with false and leaves the current tab as it is.
            if(isInit) {
                manager.switchTab(tabId);
                manager.insertComponents(tabId, models, true);
            } else {
                manager.insertComponents(tabId, models, false);
            }
            JSONObject resultData = new JSONObject();
            resultData.put("list", resultList);
            JSONObject result = new JSONObject();
            result.put("result", 0);
            result.put("data", resultData);
            callJs(proxy, callback, result.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            callJs(proxy, callback, "{result: -1}");
            HybridLog.e(TAG, "insert components failed. e = " + e);
        }
    }

    /**
     * An entry is accepted when it has a non-empty id and at least one of aspectInfo or content;
     * the other one may be null and is passed to BaseNCData as is. Each accepted entry is marked 0
     * as soon as it is read, so its per-item result shows acceptance, not anything
     * updateComponents reports.
     */
    private void updateComponents(IHybridView proxy, NCRecycleManager manager, JSONObject data, String callback) {
        try {
            JSONArray components = data.optJSONArray("list");
            ArrayList<BaseNCData> models = new ArrayList<>();
            JSONArray resultList = new JSONArray();
            if (components != null && components.length() > 0) {
                for (int index = 0; index < components.length(); index++) {
                    JSONObject object = (JSONObject) components.get(index);
                    String id = object.optString("id");
                    JSONObject aspectInfo = object.optJSONObject("aspectInfo");
                    JSONObject content = object.optJSONObject("content");
                    if (TextUtils.isEmpty(id) || (aspectInfo == null && content == null)) {
                        continue;
                    }
                    models.add(new BaseNCData(id, aspectInfo, content));
                    JSONObject result = new JSONObject();
                    result.put("id", id);
                    result.put("result", 0);
                    resultList.put(result);
                }
            }
            // Called even when no entry was accepted, with an empty model list.
            manager.updateComponents(models);
            JSONObject resultData = new JSONObject();
            resultData.put("list", resultList);
            JSONObject result = new JSONObject();
            result.put("result", 0);
            result.put("data", resultData);
            callJs(proxy, callback, result.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            HybridLog.e(TAG, "update component failed. e = " + e);
            callJs(proxy, callback, "{result: -1}");
        }
    }

    /**
     * Here "list" holds plain id strings rather than objects. Each id is removed inside the loop,
     * one at a time, before the reply is built, and is marked 0 once removeComponent has been
     * called for it.
     */
    private void deleteComponents(IHybridView proxy, NCRecycleManager manager, JSONObject data, String callback) {
        try {
            JSONArray components = data.optJSONArray("list");
            JSONArray resultList = new JSONArray();
            if (components != null && components.length() > 0) {
                for (int index = 0; index < components.length(); index++) {
                    String id = (String) components.get(index);
                    manager.removeComponent(id);
                    JSONObject result = new JSONObject();
                    result.put("id", id);
                    result.put("result", 0);
                    resultList.put(result);
                }
            }
            JSONObject resultData = new JSONObject();
            resultData.put("list", resultList);
            JSONObject result = new JSONObject();
            result.put("result", 0);
            result.put("data", resultData);
            callJs(proxy, callback, result.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            HybridLog.e(TAG, "init component failed. e = " + e);
            callJs(proxy, callback, "{result: -1}");
        }
    }

    /**
     * When tabId is missing, "" is passed to switchTab.
     */
    private void switchTab(IHybridView proxy, NCRecycleManager manager, JSONObject data, String callback) {
        String tabId = data.optString("tabId");
        manager.switchTab(tabId);
        callJs(proxy, callback, "{result: 0}");
    }

    /**
     * The request data is not read; startPull passes false and endPull passes true.
     */
    private void setComponentsVisibility(IHybridView proxy, NCRecycleManager manager, JSONObject data, String callback, boolean isVisible) {
        manager.setComponentsVisibility(isVisible);
        callJs(proxy, callback, "{result: 0}");
    }

    /**
     * Same entry filtering and reply shape as insertComponents, but with no tab: all accepted
     * models go to insertStaticComponents together with isInit.
     */
    private void insertStaticComponents(IHybridView proxy, NCRecycleManager manager, JSONObject data, String callback, boolean isInit) {
        try {
            JSONArray components = data.optJSONArray("list");
            ArrayList<BaseNCData> models = new ArrayList<>();
            JSONArray resultList = new JSONArray();
            if (components != null && components.length() > 0) {
                for (int index = 0; index < components.length(); index++) {
                    JSONObject object = (JSONObject) components.get(index);
                    JSONObject aspectInfo = object.optJSONObject("aspectInfo");
                    JSONObject content = object.optJSONObject("content");
                    if(aspectInfo == null || content ==null) {
                        continue;
                    }
                    BaseNCData model = new BaseNCData(aspectInfo, content);
                    models.add(new BaseNCData(aspectInfo, content));
                    JSONObject result = new JSONObject();
                    result.put("index", index);
                    result.put("id", model.getId());
                    resultList.put(result);
                }
            }
            manager.insertStaticComponents(models, isInit);
            JSONObject resultData = new JSONObject();
            resultData.put("list", resultList);
            JSONObject result = new JSONObject();
            result.put("result", 0);
            result.put("data", resultData);
            callJs(proxy, callback, result.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            callJs(proxy, callback, "{result: -1}");
            HybridLog.e(TAG, "insert components failed. e = " + e);
        }
    }

    /**
     * Mirrors deleteComponents, but calls removeStaticComponent for each id string in "list".
     */
    private void deleteStaticComponents(IHybridView proxy, NCRecycleManager manager, JSONObject data, String callback) {
        try {
            JSONArray components = data.optJSONArray("list");
            JSONArray resultList = new JSONArray();
            if (components != null && components.length() > 0) {
                for (int index = 0; index < components.length(); index++) {
                    String id = (String) components.get(index);
                    manager.removeStaticComponent(id);
                    JSONObject result = new JSONObject();
                    result.put("id", id);
                    result.put("result", 0);
                    resultList.put(result);
                }
            }
            JSONObject resultData = new JSONObject();
            resultData.put("list", resultList);
            JSONObject result = new JSONObject();
            result.put("result", 0);
            result.put("data", resultData);
            callJs(proxy, callback, result.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            HybridLog.e(TAG, "init component failed. e = " + e);
            callJs(proxy, callback, "{result: -1}");
        }
    }

    /**
     * Any view other than a CustomWebView yields null, which doHandleJsRequest answers with -1.
     */
    private NCRecycleManager getNativeComponentManager(IHybridView proxy) {
        if (proxy instanceof CustomWebView) {
            return ((CustomWebView) proxy).getNativeComponentManager(true);
        }
        return null;
    }

    /**
     * Only args[0] is parsed; any further arguments are ignored.
     */
    private JSONObject jsonArguments(String[] args) {
        JSONObject json;
        try {
            if (args != null && args.length > 0) {
                json = new JSONObject(args[0]);
            } else {
                json = new JSONObject();
            }
        } catch (JSONException jsonException) {
            // A parse failure becomes an empty object, so the request still goes ahead with
            // default values instead of failing.
            json = new JSONObject();
        }
        return json;
    }
}
