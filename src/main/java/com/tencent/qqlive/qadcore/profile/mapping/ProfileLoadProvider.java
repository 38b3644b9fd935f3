package com.tencent.qqlive.qadcore.profile.mapping;

/**
 * Loads a profile mapping from the network when ProfileMappingLoader has no valid cached one.
 */
public interface ProfileLoadProvider {
    /** key (url) of the profile this provider loads */
    String profileKey();

    /** comma-separated item types not to preload */
    String notPreloadType();

    /** how long a cached mapping stays valid, in milliseconds */
    long cacheExpiredTime();

    /** starts loading; the mapping json or the failure goes to the listener */
    void startLoad(ProfileMappingLoader.MappingLoadListener loadListener);

    void abortLoad();
}
