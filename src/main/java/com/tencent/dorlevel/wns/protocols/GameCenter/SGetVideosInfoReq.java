/*
 * Request listing the video ids to look up, sent as the single optional tag 0.
 */
package com.tencent.dorlevel.wns.protocols.GameCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetVideosInfoReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Sample list holding one empty string; it tells the JCE reader that tag 0 holds strings. It
     * is shared by all instances.
     */
    static ArrayList<String> cache_video_ids;
    public ArrayList<String> video_ids;

    static {
        cache_video_ids = new ArrayList();
        cache_video_ids.add("");
    }

    public SGetVideosInfoReq() {
        this.video_ids = null;
    }

    public SGetVideosInfoReq(ArrayList<String> video_ids) {
        this.video_ids = null;
        this.video_ids = video_ids;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // A null list writes nothing at all, so the message body is empty.
        if (this.video_ids != null) {
            out.write(this.video_ids, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Tag 0 is optional, so an empty stream decodes to a request with no video_ids.
        this.video_ids = (ArrayList) in.read((Object) cache_video_ids, 0, false);
    }
}
