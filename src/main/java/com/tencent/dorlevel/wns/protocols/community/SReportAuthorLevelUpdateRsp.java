/*
 * Reply struct pairing an int result code at tag 0 with an error message at tag 1, serialised with
 * JCE.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportAuthorLevelUpdateRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String errmsg;
    public int ret;

    public SReportAuthorLevelUpdateRsp() {
        this.ret = 0;
        this.errmsg = "";
    }

    public SReportAuthorLevelUpdateRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
    }

    public SReportAuthorLevelUpdateRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // ret has no null state, so it is always written, even when it is 0.
        jceOutputStream.write(this.ret, 0);
        if (this.errmsg != null) {
            jceOutputStream.write(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tags are read back with the same numbers writeTo uses. Changing either side alone would
        // break decoding on the other.
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errmsg = jceInputStream.readString(1, false);
    }
}
