package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class SGetVipDynamicListReq extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    public String reserved = "";

    public SGetVipDynamicListReq() {
    }

    public SGetVipDynamicListReq(final String reserved) {
        this.reserved = reserved;
    }

    @Override
    public void writeTo(final O0000OOo _os) {
        // A null reserved writes nothing, leaving the request with no fields at all.
        if (null != this.reserved) {
            _os .O000000o(this.reserved, 0);
        }
    }

    @Override
    public void readFrom(final O0000O0o_2 _is) {
        // Read back from number 0, the same number writeTo uses.
        this.reserved = _is .O000000o(0, false);
    }
}
