package com.tencent.ads.common.dataservice.lives;

import com.tencent.ads.common.dataservice.RequestHandler;
import com.tencent.ads.common.dataservice.cache.CacheService;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
public interface LivesService {
    // The cache the service reads answers from and writes them to.
    CacheService cache();

    void exec(LivesRequest request, RequestHandler<LivesRequest, LivesResponse> handler);

    LivesResponse execSync(LivesRequest request);

    void abort(LivesRequest request, RequestHandler<LivesRequest, LivesResponse> handler, boolean interrupt);
}
