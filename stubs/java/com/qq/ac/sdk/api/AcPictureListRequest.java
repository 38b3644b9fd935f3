// Stand-in for the partner comic content SDK (com.qq.ac.sdk, not served): only the members the app calls.
// The partner's picture service is not reachable from this build: there is no answer (null).
package com.qq.ac.sdk.api;

import com.qq.ac.sdk.model.AcPictureList;

import java.util.List;

public class AcPictureListRequest {
    public AcPictureList requestPictures(String comicId, List<String> chapterIds) {
        return null;
    }
}
