package com.tencent.ads.common.dataservice.lives.impl;

import com.tencent.ads.common.dataservice.lives.LivesAdParser;
import com.tencent.ads.data.VideoInfo;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// Stand-in: no ad server is rebuilt in this project, so no answer is read as an ad (callers treat
// null as "parse failed", error 202).
public class LivesAdXmlParser implements LivesAdParser {
    @Override
    public VideoInfo parse(byte[] data) {
        return null;
    }
}
