package com.tencent.qqlive.qadcore.profile.mapping;

import java.util.List;

/**
 * A landing page's profile: the resources it loads, to preload and serve from the cache.
 */
public class ProfileMapping {
    /** the key the mapping was loaded for */
    public String profileKey;
    public String version;
    public String finalUrl;
    public String requestedUrl;
    /** when the profile was fetched, epoch milliseconds */
    public long fetchTime;
    /** when the preload of this mapping started, epoch milliseconds */
    public long preloadStartTime;
    /** the resources, in preload order */
    public List<ProfileMappingItem> mappingItems;
}
