package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Level event report result, with ret at field 0 and errmsg at field 1. Both methods must keep
 * these numbers.
 */
public final class SReportLevelEventRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String errmsg;
    public int ret;

    public SReportLevelEventRsp() {
        this.ret = 0;
        this.errmsg = "";
    }

    public SReportLevelEventRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
    }

    public SReportLevelEventRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(O0000OOo bo) {
        bo.O000000o(this.ret, 0);
        // Only a null errmsg is skipped. An empty string is still written.
        if (this.errmsg != null) {
            bo.O000000o(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 bs) {
        this.ret = bs.O000000o(this.ret, 0, false);
        this.errmsg = bs.O000000o(1, false);
    }
}
