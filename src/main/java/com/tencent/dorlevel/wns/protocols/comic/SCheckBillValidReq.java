/*
 * Carries a single bill number as a JCE struct, writing it under tag 0 and reading it back from
 * the same tag.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCheckBillValidReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String bill_no;

    public SCheckBillValidReq() {
        this.bill_no = "";
    }

    public SCheckBillValidReq(String bill_no) {
        this.bill_no = "";
        this.bill_no = bill_no;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null bill number is left out of the stream entirely, so a reader finds tag 0 absent.
        if (this.bill_no != null) {
            _os.write(this.bill_no, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.bill_no = _is.readString(0, false);
    }
}
