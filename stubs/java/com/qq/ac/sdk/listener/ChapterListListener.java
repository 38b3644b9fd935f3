// Stand-in for the partner comic content SDK (com.qq.ac.sdk, not served): only the members the app calls.
package com.qq.ac.sdk.listener;

import com.qq.ac.sdk.model.AcChapterList;

public interface ChapterListListener {
    void onResponse(AcChapterList chapterList);

    void onFailure(int errorCode);
}
