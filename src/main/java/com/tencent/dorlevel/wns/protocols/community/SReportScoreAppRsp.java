/*
 * Response struct with an integer result code at JCE tag 0 and an error message at tag 1, which
 * writeTo encodes and readFrom decodes.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportScoreAppRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errmsg = "";

    public SReportScoreAppRsp() {
    }

    public SReportScoreAppRsp(int ret) {
        this.ret = ret;
    }

    public SReportScoreAppRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    /**
     * Always writes ret; errmsg is written only when it is non-null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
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
