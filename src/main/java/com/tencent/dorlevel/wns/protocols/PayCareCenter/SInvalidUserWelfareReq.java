package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class SInvalidUserWelfareReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    /**
     * uin is a long written as number 0 every time, so an unset uin goes out as 0.
     */
    public long uin = 0;

    public SInvalidUserWelfareReq() {
    }

    public SInvalidUserWelfareReq(long uin) {
        this.uin = uin;
    }

    @Override
    public void writeTo(O0000OOo os) {
        os.O000000o(this.uin, 0);
    }

    @Override
    public void readFrom(O0000O0o_2 is) {
        this.uin = is.O000000o(this.uin, 0, false);
    }
}
