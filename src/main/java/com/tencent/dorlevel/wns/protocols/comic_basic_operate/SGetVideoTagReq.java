/*
 * Request body holding only a list of video ID strings, encoded under JCE tag 0 and read back from
 * the same tag.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetVideoTagReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared type template for decoding videoID; readFrom reads it but never adds to it.
     */
    static ArrayList<String> cache_videoID = new ArrayList<>();

    public ArrayList<String> videoID;

    static {
        // Sample element so the decoder knows the element type
        cache_videoID.add("");
    }

    public SGetVideoTagReq() {
        this.videoID = null;
    }

    public SGetVideoTagReq(ArrayList<String> arrayList) {
        this.videoID = null;
        this.videoID = arrayList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.videoID != null) {
            // When videoID is null, nothing is written, so the encoded body is empty.
            _os.write(this.videoID, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Optional read; the untyped result is cast to ArrayList.
        this.videoID = (ArrayList) _is.read(cache_videoID, 0, false);
    }
}
