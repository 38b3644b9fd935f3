package com.tencent.dorlevel.wns.protocols.GameCenter;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Request holding only a list of video ids. When video_ids is null, writeTo writes nothing at all.
 */
public final class SGetVideosInfoReq extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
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
    public void writeTo(O0000OOo out) {
        if (this.video_ids != null) {
            out.O000000o(this.video_ids, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.video_ids = (ArrayList) in.O000000o((Object) cache_video_ids, 0, false);
    }
}
