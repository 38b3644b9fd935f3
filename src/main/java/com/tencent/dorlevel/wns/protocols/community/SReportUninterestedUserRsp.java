/*
 * Carries the outcome of the user report, a ret code and an errMsg text, which writeTo encodes as
 * tags 0 and 1 and readFrom decodes from the same tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportUninterestedUserRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errMsg = "";

    public SReportUninterestedUserRsp() {
    }

    public SReportUninterestedUserRsp(int ret) {
        this.ret = ret;
    }

    public SReportUninterestedUserRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    /**
     * ret is written every time as tag 0; errMsg is written as tag 1 only when it is non-null.
     */
    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (this.errMsg != null) {
            _os.write(this.errMsg, 1);
        }
    }

    /**
     * Neither tag is required; a missing tag 0 leaves ret at its prior value, which is 0 for a
     * freshly built object.
     */
    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errMsg = _is.readString(1, false);
    }
}
