/*
 * Fetches and parses the remote configuration that describes one module. getModuleInfo builds the
 * request URL with TVKModuleInfoRequestParams, runs a blocking GET with a limited retry, strips a
 * script wrapper from the body and reads the JSON. The result is a TVKModuleInfo holding the name,
 * update version, and the URL and MD5 for the requested CPU ABI. Rejected responses throw, while
 * JSON parse errors return null, which TVKDefaultModuleHelper treats as "no config".
 */
package com.tencent.qqlive.tvkplayer.moduleupdate;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.bridge.ITVKHttpProcessor;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKHttpProcessorFactory;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求模块内容
 */
public final class TVKModuleInfoRequest {
    /**
     * Per-attempt timeout passed to getSync, in milliseconds.
     */
    private static final int    HTTP_REQUEST_TIMEOUT    = 5000;
    /**
     * Total number of attempts, not extra retries after the first.
     */
    private static final int    HTTP_RETRY_TIMES        = 2;
    private static final String CPU_ABI_KEY             = "cpu_abi";
    private static final String MD5_KEY                 = "md5";
    private static final String UPDATE_VER_KEY          = "update_ver";
    private static final String URL_KEY                 = "url";
    private static final String MODULE_INFO_KEY         = "module_info";
    private static final String MODULE_NAME_KEY         = "module_name";
    private static final String RETURN_KEY              = "ret";

    private static final String TAG = "TPModuleU[TVKModuleInfoRequest]";

    private Context mCtx;

    public TVKModuleInfoRequest(@NonNull Context ctx) {
        mCtx = ctx;
    }

    /**
     * 获取下载的模块内容
     *
     * @param url 模块配置请求地址
     * @param name 库名字
     * @param curModuleVer 当前版本
     * @param verCpuarch cpu版本
     * @return 模块内容
     * @throws Exception 异常
     */
    public TVKModuleInfo getModuleInfo(@NonNull String url, @NonNull String name
            , @NonNull String curModuleVer, @NonNull String verCpuarch) throws Exception {
        if (TextUtils.isEmpty(url)
                || TextUtils.isEmpty(verCpuarch)
                || TextUtils.isEmpty(name)
                || TextUtils.isEmpty(curModuleVer)) {
            throw new IllegalArgumentException(url + "," + verCpuarch + "," + name + "," + curModuleVer);
        }

        String urlForRequest = new TVKModuleInfoRequestParams(mCtx)
                .buildRequestUrl(url, name, curModuleVer);

        TVKLogUtil.i(TAG, "module request url:" + urlForRequest);

        ITVKHttpProcessor.HttpResponse response = null;
        // Only IOException triggers another attempt; after two failures response stays null and
        // the method throws.
        for (int i = 0; i < HTTP_RETRY_TIMES; i++) {
            try {
                response = TVKHttpProcessorFactory.getInstance()
                        .getSync(urlForRequest, null, HTTP_REQUEST_TIMEOUT);
                break;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (response == null) {
            throw new Exception("module config request err.");
        }

        TVKModuleInfo moduleInfo = null;

        try {
            moduleInfo = new TVKModuleInfo();
            String quaVideoInfoStr = new String(response.mData, Charset.forName("UTF-8"));
            TVKLogUtil.i(TAG, "module response:" + quaVideoInfoStr);
            // Drops the 13-character "QZOutputJson=" prefix and the final character, leaving the
            // JSON object text; a body shorter than that makes substring throw.
            quaVideoInfoStr = quaVideoInfoStr.substring("QZOutputJson=".length(), quaVideoInfoStr.length() - 1);
            JSONObject root = new JSONObject(quaVideoInfoStr);

            // A non-zero "ret" is thrown as a plain Exception, so it passes through the
            // JSONException handler to the caller.
            int ret = root.getInt(RETURN_KEY);
            if (ret != 0) {
                throw new Exception("config.ret=" + ret);
            }

            // The server must echo the requested module name, otherwise the description is
            // rejected.
            String so_name = root.getString(MODULE_NAME_KEY);
            if (!so_name.equals(name)) {
                throw new Exception("config.c_so_name=" + so_name);
            }

            moduleInfo.setModuleName(name);

            String update_ver = root.getString(UPDATE_VER_KEY);
            moduleInfo.setModuleVersion(update_ver);
            JSONArray module_info = root.getJSONArray(MODULE_INFO_KEY);
            int i;
            // Takes the first entry whose cpu_abi equals the requested ABI exactly and stops, so
            // later duplicates are ignored.
            for (i = 0; i < module_info.length(); i++) {
                if (module_info.getJSONObject(i).getString(CPU_ABI_KEY).equals(verCpuarch)) {
                    moduleInfo.setArch(verCpuarch);
                    moduleInfo.setUrl(module_info.getJSONObject(i).getString(URL_KEY));
                    moduleInfo.setMd5(module_info.getJSONObject(i).getString(MD5_KEY));
                    break;
                }
            }

            // i only equals the array length when no entry matched, including the case of an empty
            // array.
            if (i == module_info.length()) {
                throw new Exception("not found " + verCpuarch + " library.");
            }

        } catch (JSONException e) {
            // Malformed JSON or a missing key returns null instead of propagating.
            e.printStackTrace();
            moduleInfo = null;
        }

        return moduleInfo;
    }
}
