/*
 * Response struct holding a single integer result code at JCE tag 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportTopicInfo2ShieldRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret = 0;

    public SReportTopicInfo2ShieldRsp() {
    }

    public SReportTopicInfo2ShieldRsp(int ret) {
        this.ret = ret;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Always written, since an int cannot be null.
        _os.write(this.ret, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // If tag 0 is absent, ret keeps its current value, 0 on a fresh instance.
        this.ret = _is.read(this.ret, 0, false);
    }
}
