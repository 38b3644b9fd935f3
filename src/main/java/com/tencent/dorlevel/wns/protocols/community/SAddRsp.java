package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Response with ret at tag 0 and errmsg at tag 1.
 */
public final class SAddRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    public int ret;
    public String errmsg;

    public SAddRsp() {
        this.ret = 0;
        this.errmsg = "";
    }

    public SAddRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
    }

    public SAddRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        baseAdapterPlugin.O000000o(this.ret, 0);
        // errmsg starts as "", but a constructor can set it to null. Tag 1 is then skipped and
        // only ret is written.
        if (this.errmsg != null) {
            baseAdapterPlugin.O000000o(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.ret = baseData.O000000o(this.ret, 0, false);
        this.errmsg = baseData.O000000o(1, false);
    }
}
