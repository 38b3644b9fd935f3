package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Holds only uid, which sits at tag 1; tag 0 is unused. readFrom must keep reading tag 1 to match.
 */
public final class GetPushOpenDetailReq extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    public String uid = "";

    public GetPushOpenDetailReq() {
    }

    public GetPushOpenDetailReq(String uid) {
        this.uid = uid;
    }

    @Override
    public void writeTo(O0000OOo jceOutputStream) {
        // A null uid means nothing is written at all.
        if (this.uid != null) {
            jceOutputStream.O000000o(this.uid, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 jceInputStream) {
        this.uid = jceInputStream.O000000o(1, false);
    }
}
