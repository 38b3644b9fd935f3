package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Online report result. Unlike the other result classes here, field 0 is frequency, ret moves to
 * field 1 and errmsg to field 2.
 */
public final class SReportOnlineRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public short frequency;
    public String errmsg;
    public int ret;

    public SReportOnlineRsp() {
        this.frequency = (short) 0;
        this.ret = 0;
        this.errmsg = "";
    }

    public SReportOnlineRsp(short frequency) {
        this.frequency = (short) 0;
        this.ret = 0;
        this.errmsg = "";
        this.frequency = frequency;
    }

    public SReportOnlineRsp(short frequency, int ret) {
        this.frequency = (short) 0;
        this.ret = 0;
        this.errmsg = "";
        this.frequency = frequency;
        this.ret = ret;
    }

    public SReportOnlineRsp(short frequency, int ret, String errmsg) {
        this.frequency = (short) 0;
        this.ret = 0;
        this.errmsg = "";
        this.frequency = frequency;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(O0000OOo bo) {
        bo.O000000o(this.frequency, 0);
        bo.O000000o(this.ret, 1);
        // A null errmsg leaves field 2 out. frequency and ret are always written, even when 0.
        if (this.errmsg != null) {
            bo.O000000o(this.errmsg, 2);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 bs) {
        this.frequency = bs.O000000o(this.frequency, 0, false);
        this.ret = bs.O000000o(this.ret, 1, false);
        this.errmsg = bs.O000000o(2, false);
    }
}
