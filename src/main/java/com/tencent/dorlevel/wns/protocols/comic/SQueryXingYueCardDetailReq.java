package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class SQueryXingYueCardDetailReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String reserved = "";

    public SQueryXingYueCardDetailReq() {
    }

    public SQueryXingYueCardDetailReq(String reserved) {
        this.reserved = reserved;
    }

    @Override
    public void writeTo(O0000OOo out) {
        // The single field goes under number 0 and is skipped when null. readFrom reads back the
        // same number.
        if (this.reserved != null) {
            out.O000000o(this.reserved, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.reserved = in.O000000o(0, false);
    }
}
