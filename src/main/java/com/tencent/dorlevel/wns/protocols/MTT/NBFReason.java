/*
 * Pairs an int code with a description string as a JCE struct, iRID under tag 0 and sDesc under
 * tag 1. The tag layout is the same as NfbInfo's.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class NBFReason extends JceStruct {

    private static final long serialVersionUID = 0L;

    public int iRID;

    public String sDesc;

    public NBFReason() {
        this.iRID = 0;
        this.sDesc = "";
    }

    public NBFReason(int iRID) {
        this.iRID = 0;
        this.sDesc = "";
        this.iRID = iRID;
    }

    public NBFReason(int iRID, String sDesc) {
        this.iRID = 0;
        this.sDesc = "";
        this.iRID = iRID;
        this.sDesc = sDesc;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRID, 0);
        if (this.sDesc != null) {
            jceOutputStream.write(this.sDesc, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Both tags are optional. A missing tag 0 leaves iRID at its current value, which is 0 on
        // a fresh instance.
        this.iRID = jceInputStream.read(this.iRID, 0, false);
        this.sDesc = jceInputStream.readString(1, false);
    }
}
