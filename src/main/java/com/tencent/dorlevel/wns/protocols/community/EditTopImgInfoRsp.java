/*
 * Response with an int ret_code at tag 0 and a string errmsg at tag 1, encoded as a JCE struct.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class EditTopImgInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String errmsg;
    public int ret_code;

    public EditTopImgInfoRsp() {
        this.ret_code = 0;
        this.errmsg = "";
    }

    public EditTopImgInfoRsp(int retCode) {
        this.ret_code = 0;
        this.errmsg = "";
        this.ret_code = retCode;
    }

    public EditTopImgInfoRsp(int retCode, String errmsg) {
        this.ret_code = 0;
        this.errmsg = "";
        this.ret_code = retCode;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.ret_code, 0);
        if (this.errmsg != null) {
            out.write(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // ret_code is required, so a stream lacking tag 0 fails to decode. errmsg is optional,
        // which matches writeTo: it always writes tag 0 but skips a null errmsg.
        this.ret_code = in.read(this.ret_code, 0, true);
        this.errmsg = in.readString(1, false);
    }
}
