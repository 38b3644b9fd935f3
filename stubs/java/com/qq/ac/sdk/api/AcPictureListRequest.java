// Stand-in for the partner comic content SDK (com.qq.ac.sdk, not served): only the members the app calls.
// requestPictures() asks the partner service (AcWire) for the pictures of the comic's chapters and waits for
// the answer: each chapter the partner serves, by its id, with its pictures' addresses in page order; null when
// the partner has no such comic or does not answer.
package com.qq.ac.sdk.api;

import com.qq.ac.sdk.model.AcPicture;
import com.qq.ac.sdk.model.AcPictureList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class AcPictureListRequest {
    private static final long TIMEOUT_SECONDS = 20;

    public AcPictureList requestPictures(String comicId, List<String> chapterIds) {
        AcWire req = new AcWire();
        req.comicId = comicId == null ? "" : comicId;
        if (chapterIds != null) {
            req.chapterIds.addAll(chapterIds);
        }
        AtomicReference<AcWire> answer = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        AcWire.call("pictures", req, (rsp, code) -> {
            answer.set(rsp);
            done.countDown();
        });
        try {
            if (!done.await(TIMEOUT_SECONDS, TimeUnit.SECONDS) || answer.get() == null) {
                return null;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        AcPictureList list = new AcPictureList();
        for (Map.Entry<String, ArrayList<String>> chapter : answer.get().pictures.entrySet()) {
            List<AcPicture> pictures = new ArrayList<>();
            for (String url : chapter.getValue()) {
                AcPicture picture = new AcPicture();
                picture.setUrl(url);
                pictures.add(picture);
            }
            list.getPictureMap().put(chapter.getKey(), pictures);
        }
        return list;
    }
}
