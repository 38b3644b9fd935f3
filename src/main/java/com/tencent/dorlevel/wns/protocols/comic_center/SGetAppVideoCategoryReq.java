package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Category request with one string field, source, under tag 0. It is omitted from the stream when
 * null.
 */
public final class SGetAppVideoCategoryReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String source = "";

    public SGetAppVideoCategoryReq() {
    }

    public SGetAppVideoCategoryReq(String source) {
        this.source = source;
    }

    @Override
    public void writeTo(O0000OOo baseOutputStream) {
        String str = this.source;
        if (str != null) {
            baseOutputStream.O000000o(str, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseInputStream) {
        // Reassigns source from tag 0, replacing any value set beforehand.
        this.source = baseInputStream.O000000o(0, false);
    }
}
