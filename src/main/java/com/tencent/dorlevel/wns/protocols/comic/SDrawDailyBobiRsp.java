/*
 * Carries a result code and a second integer named errmsg under tags 0 and 1; both are ints, so
 * both are always written and neither can be null.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDrawDailyBobiRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int errmsg;
    public int ret;

    public SDrawDailyBobiRsp() {
        this.ret = 0;
        this.errmsg = 0;
    }

    public SDrawDailyBobiRsp(int ret) {
        this.ret = 0;
        this.errmsg = 0;
        this.ret = ret;
    }

    /**
     * Unspecified fields stay zero.
     */
    public SDrawDailyBobiRsp(int ret, int errmsg) {
        this.ret = 0;
        this.errmsg = 0;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        _os.write(this.errmsg, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // A missing tag leaves the field at its current value, since that value is the fallback
        // given to read.
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.read(this.errmsg, 1, false);
    }
}
