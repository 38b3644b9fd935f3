/*
 * Policy that decides which requests are served from cache, which responses are stored, and the
 * cache key for each URL.
 */
package com.tencent.offline.cache;

import com.tencent.offline.model.ModuleRef;
import com.tencent.offline.model.SonicResponse;

public interface ResourceFilter {
    boolean shouldInterceptRequest(ModuleRef moduleRef);
    boolean shouldCacheResponse(SonicResponse response);
    String getCacheKey(String url);
}
