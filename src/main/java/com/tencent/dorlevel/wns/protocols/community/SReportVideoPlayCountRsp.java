/*
 * Carries the outcome of the play-count report, a ret code and an errmsg text, which writeTo
 * encodes as tags 0 and 1 and readFrom decodes from the same tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportVideoPlayCountRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errmsg = "";

    public SReportVideoPlayCountRsp() {
    }

    public SReportVideoPlayCountRsp(int ret) {
        this.ret = ret;
    }

    public SReportVideoPlayCountRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    /**
     * ret always goes out as tag 0; errmsg is added as tag 1 only when it is non-null.
     */
    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
    }

    /**
     * Reading tolerates a missing tag; without tag 0, ret stays at its current value, which is 0
     * when the object is new.
     */
    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
    }
}
