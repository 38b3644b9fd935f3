/*
 * Downloads Weex JS bundles ahead of use and stores them in the "JsBundle" disk cache under each
 * page's id. preload filters configs on a background thread, clears any old entry for the key and
 * sends an HTTP request. The listener writes the body, confirms it with detectionCache, and only
 * then records weexUrl→pageId in the persisted key map. preload skips URLs already present in that
 * map, so a cached bundle is not fetched again. detectPreload feeds local configs whose cache
 * entry is missing back into preload.
 */
package com.tencent.vas.weex.preload;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.adapter.DefaultWXHttpAdapter;
import com.taobao.weex.adapter.IWXHttpAdapter;
import com.taobao.weex.common.WXRequest;
import com.taobao.weex.common.WXResponse;
import com.tencent.hybrid.HybridSdk;
import com.tencent.hybrid.config.HybridUrlConfig;
import com.tencent.hybrid.preload.IPreloader;
import com.tencent.vas.weex.WeexLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WeexPreloader implements IPreloader
{
    public static final String TAG = "WeexPreloader";
    private static final String PATH = "JsBundle";
    /**
     * Megabytes, as passed to init: 20 MB.
     */
    private static final int CACHE_SIZE = 20;
    private final IWXHttpAdapter wxHttpAdapter;
    /**
     * Filled by detectPreload and replaced by the persisted map in onHttpFinish; the preload
     * runnable reads its own local map from configManager instead.
     */
    private ConcurrentHashMap<String,String> keyMap = new ConcurrentHashMap<>();

    static
    {
        // Runs once, when the class is first used. If the application is not yet set, init's catch
        // leaves "JsBundle" unregistered and every cache call here becomes a no-op.
        DiskLruCacheWrapper.init(WXEnvironment.getApplication(), PATH, CACHE_SIZE);
    }

    public WeexPreloader()
    {
        wxHttpAdapter = new DefaultWXHttpAdapter();
    }

    @Override
    public boolean preload(HybridUrlConfig config)
    {
        return preload(Collections.singletonList(config));
    }

    /**
     * Returns false only for null or empty input; true means the work was queued, not that
     * anything was downloaded.
     */
    @Override
    public boolean preload(final List<HybridUrlConfig> preloadMap)
    {
        if (preloadMap == null || preloadMap.isEmpty())
        {
            WeexLog.e(TAG, "preloadMap is Null");
            return false;
        }

        Runnable runnable = new Runnable()
        {
            @Override
            public void run()
            {
                Map<String, String> keyMap = HybridSdk.configManager().readKeyMap();
                for (HybridUrlConfig config : preloadMap)
                {
                    if (config.openType == 1)
                    {
                        String cacheKey = config.pageId;
                        String weexUrl = config.weexUrl;
                        if (TextUtils.isEmpty(weexUrl) || TextUtils.isEmpty(cacheKey))
                        {
                            continue;
                        }

                        // The skip is by URL alone. For example, map {U→p1} and a config with url
                        // U and pageId p2 is skipped, so p2 is never cached.
                        String key = keyMap.get(weexUrl);
                        if (!TextUtils.isEmpty(key))
                        {
                            continue;
                        }

                        // Removing the old entry first means a failed download leaves nothing
                        // under this key, rather than an outdated bundle.
                        DiskLruCacheWrapper.clearCache(PATH, cacheKey);
                        WXRequest request = new WXRequest();
                        request.url = weexUrl;
                        WeexLog.d(TAG, "doPreload - Key：" + cacheKey + "，Url：" + weexUrl);
                        wxHttpAdapter.sendRequest(request, new WeexPreloadOnHttpListener(cacheKey, weexUrl));
                    }
                }
            }
        };
        HybridSdk.threadManager().post(runnable, 2);
        return true;
    }

    public void clearAll()
    {
        DiskLruCacheWrapper.clearAll(PATH);
    }

    /**
     * The lock covers only posting the task; the scan itself runs later on the worker thread.
     */
    public synchronized void detectPreload()
    {
        HybridSdk.threadManager().post(new Runnable()
        {
            @Override
            public void run()
            {
                Map<String, HybridUrlConfig> configs = HybridSdk.configManager().getLocalConfig();
                List<HybridUrlConfig> preloadMap = new ArrayList<>();
                if (configs != null)
                {
                    for (String key : configs.keySet())
                    {
                        boolean isCacheExist = DiskLruCacheWrapper.detectionCache(PATH, key);
                        if (!isCacheExist)
                        {
                            HybridUrlConfig config = configs.get(key);
                            // Only configs with no cache entry, openType 1 and isPreload set are
                            // queued, and each is also recorded in the field map as weexUrl→config
                            // key.
                            if (config.openType == 1 && config.isPreload)
                            {
                                preloadMap.add(config);
                                keyMap.put(config.weexUrl, key);
                                WeexLog.d(TAG, "detectPreload：" + key + "，keyMap：" + String.valueOf(keyMap));
                            }
                        }
                    }
                    // An empty list reaches preload too, which then logs "preloadMap is Null" and
                    // returns false.
                    preload(preloadMap);
                }
            }
        }, 2);
    }

    /**
     * Of the callbacks, only onHttpFinish acts; it carries the cache key and URL needed to store
     * the body and map it.
     */
    private class WeexPreloadOnHttpListener implements IWXHttpAdapter.OnHttpListener
    {
        public String key;
        public String weexUrl;
        public Context context;

        WeexPreloadOnHttpListener(String cacheKey, String weexUrl)
        {
            this.key = cacheKey;
            this.weexUrl = weexUrl;
        }

        @Override
        public void onHttpStart()
        {

        }

        @Override
        public void onHeadersReceived(int statusCode, Map<String, List<String>> headers)
        {

        }

        @Override
        public void onHttpUploadProgress(int uploadProgress)
        {

        }

        @Override
        public void onHttpResponseProgress(int loadedLength)
        {

        }

        @Override
        public void onHttpFinish(WXResponse response)
        {
            // Success needs the status string to be exactly "200" and a non-empty body; any other
            // response only logs errorMsg.
            if (TextUtils.equals(response.statusCode, "200") && response.originalData != null && response.originalData.length > 0)
            {
                DiskLruCacheWrapper.writeCache(PATH, key, response.originalData);
                // writeCache swallows its errors and returns nothing, so reading the entry back is
                // the only proof that it landed before the key map is updated.
                if (!DiskLruCacheWrapper.detectionCache(PATH, key))
                {
                    WeexLog.e(TAG, "writeCache failed：" + key);
                    return;
                }
                // Locking the preloader serializes the read, add and save of the persisted key
                // map, so concurrent responses do not overwrite each other's entries.
                synchronized (WeexPreloader.this)
                {
                    keyMap = HybridSdk.configManager().readKeyMap();
                    if (keyMap != null)
                    {
                        keyMap.put(weexUrl, key);
                        String jsonKeyMap = JSON.toJSONString(keyMap);
                        HybridSdk.configManager().saveKeyMap(jsonKeyMap);
                    }
                }
            }
            else
            {
                WeexLog.e(TAG, "errorMsg：" + response.errorMsg);
            }

        }
    }
}
