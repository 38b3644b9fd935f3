// Stand-in for the partner comic content SDK (com.qq.ac.sdk, not served): only the members the app calls.
package com.qq.ac.sdk.model;

import java.util.ArrayList;
import java.util.List;

public class AcChapterList {
    private final List<AcChapter> chapters = new ArrayList<>();

    public List<AcChapter> getChapters() {
        return chapters;
    }
}
