/*
 * Response record holding a result code ret at tag 0 and a message errmsg at tag 1, written and
 * read back by matching JCE tags.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRetryPresentVoucherRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public int ret = 0;

    public SRetryPresentVoucherRsp() {
    }

    public SRetryPresentVoucherRsp(int ret) {
        this.ret = ret;
    }

    public SRetryPresentVoucherRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        // ret is always emitted, while a null errmsg leaves tag 1 out of the stream entirely.
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
    }
}
