/*
 * A response struct with an int result code under tag 0 and an error message string under tag 1.
 * The string is left out of the output when it is null.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLoginAfterRsp extends JceStruct {

    private static final long serialVersionUID = 0;

    public SLoginAfterRsp() {
    }

    public int ret = 0;

    public String errmsg = "";

    @Override
    public void writeTo(JceOutputStream out) {
        // Written even when zero, so a zero result still appears in the output.
        out.write(this.ret, 0);
        if (this.errmsg != null) {
            out.write(this.errmsg, 1);
        }
    }

    public SLoginAfterRsp(int ret) {
        this.ret = ret;
    }

    public SLoginAfterRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.ret = in.read(this.ret, 0, false);
        // Tag 1 is optional, matching writeTo, which may omit it.
        this.errmsg = in.readString(1, false);
    }

}
