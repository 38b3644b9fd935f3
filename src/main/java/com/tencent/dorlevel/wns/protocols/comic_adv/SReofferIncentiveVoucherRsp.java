/*
 * Response carrying a result code under tag 0 and an error message under tag 1. Both are written
 * unconditionally and read with the required flag set to true, so a message lacking either tag is
 * rejected by the decoder.
 */
package com.tencent.dorlevel.wns.protocols.comic_adv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReofferIncentiveVoucherRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int ret = 0;
    public String errmsg = "";

    public SReofferIncentiveVoucherRsp() {
    }

    public SReofferIncentiveVoucherRsp(int ret) {
        this.ret = ret;
    }

    public SReofferIncentiveVoucherRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        // errmsg is written without a null check, so keep it non-null before calling writeTo.
        jceOutputStream.write(this.errmsg, 1);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.ret = jceInputStream.read(this.ret, 0, true);
        this.errmsg = jceInputStream.readString(1, true);
    }
}
