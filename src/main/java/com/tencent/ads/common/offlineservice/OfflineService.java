package com.tencent.ads.common.offlineservice;

import java.util.List;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// Fetches and keeps the ads of videos cached for offline play.
public interface OfflineService {
    void update(OfflineVideoInfo videoInfo);

    void update(List<OfflineVideoInfo> videoInfos);
}
