/*
 * Request body with a single string, empty, at JCE tag 0; writeTo and readFrom use only that one
 * tag.
 */
package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetTransferEventReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String empty = "";

    public SGetTransferEventReq() {
    }

    public SGetTransferEventReq(String empty) {
        this.empty = empty;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // When empty is null nothing is written, which leaves an encoded request with no fields.
        if (this.empty != null) {
            os.write(this.empty, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.empty = is.readString(0, false);
    }
}
