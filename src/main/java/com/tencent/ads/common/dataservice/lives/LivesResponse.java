package com.tencent.ads.common.dataservice.lives;

import com.tencent.ads.common.dataservice.http.HttpResponse;
import com.tencent.ads.data.VideoInfo;
import com.tencent.qqlive.mediaad.data.ErrorCode;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// The answer to a lives request: the parsed VideoInfo, the raw bytes and what the injector made.
public interface LivesResponse extends HttpResponse {
    @Override
    VideoInfo result();

    @Override
    ErrorCode error();

    byte[] rawData();

    Object convertResponse();
}
