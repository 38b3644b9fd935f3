package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class SInvalidUserWelfareRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String empty = "";

    public SInvalidUserWelfareRsp() {
    }

    public SInvalidUserWelfareRsp(String empty) {
        this.empty = empty;
    }

    @Override
    public void writeTo(O0000OOo os) {
        // empty starts as an empty string and is written as number 0. If it is set to null,
        // nothing is written at all.
        if (this.empty != null) {
            os.O000000o(this.empty, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 is) {
        this.empty = is.O000000o(0, false);
    }
}
