/*
 * Prefetches offline resources in three stages. It downloads a JSON array of config URLs, runs one
 * ConfigDownloadTask per URL on the host work thread, and merges the tasks' results into a single
 * PreloadCallback call. evictExpiredConfigs should run first: it deletes stale configs and their
 * files and fills cacheEntries, the map each task receives its stored config from. Separately,
 * addJsInterface registers the "java_obj" bridge and injectScript runs a page script that reads
 * offline meta tags into that bridge. The callback, the counters and the result lists are shared
 * between preload and onResult, and preload resets them for each run.
 */
package com.tencent.offline.cache;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.offline.db.OfflineConfig;
import com.tencent.offline.db.OfflineDbManager;
import com.tencent.offline.preload.download.ConfigDownloadTask;
import com.tencent.offline.preload.download.DownloadCallback;
import com.tencent.offline.preload.download.MetaJsBridge;
import com.tencent.O0000OOo.cache.ResourceCache;
import com.tencent.O0000OOo.util.HttpUtils;
import com.tencent.smtt.sdk.WebView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class PreloadManager implements DownloadCallback {

    /**
     * Runs inside the page. It collects elements named "offline-cache-list" and
     * "offline-cache-config" and passes each name and content to window.java_obj.onHtml. Errors go
     * only to the page console, so a page without these tags or without the bridge simply does
     * nothing.
     */
    private final String preloadScript = "javascript:(function(){ try {\n" +
            "var list = [].slice.call(document.getElementsByName(\"offline-cache-list\"));\n" +
            "for(i = 0; i < list.length; i++) { window.java_obj.onHtml(list[i].name,list[i].content); }\n" +
            "var config = [].slice.call(document.getElementsByName(\"offline-cache-config\"));\n" +
            "for(i = 0; i < config.length; i++) { window.java_obj.onHtml(config[i].name,config[i].content); } }" +
            "catch(err){console.log(\"readMetaJsError \" + err.message)} })(window)";
    /**
     * Both values are read once when this manager is created, so a later config change does not
     * reach this instance. evictExpiredConfigs uses them to remove expired files.
     */
    private ResourceCache cacheSettings = WebOfflineManager.getInstance().getConfig().getCacheSettings();
    private ResourceFilter strategy = WebOfflineManager.getInstance().getConfig().getStrategy();
    /**
     * Holds unexpired stored configs keyed by config URL, and each ConfigDownloadTask receives its
     * entry from here. A URL with no entry passes null.
     */
    private Map<String, OfflineConfig> cacheEntries = new HashMap<>();
    private PreloadCallback callback = null;
    /**
     * receiveConfig sets this count and onResult increments receivedCount. The callback fires only
     * when the two become equal.
     */
    private int expectedConfigCount = 0;
    private int receivedCount = 0;
    private List<String> cachedUrls = new ArrayList<>();
    private List<String> otherUrls = new ArrayList<>();

    /* package */ void injectScript(WebView webview) {
        // The page can reach MetaJsBridge only if addJsInterface has registered "java_obj" for
        // this WebView.
        webview.loadUrl(preloadScript);
    }

    /* package */ void addJsInterface(WebView webview, String url) {
        MetaJsBridge javascriptInterface = new MetaJsBridge();
        javascriptInterface.setPageUrl(url);
        webview.addJavascriptInterface(javascriptInterface, "java_obj");
    }

    /* package */ void preload(String url, PreloadCallback callback) {
        // Resets the result state for this run. expectedConfigCount keeps its old value until the
        // fetched list is parsed.
        this.callback = callback;
        receivedCount = 0;
        cachedUrls = new ArrayList<>();
        otherUrls = new ArrayList<>();
        //1. 发起网络请求
        HttpUtils.getAsync(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure reports error code 1 with the exception text and null lists,
                // and no download task starts.
                if (PreloadManager.this.callback != null) {
                    PreloadManager.this.callback.onResult(1, e.toString(), null, null);
                }
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("preload failed ").append(e.toString());
                StringOptimizer.recycleStringBuilder(builder);
                WebOfflineManager.getInstance().log(Log.ERROR, "webOffline_preload", builder.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("preload config status is ").append(response.code());
                StringOptimizer.recycleStringBuilder(builder);
                WebOfflineManager.getInstance().log(Log.INFO, "webOffline_preload", builder.toString());
                ResponseBody body = response.body();
                // The status code is only logged, so any body is parsed as a config list. A null
                // body is logged and the callback is not called.
                if (body != null) {
                    String content = body.string();
                    StringBuilder contentBuilder = StringOptimizer.obtainStringBuilder().append("preload config content is ").append(content);
                    StringOptimizer.recycleStringBuilder(contentBuilder);
                    WebOfflineManager.getInstance().log(Log.INFO, "webOffline_preload", contentBuilder.toString());
                    receiveConfig(content);
                } else {
                    WebOfflineManager.getInstance().log(Log.ERROR, "webOffline_preload", "preload config body is null");
                }
            }
        });
    }

    // 1. 过期的config, 清理
    // 2. 未过期的config, 载入
    /* package */ void evictExpiredConfigs() {
        List<OfflineConfig> configs = OfflineDbManager.getInstance().getAllConfigs();

        for (OfflineConfig config : configs
                ) {
            // A config is expired when saveTime + expired is earlier than now. For example, one
            // saved at 1000 with expired 500 is stale from 1501 ms on.
            if ((config.getSaveTime() + config.getExpired()) < System.currentTimeMillis()) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append(config.getUrl()).append(" config is expired");
                StringOptimizer.recycleStringBuilder(builder);
                WebOfflineManager.getInstance().log(Log.INFO, "webOffline_preload", builder.toString());

                try {
                    // fileList is a JSON array of resource URLs. Each URL is mapped to its cache
                    // key and removed from both the content cache and the file records before the
                    // config row is deleted. A failure partway through therefore leaves the config
                    // row in the database.
                    JSONArray array = new JSONArray(config.getFileList());
                    for (int i = 0; i < array.length(); i++) {
                        String keyName = strategy.getCacheKey(array.getString(i));
                        cacheSettings.removeContent(keyName);
                        OfflineDbManager.getInstance().deleteFileRecord(keyName);
                    }
                    OfflineDbManager.getInstance().deleteConfig(config);
                } catch (Exception e) {
                    StringBuilder errorBuilder = StringOptimizer.obtainStringBuilder().append(config.getUrl()).append(" config is expired but delete error ").append(e.toString());
                    StringOptimizer.recycleStringBuilder(errorBuilder);
                    WebOfflineManager.getInstance().log(Log.ERROR, "webOffline_preload", errorBuilder.toString());
                }

            } else {
                // Only unexpired configs are kept. An existing entry for the same URL is replaced,
                // and nothing here clears the map.
                cacheEntries.put(config.getUrl(), config);
            }

        }

    }

    /* package */ void clear() {
        OfflineDbManager offlineDbManager = OfflineDbManager.getInstance();
        // The casts choose the OfflineConfig and String overloads when passing null.
        offlineDbManager.deleteConfig((OfflineConfig) null);
        offlineDbManager.deleteFileRecord((String) null);
    }

    private void receiveConfig(String config) {
        // Null or empty content is ignored and a parse error is only logged. In both cases no task
        // starts and the callback is not called.
        if (!TextUtils.isEmpty(config)) {
            try {
                JSONArray array = new JSONArray(config);
                // An empty array sets the expected count to 0. No task starts, so receivedCount
                // never matches and the callback is not called.
                expectedConfigCount = array.length();
                for (int i = 0; i < array.length(); i++) {
                    String configUrl = array.getString(i);
                    // Each task runs on the host work thread and reports back to this manager
                    // through onResult.
                    WebOfflineManager.getInstance().getHost().runOnWorkThread(new ConfigDownloadTask(configUrl, cacheEntries.get(configUrl), this));
                }
            } catch (JSONException e) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("receiveConfig parse error ").append(e.toString());
                StringOptimizer.recycleStringBuilder(builder);
                WebOfflineManager.getInstance().log(Log.ERROR, "webOffline_preload", builder.toString());
            }
        }
    }

    @Override
    public void onResult(int errorCode, List<String> mCachedModuleList, List<String> mNotCachedModuleList, String errorMessage) {
        // Counts every task result, and appends each non-null list to the totals for this run.
        receivedCount++;
        if (mCachedModuleList != null) {
            cachedUrls.addAll(mCachedModuleList);
        }
        if (mNotCachedModuleList != null) {
            otherUrls.addAll(mNotCachedModuleList);
        }
        if (receivedCount == expectedConfigCount) {
            if (callback != null) {
                // With one config, that task's error code is passed on. With several, the merged
                // result always reports 0, and the message is always null. For example, with 3
                // configs the third onResult delivers all the collected lists.
                if (receivedCount == 1) {
                    callback.onResult(errorCode, null, cachedUrls, otherUrls);
                } else {
                    callback.onResult(0, null, cachedUrls, otherUrls);
                }
            }
        }
    }


}
