/*
 * Decides which WebView requests and responses the offline cache handles, and how cached resources
 * are keyed. A request is intercepted, and a response stored, only when its URL starts with
 * "https" and has no non-empty "mutable" query parameter. A response must also be flagged by
 * getFromCache and report fewer than 10 MiB of content. Cache keys ignore the query string, so
 * every variant of a resource shares one entry.
 */
package com.tencent.offline.cache;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.offline.model.ModuleRef;
import com.tencent.offline.model.SonicResponse;
import com.tencent.O0000OOo.util.FileUtils;

/**
 * 离线缓存策略过滤器
 * 默认的缓存策略
 * 1. 过滤 请求方式: 只拦截https的GET请求
 * 2. 过滤 大小: 小于10M的缓存
 * 3. 过滤 参数: 不含mutable参数的资源缓存
 */
public class DefaultWebOfflineStrategy implements ResourceFilter {

    @Override
    public boolean shouldInterceptRequest(ModuleRef records) {
        if (records == null) {
            return false;
        }
        // 只拦截GET请求
        return  records.getSource().equals("GET") &&
                records.getLabel().startsWith("https") &&
                TextUtils.isEmpty(Uri.parse(records.getLabel()).getQueryParameter("mutable"));
    }

    @Override
    public boolean shouldCacheResponse(SonicResponse response) {
        boolean shouldCache = false;
        try {
            // Any exception in this block yields false, for example a null response or session id,
            // or an IOException from available().
            Uri uri = Uri.parse(response.getSessionId());
            String mutable = uri.getQueryParameter("mutable");
            boolean notContainsMutable = TextUtils.isEmpty(mutable);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("shouldCache isImmutable is ").append(response.getFromCache())
                    .append(" notContainsMutable = ").append(notContainsMutable).append(" statusCode = ").append(response.getStatusCode())
                    .append(response.getSessionId());
            StringOptimizer.recycleStringBuilder(builder);
            WebOfflineManager.getInstance().log(Log.DEBUG, "webOffline_DefaultWebOfflineStrategy", builder.toString());

            // available() counts the bytes readable without blocking, so the limit applies to what
            // the stream reports: 10 * 1024 * 1024 = 10485760 bytes. A stream reporting exactly
            // that many is rejected.
            shouldCache = response.getFromCache() && response.getSessionId().startsWith("https") && notContainsMutable &&
                    response.getContent() != null &&
                    response.getContent().available() < (1024 * 1024 * 10) /*10M*/;
        } catch (Exception e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("shouldCache failed: ").append(e.getMessage());
            StringOptimizer.recycleStringBuilder(builder);
            WebOfflineManager.getInstance().log(Log.ERROR, "webOffline_DefaultWebOfflineStrategy", builder.toString());
            shouldCache = false;
        }
        return shouldCache;
    }

    @Override
    public String getCacheKey(String url) {
        int index = url.indexOf("?");
        // 缓存key: 去掉查询参数后的URL的摘要
        String keyName = "";
        if (index != -1) {
            keyName = FileUtils.getMD5String(url.substring(0, index).getBytes());
        } else {
            keyName = FileUtils.getMD5String(url.getBytes());
        }
        return keyName;
    }
}
