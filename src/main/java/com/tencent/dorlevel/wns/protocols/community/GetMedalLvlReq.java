package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request with medal_id at tag 0 and state at tag 1. Both are primitives, so both are always
 * written, even when 0.
 */
public final class GetMedalLvlReq extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    public long medal_id = 0;

    public int state = 0;

    public GetMedalLvlReq() {
    }

    public GetMedalLvlReq(long medal_id) {
        this.medal_id = medal_id;
    }

    public GetMedalLvlReq(long medal_id, int state) {
        this.medal_id = medal_id;
        this.state = state;
    }

    @Override
    public void writeTo(O0000OOo jceOutputStream) {
        jceOutputStream.O000000o(this.medal_id, 0);
        jceOutputStream.O000000o(this.state, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 jceInputStream) {
        // The current field values are passed in as fallbacks. Only medal_id is read with the flag
        // set to true.
        this.medal_id = jceInputStream.O000000o(this.medal_id, 0, true);
        this.state = jceInputStream.O000000o(this.state, 1, false);
    }
}
