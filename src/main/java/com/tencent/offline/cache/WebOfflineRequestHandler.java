/*
 * Serves web resource requests from local cache files and stores network responses into them,
 * tracking per-resource stats for reporting. handleRequest maps a URL to a cache key, opens the
 * cached stream and loads its database record. When the record holds an MD5, it verifies the file
 * before building a response from the saved headers. storeResponse writes the response content,
 * hashes files over 200 KB and saves a record. Keys that fail verification stay in invalidKeys
 * until the next store of that key reports them, and stats accumulate in a synchronized list until
 * flushStats drains it.
 */
package com.tencent.offline.cache;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.O0000OOo.cache.ResourceCache;
import com.tencent.O0000OOo.util.DataConvertUtils;
import com.tencent.O0000OOo.util.FileUtils;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.offline.db.OfflineDbManager;
import com.tencent.offline.db.OfflineFileRecord;
import com.tencent.offline.model.ModuleRef;
import com.tencent.offline.model.OfflineStats;
import com.tencent.offline.model.SonicResponse;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

class WebOfflineRequestHandler {
    private ResourceCache storage = null;
    private ResourceFilter filter = null;
    private List<OfflineStats> stats = Collections.synchronizedList(new ArrayList<OfflineStats>()); //统计缓存命中的资源
    private List<String> invalidKeys = Collections.synchronizedList(new ArrayList<String>()); //记录校验hashCode失败的资源
    private WebOfflineManager manager = WebOfflineManager.getInstance();

    /**
     * Reads storage and filter from the manager's config once, so init must already have filled in
     * defaults for both.
     */
    WebOfflineRequestHandler() {
        storage = WebOfflineManager.getInstance().getConfig().getCacheSettings();
        filter = WebOfflineManager.getInstance().getConfig().getStrategy();
    }

    /**
     * Copies and clears the list under its lock so that reporting runs outside the lock; stats
     * added meanwhile go to the next flush.
     */
    void flushStats() {
        List<OfflineStats> copy;
        synchronized (stats) {
            copy = new ArrayList<OfflineStats>(stats);
            stats.clear();
        }
        ReportManager2.reportH5Stats(copy);
    }

    /**
     * Returns the storage's clearCache result after reporting the cleanup.
     */
    boolean isStorageReady() {
        //清理过期数据
        ReportManager2.reportCleanCache();
        return storage.clearCache();
    }

