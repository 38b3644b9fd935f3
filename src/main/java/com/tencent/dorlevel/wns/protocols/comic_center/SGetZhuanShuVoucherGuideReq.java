/*
 * Wraps one optional string, context, as tag 0 of a JCE struct; it is written only when non-null
 * and is read back from the same tag.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetZhuanShuVoucherGuideReq extends JceStruct {

    private static final long serialVersionUID = 0L;
    public String context;

    public SGetZhuanShuVoucherGuideReq() {
        this.context = "";
    }

    public SGetZhuanShuVoucherGuideReq(String context) {
        this.context = "";
        this.context = context;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.context != null) {
            jceOutputStream.write(this.context, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The false argument marks tag 0 as optional, so a stream without it does not make the
        // read fail.
        this.context = jceInputStream.readString(0, false);
    }
}
