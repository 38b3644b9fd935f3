package com.tencent.ads.common.dataservice.lives;

import com.tencent.ads.common.dataservice.RequestHandler;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
public interface LivesRequestHandler extends RequestHandler<LivesRequest, LivesResponse> {
}
