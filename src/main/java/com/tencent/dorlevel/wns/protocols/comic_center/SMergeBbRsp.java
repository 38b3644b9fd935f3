/*
 * Response struct with an int result code, a message string and an int left_bb at tags 0, 1 and 2,
 * serialized through JCE. writeTo always writes the two ints and writes the string only when it is
 * non-null. readFrom reads all three as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMergeBbRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errmsg = "";
    public int left_bb = 0;

    public SMergeBbRsp() {
    }

    public SMergeBbRsp(int ret) {
        this.ret = ret;
    }

    public SMergeBbRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SMergeBbRsp(int ret, String errmsg, int left_bb) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.left_bb = left_bb;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream baseOutputStream) {
        baseOutputStream.write(this.ret, 0);
        String errmsg = this.errmsg;
        // A null errmsg omits tag 1 entirely. The default empty string is still written.
        if (errmsg != null) {
            baseOutputStream.write(errmsg, 1);
        }
        baseOutputStream.write(this.left_bb, 2);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // If tag 0 or 2 is missing, ret or left_bb keeps its current value; errmsg always takes
        // readString's result.
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errmsg = jceInputStream.readString(1, false);
        this.left_bb = jceInputStream.read(this.left_bb, 2, false);
    }
}
