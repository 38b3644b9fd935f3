package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request with session at tag 0 and id at tag 1. Each is written only when non-null and read with
 * false.
 */
public final class SGetCommunityBigTagInfoReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;
    public String id = "";

    public SGetCommunityBigTagInfoReq() {
    }

    public SGetCommunityBigTagInfoReq(SUinSession session) {
        this.session = session;
    }

    public SGetCommunityBigTagInfoReq(SUinSession session, String id) {
        this.session = session;
        this.id = id;
    }

    @Override
    public void writeTo(O0000OOo out) {
        if (this.session != null) {
            out.O000000o(this.session, 0);
        }
        if (this.id != null) {
            out.O000000o(this.id, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        // cache_session is static, so every instance hands the same sample object to the reader.
        this.session = (SUinSession) in.O000000o(cache_session, 0, false);
        this.id = in.O000000o(1, false);
    }
}
