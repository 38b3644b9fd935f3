/*
 * Response record with a return code and an error message, written as JCE tags 0 and 1 and read
 * back from the same tags; a null errmsg is skipped on write.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SClearRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errmsg = "";

    public SClearRsp() {
    }

    public SClearRsp(int ret) {
        this.ret = ret;
    }

    public SClearRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        String str = this.errmsg;
        if (str != null) {
            _os.write(str, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // ret falls back to its current value when tag 0 is missing, so an absent code reads as 0
        // on a fresh instance.
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
    }
}
