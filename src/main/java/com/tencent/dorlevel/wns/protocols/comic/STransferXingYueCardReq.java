package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Carries only no_login_uin under number 0. writeTo always writes it, so a default request sends
 * 0.
 */
public final class STransferXingYueCardReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public long no_login_uin = 0;

    public STransferXingYueCardReq() {
    }

    public STransferXingYueCardReq(long no_login_uin) {
        this.no_login_uin = no_login_uin;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.no_login_uin, 0);
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.no_login_uin = _is.O000000o(this.no_login_uin, 0, false);
    }
}
