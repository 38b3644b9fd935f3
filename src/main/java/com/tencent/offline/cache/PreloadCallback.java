/*
 * Receives one preload outcome: an error code, a message, and the cached and uncached module
 * lists.
 */
package com.tencent.offline.cache;

import java.util.List;

public interface PreloadCallback {
    void onResult(int errorCode, String message, List<String> mCachedModuleList, List<String> mNotCachedModuleList);
}
