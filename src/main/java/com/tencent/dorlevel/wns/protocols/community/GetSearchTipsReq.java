package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Single-field request with seqId at tag 0, always written, even when 0.
 */
public final class GetSearchTipsReq extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    public int seqId = 0;

    public GetSearchTipsReq() {
    }

    public GetSearchTipsReq(int seqId) {
        this.seqId = seqId;
    }

    @Override
    public void writeTo(O0000OOo jceOutputStream) {
        jceOutputStream.O000000o(this.seqId, 0);
    }

    @Override
    public void readFrom(O0000O0o_2 jceInputStream) {
        // Read with the flag false, with the current value as the fallback.
        this.seqId = jceInputStream.O000000o(this.seqId, 0, false);
    }
}
