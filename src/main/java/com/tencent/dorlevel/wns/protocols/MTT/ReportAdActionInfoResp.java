package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class ReportAdActionInfoResp
        extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    public int iRet = 0;

    public ReportAdActionInfoResp() {}

    public ReportAdActionInfoResp(int iRet) {
        this.iRet = iRet;
    }

    @Override
    public void writeTo(O0000OOo out) {
        out.O000000o(this.iRet, 0);
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        // writeTo always writes tag 0, yet this read passes false.
        this.iRet = in.O000000o(this.iRet, 0, false);
    }
}
