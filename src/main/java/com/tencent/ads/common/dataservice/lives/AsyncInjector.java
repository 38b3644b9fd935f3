package com.tencent.ads.common.dataservice.lives;

import com.tencent.ads.data.VideoInfo;
import com.tencent.qqlive.mediaad.data.ErrorCode;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// Work a request adds once its VideoInfo is parsed: fetch what the ads need (an error stops
// them), then turn the VideoInfo into the caller's own response object.
public interface AsyncInjector {
    ErrorCode fetchFodder(VideoInfo videoInfo);

    Object convertResponse(LivesRequest request, VideoInfo videoInfo);
}
