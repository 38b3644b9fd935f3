package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Single-field response with bigTagNameVec at tag 0. When that list is null, writeTo emits nothing
 * at all.
 */
public final class SGetCommunityBigTagsBySmallTagRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    static ArrayList<String> cache_bigTagNameVec = new ArrayList<>();
    public ArrayList<String> bigTagNameVec = null;

    public SGetCommunityBigTagsBySmallTagRsp() {
    }

    public SGetCommunityBigTagsBySmallTagRsp(ArrayList<String> bigTagNameVec) {
        this.bigTagNameVec = bigTagNameVec;
    }

    @Override
    public void writeTo(O0000OOo out) {
        if (this.bigTagNameVec != null) {
            out.O000000o(this.bigTagNameVec, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        // cache_bigTagNameVec is static and shared by all instances. Its one element serves only
        // as a String sample.
        this.bigTagNameVec = (ArrayList) in.O000000o((Object) cache_bigTagNameVec, 0, false);
    }

    // Sample element that tells the reader which element type to decode.
    static {
        cache_bigTagNameVec.add("");
    }
}
