package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Response struct pairing an int result code ret at tag 0 with an errmsg string at tag 1; ret is
 * always written, errmsg only when non-null.
 */
public final class SReportReadExceptionRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public int ret = 0;

    public SReportReadExceptionRsp() {
    }

    public SReportReadExceptionRsp(int ret) {
        this.ret = ret;
    }

    public SReportReadExceptionRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.ret, 0);
        if (this.errmsg != null) {
            output.write(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // The current ret is the default, so a fresh object keeps 0 when tag 0 is absent; errmsg
        // is read as optional.
        this.ret = input.read(this.ret, 0, false);
        this.errmsg = input.readString(1, false);
    }
}
