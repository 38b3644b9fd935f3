/*
 * Holds an int result code and a message string as JCE tags 0 and 1, which writeTo writes and
 * readFrom restores under the same tags.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBuyComicVoucherRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errmsg = "";

    public SBuyComicVoucherRsp() {
    }

    public SBuyComicVoucherRsp(int ret) {
        this.ret = ret;
    }

    public SBuyComicVoucherRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // The code is always written, while a null message leaves tag 1 out.
        out.write(this.ret, 0);
        if (this.errmsg != null) {
            out.write(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.ret = in.read(this.ret, 0, false);
        this.errmsg = in.readString(1, false);
    }
}
