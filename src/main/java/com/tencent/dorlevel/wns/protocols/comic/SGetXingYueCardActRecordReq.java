package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * offset goes out under number 0 and uin under number 1, both written even when zero.
 */
public final class SGetXingYueCardActRecordReq extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    public int offset = 0;

    public long uin = 0L;

    public SGetXingYueCardActRecordReq() {
    }

    public SGetXingYueCardActRecordReq(final int offset) {
        this.offset = offset;
    }

    public SGetXingYueCardActRecordReq(final int offset, final long uin) {
        this.offset = offset;
        this.uin = uin;
    }

    @Override
    public void writeTo(final O0000OOo _os) {
        _os .O000000o(this.offset, 0);
        _os .O000000o(this.uin, 1);
    }

    @Override
    public void readFrom(final O0000O0o_2 _is) {
        // Read order and numbers match writeTo.
        this.offset = _is .O000000o(this.offset, 0, false);
        this.uin = _is .O000000o(this.uin, 1, false);
    }
}
