// Stand-in for the partner comic content SDK (com.qq.ac.sdk, not served): only the members the app calls.
// load() asks the partner service (AcWire) for the comic's chapters and answers the listener on the SDK's
// own thread: the chapter list, or onFailure with the service's code (ERROR_NO_COMIC: the partner has no such
// comic; ERROR_UNAVAILABLE: no answer).
package com.qq.ac.sdk.api;

import com.qq.ac.sdk.listener.ChapterListListener;
import com.qq.ac.sdk.model.AcChapter;
import com.qq.ac.sdk.model.AcChapterList;

public class AcChapterListRequest {
    /** The partner service did not answer. */
    public static final int ERROR_UNAVAILABLE = -1;
    /** The partner has no comic of that id. */
    public static final int ERROR_NO_COMIC = -2;

    private ChapterListListener listener;

    public void setListener(ChapterListListener listener) {
        this.listener = listener;
    }

    public void load(String comicId) {
        AcWire req = new AcWire();
        req.comicId = comicId == null ? "" : comicId;
        AcWire.call("chapters", req, (rsp, code) -> {
            ChapterListListener l = listener;
            if (l == null) {
                return;
            }
            if (rsp == null) {
                l.onFailure(code);
                return;
            }
            AcChapterList list = new AcChapterList();
            for (Long id : rsp.chapters) {
                AcChapter chapter = new AcChapter();
                chapter.setId(id);
                list.getChapters().add(chapter);
            }
            l.onResponse(list);
        });
    }
}
