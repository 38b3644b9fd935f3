/*
 * Talks to the hot patch server. getPatchConfig asks which patch applies to this app build and
 * device, and report sends back the result of applying one. Both serialize a request object with
 * Gson and wrap it in a key/param/module/method JSON envelope. That envelope is URL-encoded into
 * the query of the PATCH_CONFIG_URL template and POSTed through HttpRequest. A successful query is
 * unpacked into PatchConfigData and handed to QgamePatchManager. The static uid and cached
 * deviceId are shared by both requests, and every builder reads app info and the application from
 * HotFixManager, which must already be configured.
 */
package com.tencent.qgame.component.hotfix;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qgame.component.hotfix.model.PatchConfigData;
import com.tencent.qgame.component.hotfix.okhttp.BaseHttpRequestCallback;
import com.tencent.qgame.component.hotfix.okhttp.HttpRequest;
import com.tencent.qgame.component.hotfix.protoco.Hotpatch.SHotpatchQueryReq;
import com.tencent.qgame.component.hotfix.protoco.Hotpatch.SHotpatchQueryRsp;
import com.tencent.qgame.component.hotfix.protoco.Hotpatch.SHotpatchReportReq;
import com.tencent.tinker.lib.O00000oo.O0000Oo0;

import org.json.JSONObject;

/**
 * 补丁仓库
 */
@SuppressLint("GetSystemService")
public class HotfixRepostitoryManager {

    private static final String TAG = "HotfixRepostitoryManager";

    private static final String PATCH_CONFIG_URL = "https://api.hotpatch.example/cgi-bin/pgg_async_fcgi?param=%s";

    /**
     * Set on each getPatchConfig call and reused by report; it stays 0 if no query was made yet.
     */
    private static long uid = 0;

    /**
     * Cache for getIMEI. Only a non-empty value is reused, so an empty result is looked up again
     * on the next call.
     */
    private static String deviceId = "";

