/*
 * Request body for the new-user award info call, carrying one string under JCE tag 0 that writeTo
 * encodes and readFrom decodes.
 */
package com.tencent.dorlevel.wns.protocols.GiftCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetNewUserAwardInfoReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String reserved = "";

    public GetNewUserAwardInfoReq() {
    }

    public GetNewUserAwardInfoReq(String reserved) {
        this.reserved = reserved;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // A null value is skipped, so tag 0 is then absent from the encoded bytes.
        if (this.reserved != null) {
            out.write(this.reserved, 0);
        }

    }

    @Override
    public void readFrom(JceInputStream in) {
        this.reserved = in.readString(0, false);
    }
}
