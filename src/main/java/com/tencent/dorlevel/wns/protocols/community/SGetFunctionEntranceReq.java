package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request carrying only seq, written and read under number 0. An unset seq goes out as 0.
 */
public final class SGetFunctionEntranceReq extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    public int seq = 0;

    public SGetFunctionEntranceReq() {
    }

    public SGetFunctionEntranceReq(int seq) {
        this.seq = seq;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.seq, 0);
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.seq = _is.O000000o(this.seq, 0, false);
    }
}
