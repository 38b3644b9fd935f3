package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class SGetXingYueCardActInfoReq extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    public long uin = 0L;

    public SGetXingYueCardActInfoReq() {
    }

    public SGetXingYueCardActInfoReq(final long uin) {
        this.uin = uin;
    }

    @Override
    public void writeTo(final O0000OOo _os) {
        // uin is a long under number 0, always written, even when zero.
        _os .O000000o(this.uin, 0);
    }

    @Override
    public void readFrom(final O0000O0o_2 _is) {
        // The current uin is passed to the read call.
        this.uin = _is .O000000o(this.uin, 0, false);
    }
}
