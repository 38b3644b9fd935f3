/*
 * Serves JS bridge calls for the "app" module on the main thread: it checks, queries or launches
 * installed packages, and logs out the current account. doHandleJsBridgeRequest passes the web
 * view id to handleAppRequest. That method parses the first argument as JSON, reads "callback" and
 * "identifier", dispatches on the method name to PackageUtil, and sends any non-null result back
 * through callPlugin. launchAppWithData converts "extParams" into a Bundle through buildBundle,
 * which then adds fixed extras for one package in addPlatformExtras.
 */
package com.tencent.dorlevel.hybrid.jsbridge;

import android.app.Application;
import android.os.Bundle;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.hybrid.HybridManager;
import com.tencent.hybrid.api.HybridWebView;
import com.tencent.hybrid.jsbridge.parse.JsBridgeCall;
import com.tencent.hybrid.jsbridge.plugin.MainThreadActionPlugin;
import com.tencent.hybrid.util.PackageUtil;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.utils.LogUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AppApiPlugin extends MainThreadActionPlugin {

    @Override
    protected void doHandleJsBridgeRequest(HybridWebView webView, JsBridgeCall caller) {
        // A null web view only logs, so the page gets no callback.
        if (webView == null) {
            LogUtil.INSTANCE.warn("AppApiPlugin", "handleJsRequest error, webView is null");
        } else {
            handleAppRequest(webView.getWebId(), caller);
        }
    }

    /**
     * Returns true only when the module is "app", the args are non-null and parsing and dispatch
     * throw nothing; the caller ignores the result.
     */
    private boolean handleAppRequest(String webId, JsBridgeCall c) {
        boolean handled = false;
        String moduleName = c.moduleName;
        String methodName = c.methodName;
        String url = c.url;
        String[] params = c.args;

        Application app = HybridManager.getInstance().getApplication();
        // Without the Application from HybridManager no PackageUtil call can run, so the call is
        // rejected before parsing.
        if (app == null) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("hybrid sdk not init, call ").append(getName()).append(":").append(methodName).append(" error");
            StringOptimizer.recycleStringBuilder(builder);
            LogUtil.INSTANCE.error("AppApiPlugin", builder.toString());
            return false;
        }
        if ("app".equals((moduleName))) {
            // Null args leave handled false and send no callback.
            if (params != null) {
                String callbackId;
                String arg1;
                int paramNum = params.length;
                Object responseData = null; // 返回给前端的数据
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append(moduleName)
                        .append(".").append(methodName)
                        .append(", url=").append(url);
                StringOptimizer.recycleStringBuilder(builder);
                LogUtil.INSTANCE.debug("AppApiPlugin", builder.toString());
                try {
                    // Only params[0] is parsed. An empty array or invalid JSON throws into the
                    // catch below, so no callback is sent.
                    JSONObject parsedJsonObject = new JSONObject(params[0]);
                    StringBuilder jsonBuilder = StringOptimizer.obtainStringBuilder()
                            .append("app.").append(methodName)
                            .append(", json=").append(parsedJsonObject);
                    StringOptimizer.recycleStringBuilder(jsonBuilder);
                    LogUtil.INSTANCE.debug("AppApiPlugin", jsonBuilder.toString());
                    // optString yields "" when "callback" is absent, so a result is still posted,
                    // with an empty id.
                    callbackId = parsedJsonObject.optString("callback");
                    // Every method except deleteAccount needs exactly one argument; any other
                    // count falls through to "Wrong MethodName".
                    if ("isAppInstalled".equals(methodName) && paramNum == 1) { // 是否安装
                        arg1 = parsedJsonObject.optString("identifier");
                        responseData = PackageUtil.isPackageInstalled(HybridManager.getInstance().getApplication(), arg1);
                    } else if ("checkAppInstalled".equals(methodName) && paramNum == 1) {
                        arg1 = parsedJsonObject.optString("identifier");
                        responseData = PackageUtil.getPackageVersionName(app, arg1);
                    } else if ("checkAppInstalledBatch".equals(methodName) && paramNum == 1) {
                        arg1 = parsedJsonObject.optString("identifier");
                        responseData = PackageUtil.getPackageVersionNames(app, arg1);
                    } else if ("isAppInstalledBatch".equals(methodName) && paramNum == 1) {
                        arg1 = parsedJsonObject.optString("identifier");
                        responseData = PackageUtil.getPackageInstalledFlags(app, arg1);
                    } else if ("launchApp".equals(methodName) && paramNum == 1) {
                        arg1 = parsedJsonObject.optString("identifier");
                        responseData = PackageUtil.launchApp(app, arg1, null);
                    } else if ("getAppsVersionCodeBatch".equals(methodName) && paramNum == 1) {
                        arg1 = parsedJsonObject.optString("identifier");
                        responseData = PackageUtil.getPackageVersionCodes(app, arg1);
                    } else if ("launchAppWithData".equals(methodName) && paramNum == 1) {
                        arg1 = parsedJsonObject.optString("identifier");
                        // Without "extParams", buildBundle returns null and the app is launched
                        // with no extras.
                        JSONObject extParams = parsedJsonObject.optJSONObject("extParams");
                        Bundle extras = buildBundle(arg1, extParams);
                        responseData = PackageUtil.launchAppWithExtras(app, arg1, null, extras);
                    } else if ("deleteAccount".equals(methodName)) {
                        // 默认不需要返回结果给网页
                        deleteAccount();
                    } else {
                        // Unknown names and wrong argument counts are answered with this string
                        // rather than dropped.
                        responseData = "Wrong MethodName";
                    }
                    if (null != responseData) {
                        // toString turns boolean results into "true" or "false" for the page.
                        callPlugin(webId, callbackId, responseData.toString());
                    }
                    // Set even when no callback was sent, as for deleteAccount.
                    handled = true;
                } catch (Exception e) {
                    StringBuilder errorBuilder = StringOptimizer.obtainStringBuilder()
                            .append("error in QQApi.").append(methodName).append(": ").append(e.getMessage());
                    StringOptimizer.recycleStringBuilder(errorBuilder);
                    LogUtil.INSTANCE.error("AppApiPlugin", errorBuilder.toString());
                }
            }
        }

        return handled;
    }

    @Override
    public String getName() {
        return "app";
    }

    /**
     * Copies only int, string and boolean values; longs, doubles, nested objects, arrays and nulls
     * are skipped silently. Example: {"level":3,"vip":true,"ratio":0.5} yields only level and vip.
     */
    private Bundle buildBundle(String packageName, JSONObject data) {
        if (data == null) {
            return null;
        }

        Bundle bundle = new Bundle();
        Iterator<String> iterator = data.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            try {
                Object value = data.get(key);
                if (value instanceof Integer) {
                    bundle.putInt(key, (Integer)value);
                } else if (value instanceof String){
                    bundle.putString(key, (String)value);
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(key, (Boolean)value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("error when get value:").append(key);
                StringOptimizer.recycleStringBuilder(builder);
                LogUtil.INSTANCE.error("AppApiPlugin", builder.toString());
            }
        }

        // Platform extras are written after the page values, so they overwrite page values with
        // the same keys.
        addPlatformExtras(packageName, bundle);

        return bundle;
    }

    private void addPlatformExtras(String packageName, Bundle data) {
        if (data == null) {
            return;
        }

        // Only for this package name, fixed keys are set. current_uin copies the string "openid"
        // from extParams and is null when that key is missing or not a string.
        if ("com.tencent.tmgp.sgame".equals(packageName)) {
            data.putString("platform", "qq_m");
            data.putString("current_uin", data.getString("openid"));
            data.putString("launchfrom", "com.tencent.qgame");
            data.putString("platformdata", "");
            data.putString("atoken", "");
            data.putString("ptoken", "");
        }
    }

    private void deleteAccount() {
        // Logout runs only while logged in; otherwise the call does nothing.
        if (AccountUtil.LoginState.isLogin()) {
            AccountUtil.INSTANCE.logout();
        }
    }

}
