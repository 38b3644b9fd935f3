package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class CityListReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    /**
     * Defaults to -1, unlike the 0 in CityListRsp, so a request built without a time sends -1.
     */
    public int iTime = -1;

    public CityListReq() {
    }

    public CityListReq(int iTime) {
        this.iTime = iTime;
    }

    @Override
    public void writeTo(O0000OOo output) {
        output.O000000o(this.iTime, 0);
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        this.iTime = input.O000000o(this.iTime, 0, false);
    }
}
