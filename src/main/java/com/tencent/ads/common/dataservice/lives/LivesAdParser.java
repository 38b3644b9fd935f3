package com.tencent.ads.common.dataservice.lives;

import com.tencent.ads.data.VideoInfo;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// Turns the ad server's answer into a VideoInfo; null when nothing could be read.
public interface LivesAdParser {
    VideoInfo parse(byte[] data);
}
