/*
 * Request record with a bill number, an ext string and an int status, serialized on JCE tags 0, 1
 * and 2 in that order. readFrom reads the same tags in the same order, so the two methods must
 * change together.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRetryUpdateWaterBillReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String bill_no = "";
    public String ext = "";
    public int status = 0;

    public SRetryUpdateWaterBillReq() {
    }

    public SRetryUpdateWaterBillReq(String bill_no) {
        this.bill_no = bill_no;
    }

    public SRetryUpdateWaterBillReq(String bill_no, String ext) {
        this.bill_no = bill_no;
        this.ext = ext;
    }

    public SRetryUpdateWaterBillReq(String bill_no, String ext, int status) {
        this.bill_no = bill_no;
        this.ext = ext;
        this.status = status;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each string is written only when non-null; both default to "", so a tag is dropped only
        // if a caller passed or assigned null.
        if (this.bill_no != null) {
            _os.write(this.bill_no, 0);
        }
        if (this.ext != null) {
            _os.write(this.ext, 1);
        }
        _os.write(this.status, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.bill_no = _is.readString(0, false);
        this.ext = _is.readString(1, false);
        this.status = _is.read(this.status, 2, false);
    }
}
