package com.tencent.qqlive.qadcore.profile.mapping;

/**
 * Told as a profile load (of a mapping, or of one resource) starts, finishes with its result, or
 * fails with an error code. The key is the url or profile key being loaded.
 */
public interface ProfileLoadListener<T> {
    void onLoadStart(String key);

    void onLoadFinish(String key, T result);

    void onLoadFailed(String key, int errCode);
}
