package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Same layout as SGetCommunityBigTagInfoReq, except that tag 1 carries smallTag. session and
 * smallTag are each written only when non-null.
 */
public final class SGetCommunityBigTagsBySmallTagReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;
    public String smallTag = "";

    public SGetCommunityBigTagsBySmallTagReq() {
    }

    public SGetCommunityBigTagsBySmallTagReq(SUinSession session) {
        this.session = session;
    }

    public SGetCommunityBigTagsBySmallTagReq(SUinSession session, String smallTag) {
        this.session = session;
        this.smallTag = smallTag;
    }

    @Override
    public void writeTo(O0000OOo out) {
        if (this.session != null) {
            out.O000000o(this.session, 0);
        }
        if (this.smallTag != null) {
            out.O000000o(this.smallTag, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        // Both tags are read with false, so either may be missing from the stream.
        this.session = (SUinSession) in.O000000o(cache_session, 0, false);
        this.smallTag = in.O000000o(1, false);
    }
}
