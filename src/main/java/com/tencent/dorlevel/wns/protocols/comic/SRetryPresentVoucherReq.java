/*
 * Request record carrying a bill number, a uin and an id, serialized to and from a JCE stream by
 * tag number. The tags 0, 1 and 2 in writeTo must match the ones read back in readFrom, so
 * changing one side alone breaks decoding.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRetryPresentVoucherReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String bill_no = "";
    public String id = "";
    public long uin = 0;

    public SRetryPresentVoucherReq() {
    }

    public SRetryPresentVoucherReq(String bill_no) {
        this.bill_no = bill_no;
    }

    public SRetryPresentVoucherReq(String bill_no, long uin) {
        this.bill_no = bill_no;
        this.uin = uin;
    }

    public SRetryPresentVoucherReq(String bill_no, long uin, String id) {
        this.bill_no = bill_no;
        this.uin = uin;
        this.id = id;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null bill_no or id is skipped, so its tag is left out of the stream; uin is a
        // primitive and is always written.
        if (this.bill_no != null) {
            _os.write(this.bill_no, 0);
        }
        _os.write(this.uin, 1);
        if (this.id != null) {
            _os.write(this.id, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.bill_no = _is.readString(0, false);
        this.uin = _is.read(this.uin, 1, false);
        this.id = _is.readString(2, false);
    }
}
