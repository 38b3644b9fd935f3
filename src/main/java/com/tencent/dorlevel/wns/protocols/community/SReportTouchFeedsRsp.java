/*
 * Response struct with an integer result code at JCE tag 0 and an error message at tag 1, which
 * writeTo encodes and readFrom decodes.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportTouchFeedsRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errmsg = "";

    public SReportTouchFeedsRsp() {
    }

    public SReportTouchFeedsRsp(int ret) {
        this.ret = ret;
    }

    public SReportTouchFeedsRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        // A null message is left out, so the reader finds tag 1 absent.
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are optional; if tag 0 is absent, ret keeps its current value, 0 on a fresh
        // instance.
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
    }
}