    /**
     * 获取服务器cgi补丁参数
     */
    public static void getPatchConfig(final long uid) {
        HotfixRepostitoryManager.uid = uid;
        String url = buildPatchConfigUrl(uid);
        // buildPatchConfigUrl returns an empty string when building the request throws, so nothing
        // is sent in that case.
        if (TextUtils.isEmpty(url)) {
            O0000Oo0.O00000o0(TAG, "getPatchConfig url is empty, so return!");
            return;
        }

        // The JSON body from buildPatchConfigUrl is URL encoded into the query string.
        String requestUrl = String.format(PATCH_CONFIG_URL, Uri.encode(url));
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("requestUrl = ").append(requestUrl);
        StringOptimizer.recycleStringBuilder(logBuilder);
        O0000Oo0.O00000o0(TAG, logBuilder.toString());
        HttpRequest.post(requestUrl, new BaseHttpRequestCallback<String>() {
            @Override
            protected void onSuccess(String responseStr) {
                super.onSuccess(responseStr);
                // An empty body is dropped without any reportQueryPatch call, unlike the failure
                // paths below.
                if (TextUtils.isEmpty(responseStr)) return;
                try {
                    StringBuilder successBuilder = StringOptimizer.obtainStringBuilder().append("getPatchConfig success! ").append(responseStr);
                    StringOptimizer.recycleStringBuilder(successBuilder);
                    O0000Oo0.O00000o0(TAG, successBuilder.toString());
                    // The expected shape is data.key.retCode and, when that is 0,
                    // data.key.retBody.data holding the query response. A missing or mistyped
                    // field throws a JSONException, which the catch below reports as status 1 with
                    // the exception message.
                    JSONObject response = new JSONObject(responseStr);
                    JSONObject dataJson = response.getJSONObject("data");
                    JSONObject keyJson = dataJson.getJSONObject("key");
                    if (keyJson.getInt("retCode") == 0) {
                        JSONObject retBodyJson = keyJson.getJSONObject("retBody");
                        JSONObject dataBodyJson = retBodyJson.getJSONObject("data");
                        Gson proxyGson = new Gson();
                        // Gson maps the inner data object onto SHotpatchQueryRsp by field name,
                        // and fields missing from the JSON keep default values.
                        SHotpatchQueryRsp sHotpatchQueryRsp = proxyGson.fromJson(dataBodyJson.toString(), SHotpatchQueryRsp.class);
                        if (sHotpatchQueryRsp != null) {
                            PatchConfigData patchConfigData = new PatchConfigData(sHotpatchQueryRsp.id, sHotpatchQueryRsp.patch_id, sHotpatchQueryRsp.url, sHotpatchQueryRsp.md5, sHotpatchQueryRsp.app_ver, sHotpatchQueryRsp.patch_name, sHotpatchQueryRsp.type, sHotpatchQueryRsp.pro_kill_time);
                            StringBuilder patchBuilder = StringOptimizer.obtainStringBuilder().append("patch_id =").append(sHotpatchQueryRsp.patch_id)
                                    .append("  url = ").append(sHotpatchQueryRsp.url).append("  app_ver = ").append(sHotpatchQueryRsp.app_ver)
                                    .append("  patch_name = ").append(sHotpatchQueryRsp.patch_name).append("  type = ").append(sHotpatchQueryRsp.type)
                                    .append("  pro_kill_time = ").append(sHotpatchQueryRsp.pro_kill_time);
                            StringOptimizer.recycleStringBuilder(patchBuilder);
                            O0000Oo0.O00000o0(TAG, patchBuilder.toString());
                            // Status strings passed to reportQueryPatch: 0 here; 1 for a null
                            // response, a non-zero retCode or a parse error; and the HTTP error
                            // code in onFailure.
                            TDWReportUtils.reportQueryPatch("0", String.valueOf(sHotpatchQueryRsp.patch_id), "");
                            // The patch decision is left to QgamePatchManager, obtained with the
                            // application stored by HotFixManager.init.
                            QgamePatchManager.getInstance(HotFixManager.getInstance().application).dealPatchConfigData(patchConfigData);
                        } else {
                            TDWReportUtils.reportQueryPatch("1", "", "sHotpatchQueryRsp is null");
                        }
                    } else {
                        StringBuilder codeBuilder = StringOptimizer.obtainStringBuilder().append("code is not 0 but ").append(keyJson.getInt("retCode"));
                        StringOptimizer.recycleStringBuilder(codeBuilder);
                        TDWReportUtils.reportQueryPatch("1", "", codeBuilder.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    TDWReportUtils.reportQueryPatch("1", "", e.getMessage());
                }
            }

            @Override
            public void onProgress(int currentBytes, long totalBytes, boolean networkSpeed) {
                super.onProgress(currentBytes, totalBytes, networkSpeed);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                StringBuilder errorBuilder = StringOptimizer.obtainStringBuilder().append("getPatchConfig error ").append(errorCode).append("errorMsg:").append(msg);
                StringOptimizer.recycleStringBuilder(errorBuilder);
                O0000Oo0.O00000o0(TAG, errorBuilder.toString());
                TDWReportUtils.reportQueryPatch(String.valueOf(errorCode), "", msg);
            }
        });
    }

    /**
     * 构造请求参数
     */
    private static String buildPatchConfigUrl(long uid) {
        String requestUrl;
        try {
            // Arguments in constructor order: 1, version code, 2 for release builds and 1
            // otherwise, SDK level, device model, an empty string, app id, uid, device id, version
            // name, then version code again. A null app info throws here, and the catch turns that
            // into an empty URL.
            SHotpatchQueryReq sHotpatchQueryReq = new SHotpatchQueryReq(1,
                    HotFixManager.getInstance().getAppInfo().getVersionCode(),
                    (HotFixManager.getInstance().getAppInfo().isRelease()) ? 2 : 1,
                    Build.VERSION.SDK_INT,
                    android.os.Build.MODEL,
                    "",
                    HotFixManager.getInstance().getAppInfo().getAppid(),
                    uid,
                    getIMEI(HotFixManager.getInstance().application),
                    HotFixManager.getInstance().getAppInfo().getVersionName(),
                    HotFixManager.getInstance().getAppInfo().getVersionCode()
            );
            Gson proxyGson = new Gson();
            String sHotpatchQueryReqStr = proxyGson.toJson(sHotpatchQueryReq);
            // Module and method select the server handler; buildReportUrl uses the same module
            // with method report.
            requestUrl = getRequestUrlParams(sHotpatchQueryReqStr, "pgg.general_hotpatch_srf_svr.DefObj", "query");
        } catch (Exception e) {
            e.printStackTrace();
            requestUrl = "";
            StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("buildPatchConfigUrl exception =").append(e.getMessage());
            StringOptimizer.recycleStringBuilder(logBuilder);
            O0000Oo0.O00000o0(TAG, logBuilder.toString());
        }
        return requestUrl;
    }

    /**
     * Builds the envelope by plain concatenation. str is inserted unquoted and must already be
     * JSON, while param1 and param2 are wrapped in quotes as-is and so must not contain quotes
     * themselves. Example: str {"a":1}, param1 M and param2 query give
     * {"key":{"param":{"a":1},"module":"M","method":"query"}}.
     */
    private static String getRequestUrlParams(String str, String param1, String param2) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("{")
                .append("\"key\"").append(":{")
                .append("\"param\"").append(":").append(str).append(",")
                .append("\"module\"").append(":").append("\"").append(param1).append("\"").append(",")
                .append("\"method\"").append(":").append("\"").append(param2).append("\"")
                .append("}}");
        return buffer.toString();
    }

    /**
     * Returns the cached device id when it is non-empty. Otherwise it reads
     * TelephonyManager.getDeviceId, on Android 6.0 and later only if READ_PHONE_STATE is granted.
     * A denied permission, an exception or a null id all end as an empty string, never null.
     */
    private static String getIMEI(Context mContext) {
        if ((!TextUtils.isEmpty(deviceId)) && deviceId.length() > 0) {
            return deviceId;
        }
        try {
            TelephonyManager tm = (TelephonyManager) mContext.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //android 6.0及以上需要先检查权限
                if (mContext.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    deviceId = tm.getDeviceId();
                } else {
                    deviceId = "";
                }
            } else {
                //android 6.0以下的版本直接从系统读取
                deviceId = tm.getDeviceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (deviceId == null) {
            deviceId = "";
        }
        return deviceId;
    }

    /**
     * 上报执行补丁后的结果
     */
    public static void report(int type, int patchId, int retCode, String retMsg) {
        // As in getPatchConfig, an empty URL means request building threw, and the report is
        // dropped.
        String url = buildReportUrl(type, patchId, retCode, retMsg);
        if (TextUtils.isEmpty(url)) {
            O0000Oo0.O00000o0(TAG, "report url is empty, so return!");
            return;
        }

        // Goes to the same endpoint template as the query; only the method in the envelope
        // differs.
        String requestUrl = String.format(PATCH_CONFIG_URL, Uri.encode(url));
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("report url =").append(requestUrl);
        StringOptimizer.recycleStringBuilder(logBuilder);
        O0000Oo0.O00000o(TAG, logBuilder.toString());
        // The outcome is only logged, and a failed report is not retried.
        HttpRequest.post(requestUrl, new BaseHttpRequestCallback<String>() {
            @Override
            protected void onSuccess(String responseStr) {
                super.onSuccess(responseStr);
                O0000Oo0.O00000o0(TAG, "report success！");
            }

            @Override
            public void onProgress(int currentBytes, long totalBytes, boolean networkSpeed) {
                super.onProgress(currentBytes, totalBytes, networkSpeed);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                StringBuilder errorBuilder = StringOptimizer.obtainStringBuilder().append("report error ").append(errorCode).append("errorMsg:").append(msg);
                StringOptimizer.recycleStringBuilder(errorBuilder);
                O0000Oo0.O00000o0(TAG, errorBuilder.toString());
            }
        });
    }

    /**
     * 构造请求参数
     *
     * @return requestUrl
     */
    private static String buildReportUrl(int type, int patchId, int retCode, String retMsg) {
        String requestUrl;
        try {
            // Uses the uid from the last getPatchConfig call (0 if none) and the shared device id.
            // Unlike the query, it also carries the channel name and retMsg.
            SHotpatchReportReq sHotpatchReportReq = new SHotpatchReportReq(
                    (HotFixManager.getInstance().getAppInfo().isRelease()) ? 2 : 1,
                    type,
                    patchId,
                    retCode,
                    HotFixManager.getInstance().getAppInfo().getChannelName(),
                    HotFixManager.getInstance().getAppInfo().getAppid(),
                    retMsg,
                    uid,
                    getIMEI(HotFixManager.getInstance().application),
                    HotFixManager.getInstance().getAppInfo().getVersionName(),
                    HotFixManager.getInstance().getAppInfo().getVersionCode()
            );
            Gson proxyGson = new Gson();
            String sHotpatchReportReqStr = proxyGson.toJson(sHotpatchReportReq);
            requestUrl = getRequestUrlParams(sHotpatchReportReqStr, "pgg.general_hotpatch_srf_svr.DefObj", "report");
        } catch (Exception e) {
            e.printStackTrace();
            requestUrl = "";
            StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("buildReportUrl exception =").append(e.getMessage());
            StringOptimizer.recycleStringBuilder(logBuilder);
            O0000Oo0.O00000o0(TAG, logBuilder.toString());
        }
        return requestUrl;
    }


}
