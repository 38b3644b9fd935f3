package com.tencent.ads.common.dataservice.cache;

import com.tencent.ads.common.dataservice.Request;
import com.tencent.ads.common.dataservice.RequestHandler;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// A cache keyed by the request's url, holding a value, an extra string and a time.
public interface CacheService {
    Object get(Request request);

    long getTime(Request request);

    String getExtra(Request request);

    long size();

    boolean put(Request request, Object data, String extra, long time);

    boolean touch(Request request, long time);

    void remove(Request request);

    void clear();

    void exec(Request request, RequestHandler<Request, CacheResponse> handler);

    CacheResponse execSync(Request request);

    void abort(Request request, RequestHandler<Request, CacheResponse> handler, boolean mayInterruptIfRunning);
}
