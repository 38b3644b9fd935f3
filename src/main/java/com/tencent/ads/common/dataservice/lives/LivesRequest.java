package com.tencent.ads.common.dataservice.lives;

import com.tencent.ads.common.dataservice.http.HttpRequest;
import com.tencent.ads.service.AdMonitor;

import java.util.Map;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// An ad (lives) request: what is asked and how the cache is used.
public interface LivesRequest extends HttpRequest {
    int adType();

    CacheType cacheType();

    String adTypeString();

    AdMonitor monitor();

    Map<String, String> params();

    String requestId();

    int totalTimeout();

    boolean isOffline();

    boolean isContinuePlay();

    AsyncInjector asyncInjector();

    String responseType();

    boolean isLoadByJce();
}
