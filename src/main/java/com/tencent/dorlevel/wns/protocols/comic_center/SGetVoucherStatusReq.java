/*
 * Carries one optional string, remind, as tag 0 of a JCE struct; writeTo and readFrom use the same
 * tag, so a written value decodes back into this field.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetVoucherStatusReq extends JceStruct {

    private static final long serialVersionUID = 0L;
    public String remind;

    public SGetVoucherStatusReq() {
        this.remind = "";
    }

    public SGetVoucherStatusReq(String remind) {
        this.remind = "";
        this.remind = remind;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null remind is left out of the stream rather than written, so a reader sees tag 0 as
        // absent.
        if (this.remind != null) {
            jceOutputStream.write(this.remind, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.remind = jceInputStream.readString(0, false);
    }
}
