package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class SGetCommunityBigTagInfoRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public int count = 0;
    public String tag = "";
    /**
     * This field starts at 1, not 0. readFrom passes the current value for tag 2, so a fresh
     * object passes 1 there.
     */
    public long tagType = 1;

    public SGetCommunityBigTagInfoRsp() {
    }

    public SGetCommunityBigTagInfoRsp(int count) {
        this.count = count;
    }

    public SGetCommunityBigTagInfoRsp(int count, String tag) {
        this.count = count;
        this.tag = tag;
    }

    public SGetCommunityBigTagInfoRsp(int count, String tag, long tagType) {
        this.count = count;
        this.tag = tag;
        this.tagType = tagType;
    }

    @Override
    public void writeTo(O0000OOo out) {
        // count and tagType are always written. tag is skipped when null, so tag 1 can be absent.
        out.O000000o(this.count, 0);
        if (this.tag != null) {
            out.O000000o(this.tag, 1);
        }
        out.O000000o(this.tagType, 2);
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.count = in.O000000o(this.count, 0, false);
        this.tag = in.O000000o(1, false);
        this.tagType = in.O000000o(this.tagType, 2, false);
    }
}
