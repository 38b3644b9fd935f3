package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Response with ret, errMsg and read_num. writeTo and readFrom use the same number for each field,
 * 0 to 2.
 */
public final class SCountReadRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String errMsg;
    public long read_num;
    public int ret;

    public SCountReadRsp() {
        this.ret = 0;
        this.errMsg = "";
        this.read_num = 0;
    }

    public SCountReadRsp(int ret) {
        this.ret = 0;
        this.errMsg = "";
        this.read_num = 0;
        this.ret = ret;
    }

    public SCountReadRsp(int ret, String errMsg) {
        this.ret = 0;
        this.errMsg = "";
        this.read_num = 0;
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SCountReadRsp(int ret, String errMsg, long read_num) {
        this.ret = 0;
        this.errMsg = "";
        this.read_num = 0;
        this.ret = ret;
        this.errMsg = errMsg;
        this.read_num = read_num;
    }

    @Override
    public void writeTo(O0000OOo out) {
        out.O000000o(this.ret, 0);
        // Only errMsg can be left out. ret and read_num are written even when they are zero.
        if (this.errMsg != null) {
            out.O000000o(this.errMsg, 1);
        }
        out.O000000o(this.read_num, 2);
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.ret = in.O000000o(this.ret, 0, false);
        this.errMsg = in.O000000o(1, false);
        this.read_num = in.O000000o(this.read_num, 2, false);
    }
}
