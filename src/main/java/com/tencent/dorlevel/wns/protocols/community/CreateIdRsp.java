/*
 * Holds the result of a create call as three JCE-tagged fields: an int code at tag 0, a message at
 * tag 1 and a long id at tag 2. writeTo and readFrom handle them in that same ascending tag order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CreateIdRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int ret_code = 0;
    public String errmsg = "";
    public long id = 0;

    public CreateIdRsp() {
    }

    public CreateIdRsp(int ret_code) {
        this.ret_code = ret_code;
    }

    public CreateIdRsp(int ret_code, String errmsg) {
        this.ret_code = ret_code;
        this.errmsg = errmsg;
    }

    public CreateIdRsp(int ret_code, String errmsg, long id) {
        this.ret_code = ret_code;
        this.errmsg = errmsg;
        this.id = id;
    }

    @Override
    public void writeTo(JceOutputStream baseOutputStream) {
        baseOutputStream.write(this.ret_code, 0);
        // A null message is left out of the output, so tag 1 may be missing on the wire, which
        // readFrom allows by reading it as optional.
        if (this.errmsg != null) {
            baseOutputStream.write(this.errmsg, 1);
        }
        baseOutputStream.write(this.id, 2);
    }

    @Override
    public void readFrom(JceInputStream baseInputStream) {
        // The code at tag 0 is required, so decoding fails if it is absent; the id falls back to
        // its current value, 0 on a fresh object.
        this.ret_code = baseInputStream.read(this.ret_code, 0, true);
        this.errmsg = baseInputStream.readString(1, false);
        this.id = baseInputStream.read(this.id, 2, false);
    }
}
