package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Reply with ret under number 0, which is always written, and errmsg under number 1, which is
 * written only when non-null.
 */
public final class SReportAppInfoRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public int ret = 0;

    public SReportAppInfoRsp() {
    }

    public SReportAppInfoRsp(int ret) {
        this.ret = ret;
    }

    public SReportAppInfoRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(O0000OOo output) {
        output.O000000o(this.ret, 0);
        if (this.errmsg != null) {
            output.O000000o(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        // The current ret is the fallback when the input has no number 0.
        this.ret = input.O000000o(this.ret, 0, false);
        this.errmsg = input.O000000o(1, false);
    }
}
