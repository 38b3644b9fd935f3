// Stand-in for the partner comic content SDK (com.qq.ac.sdk, not served): only the members the app calls.
// The partner's chapter service is not reachable from this build: load() reports a failure.
package com.qq.ac.sdk.api;

import com.qq.ac.sdk.listener.ChapterListListener;

public class AcChapterListRequest {
    /** The error code load() reports: the partner service is unavailable. */
    public static final int ERROR_UNAVAILABLE = -1;

    private ChapterListListener listener;

    public void setListener(ChapterListListener listener) {
        this.listener = listener;
    }

    public void load(String comicId) {
        if (listener != null) {
            listener.onFailure(ERROR_UNAVAILABLE);
        }
    }
}