    /**
     * Returns null when the filter declines the URL or loadFromCache finds nothing valid, and the
     * caller then loads normally.
     */
    SonicResponse handleRequest(ModuleRef moduleRef) {
        SonicResponse result = null;
        long startTime = System.nanoTime();
        // The cache key comes from the label of moduleRef, while the stat's url below comes from
        // its tag.
        String cacheKey = filter.getCacheKey(moduleRef.getLabel());//获取缓存key
        //检查url是否可以拦截
        if (filter.shouldInterceptRequest(moduleRef)) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder().append("shouldInterceptRequest url is ")
                    .append(moduleRef.getLabel()).append("key is ").append(cacheKey);
            manager.log(Log.DEBUG, "webOffline_WebOfflineRequestHandler", sb.toString());
            StringOptimizer.recycleStringBuilder(sb);
            result = loadFromCache(moduleRef.getLabel(), cacheKey);//文件有效性校验
            if (result != null) {
                //统计资源加载情况
                long endTime = System.nanoTime();
                // Converts nanoseconds to whole milliseconds by truncation: 3,700,000 ns gives 3.
                long duration = (endTime - startTime) / 1000000;//计算缓存加载时长
                OfflineStats stat = new OfflineStats();
                // The elapsed milliseconds go into both the start-time and the total-size fields.
                stat.setStartTime(duration);
                stat.setErrorCount(20);//命中缓存
                stat.setLoadCount(1);
                stat.setCacheKey(moduleRef.getLabel());
                stat.setTotalSize(duration);
                stat.setUrl(moduleRef.getTag());//获取原始url
                try {
                    // Records the stream's available byte count; a failure here only skips this
                    // field, and the stat is still added.
                    stat.setLastAccess(result.getContent().available());
                } catch (Exception e) {
                    manager.log(Log.ERROR, "webOffline_WebOfflineRequestHandler", e.toString());
                }
                stats.add(stat);
            }
        }
        return result;
    }

    /**
     * The key comes from the response's session id. recordStat runs whether or not the filter lets
     * the response be cached and whether or not the save succeeds.
     */
    boolean storeResponse(SonicResponse response, int errorCode, long duration) {
        boolean result = false;
        String cacheKey = filter.getCacheKey(response.getSessionId());//通过url获取缓存key
        //检查url是否需要缓存
        if (filter.shouldCacheResponse(response)) {
            InputStream inputStream = response.getContent();
            // A non-positive length means nothing was saved, so no database record is written.
            long length = storage.saveContent(cacheKey, inputStream, false);
            if (length > 0) {
                OfflineFileRecord record = new OfflineFileRecord();
                String cachePath = storage.getFilePath(cacheKey);
                // 200 * 1024 = 204,800 bytes: a 300 KB file gets an MD5, while a 150 KB one gets
                // none and is later served without verification.
                if (length > 200 * 1024) {//如果缓存资源大于200kb，则生成MD5校验值
                    String hashCode = FileUtils.getFileMD5(new File(cachePath));
                    StringBuilder sb = StringOptimizer.obtainStringBuilder().append(response.getSessionId())
                            .append(" hash code is ").append(hashCode);
                    manager.log(Log.DEBUG, "webOffline_WebOfflineRequestHandler", sb.toString());
                    StringOptimizer.recycleStringBuilder(sb);
                    record.setHashCode(hashCode);
                }
                record.setHead(DataConvertUtils.mapToJson(response.getHeaders()));
                record.setCacheKey(cacheKey);
                record.setPath(cachePath);
                record.setSize(length);
                OfflineDbManager.getInstance().saveFileRecord(record);
                result = true;
                StringBuilder sb = StringOptimizer.obtainStringBuilder().append("url is ")
                        .append(response.getSessionId()).append(" cache success size is ").append(length);
                manager.log(Log.INFO, "webOffline_WebOfflineRequestHandler", sb.toString());
                StringOptimizer.recycleStringBuilder(sb);
            } else {
                StringBuilder sb = StringOptimizer.obtainStringBuilder().append("url is ")
                        .append(response.getSessionId()).append("cache content fail so delete it");
                manager.log(Log.ERROR, "webOffline_WebOfflineRequestHandler", sb.toString());
                StringOptimizer.recycleStringBuilder(sb);
            }
        }
        recordStat(response,cacheKey,errorCode,duration);
        return result;
    }

    /**
     * Adds a stat only for responses flagged as from cache. A 200 status on a key that earlier
     * failed hash verification is reported as 22; otherwise the status itself is reported. The key
     * is removed from invalidKeys either way, so it is reported only once.
     */
    private void recordStat(SonicResponse response, String cacheKey, int errorCode, long duration) {
        //统计资源更新数量及缓存情况
        if (response.getFromCache()) {
            int result = errorCode == 200 && invalidKeys.contains(cacheKey) ? 22 : errorCode;
            invalidKeys.remove(cacheKey);
            OfflineStats stat = new OfflineStats();
            try {
                stat.setLastAccess(response.getContent().available());
            } catch (Exception e) {
                manager.log(Log.ERROR, "webOffline_WebOfflineRequestHandler", e.toString());
            }
            stat.setCacheKey(response.getSessionId());
            stat.setStartTime(duration);//记录网络请求时长，webView缓存以此为基准
            stat.setExpiryTime(duration);//记录失败时长也以次为基准
            stat.setUrl(response.getData());
            //动态数据url不计入缓存命中数量
            Uri uri = Uri.parse(response.getSessionId());
            String value = uri.getQueryParameter("mutable");
            if (TextUtils.isEmpty(value)) {
                stat.setLoadCount(1);
            } else {
                stat.setLoadCount(0);
            }
            stat.setErrorCount(result);
            stats.add(stat);
        }
    }

    /**
     * Needs both the cached stream and the database record. When the record is missing, the opened
     * stream is closed so it does not stay open, and null is returned.
     */
    private SonicResponse loadFromCache(String url, String cacheKey) {
        SonicResponse result = null;
        //检查文件是否存在并读取文件
        InputStream inputStream = storage.getContent(cacheKey);
        if (inputStream != null) {
            OfflineFileRecord record = OfflineDbManager.getInstance().getFileRecord(cacheKey);
            if (record != null) {
                result = verifyAndBuildResponse(url, cacheKey, inputStream, record);
            } else {
                closeQuietly(inputStream);
                StringBuilder sb = StringOptimizer.obtainStringBuilder().append(url).append(" get FileData failed");
                manager.log(Log.DEBUG, "webOffline_WebOfflineRequestHandler", sb.toString());
                StringOptimizer.recycleStringBuilder(sb);
            }
        } else {
            StringBuilder sb = StringOptimizer.obtainStringBuilder().append(url).append(" get inputStream failed");
            manager.log(Log.DEBUG, "webOffline_WebOfflineRequestHandler", sb.toString());
            StringOptimizer.recycleStringBuilder(sb);
        }
        return result;
    }

    /**
     * An empty stored hash skips verification. On a mismatch the file is removed and the key is
     * noted in invalidKeys, and returning null makes the caller fetch fresh content. On success
     * the stream is handed to the response, or closed if the headers cannot be parsed.
     */
    private SonicResponse verifyAndBuildResponse(String url, String cacheKey, InputStream inputStream, OfflineFileRecord offLineRecord) {
        SonicResponse result = null;
        String hashCode = offLineRecord.getHashCode();
        //验证hashcode是否一致,MD5值为空或者MD5值一致，代表校验成功。
        if (TextUtils.isEmpty(hashCode) || hashCode.equals(FileUtils.getFileMD5(new File(storage.getFilePath(cacheKey))))) {
            //填充响应头
            StringBuilder sb = StringOptimizer.obtainStringBuilder().append(url).append(" needVerify is ").append(!TextUtils.isEmpty(hashCode))
                        .append(" verifyHashcode success");
            manager.log(Log.INFO,"webOffline_WebOfflineRequestHandler", sb.toString());
            StringOptimizer.recycleStringBuilder(sb);
            result = buildResponse(url, offLineRecord);
            if (result != null) {
                result.setContent(inputStream);
            } else {
                closeQuietly(inputStream);
            }
        } else {
            //校验失败，删除资源,使这些资源经过东端口取得最新
            closeQuietly(inputStream);
            boolean success = storage.removeContent(cacheKey);
            invalidKeys.add(cacheKey);
            StringBuilder sb = StringOptimizer.obtainStringBuilder().append(url)
                                .append(" verifyHashcode  failed and clear ").append(success);
            manager.log(Log.ERROR,"webOffline_WebOfflineRequestHandler", sb.toString());
            StringOptimizer.recycleStringBuilder(sb);
        }
        return result;
    }

    /**
     * Close failures are logged and swallowed.
     */
    private void closeQuietly(InputStream inputStream) {
        try {
            inputStream.close();
        } catch (Exception e) {
            manager.log(Log.ERROR, "webOffline_WebOfflineRequestHandler", e.toString());
        }
    }

    /**
     * The whole saved header JSON is lowercased before parsing, so keys match regardless of case,
     * and values are lowercased too. Returns null if the head is missing or is not valid JSON.
     */
    private SonicResponse buildResponse(String url, OfflineFileRecord offLineRecord) {
        SonicResponse sonicResponse = new SonicResponse();
        sonicResponse.setSessionId(url);
        sonicResponse.setStatusCode(200);
        try {
            JSONObject jsonObject = new JSONObject(offLineRecord.getHead().toLowerCase());
            //设置默认Charset
            String encoding = jsonObject.optString("Charset".toLowerCase());
            encoding = TextUtils.isEmpty(encoding) ? "utf-8" : encoding;
            String contentType = jsonObject.optString("Content-Type".toLowerCase());
            // For "text/html; charset=UTF-8" the lowercased value gives index 9 and mime type
            // "text/html". With no semicolon, or one at index 0, the whole string is kept, and a
            // missing Content-Type yields an empty string.
            int index = contentType.indexOf(";");
            sonicResponse.setMimeType(index > 0 ? contentType.substring(0, index).trim() : contentType);
            sonicResponse.setEncoding(encoding);
            sonicResponse.setFromCache(true);
        } catch (Exception e) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder().append("fillResponse error ").append(e);
            manager.log(Log.ERROR, "webOffline_WebOfflineRequestHandler", sb.toString());
            StringOptimizer.recycleStringBuilder(sb);
            return null;
        }
        StringBuilder sb = StringOptimizer.obtainStringBuilder().append("fillResponse ").append(sonicResponse);
        manager.log(Log.DEBUG, "webOffline_WebOfflineRequestHandler", sb.toString());
        StringOptimizer.recycleStringBuilder(sb);
        return sonicResponse;
    }
}
