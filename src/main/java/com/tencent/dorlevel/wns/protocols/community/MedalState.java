package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Two-field record of a medal id at tag 0 and status at tag 1. Both are always written and both
 * are read with the flag true.
 */
public final class MedalState extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public long medal_id = 0;
    public int status = 0;

    public MedalState() {
    }

    /**
     * status stays 0 when only medalId is given.
     */
    public MedalState(long medalId) {
        this.medal_id = medalId;
    }

    public MedalState(long medalId, int status) {
        this.medal_id = medalId;
        this.status = status;
    }

    @Override // com.qq.taf.O000000o.O0000Oo0
    public void writeTo(O0000OOo iLiveAdapterPlugin) {
        iLiveAdapterPlugin.O000000o(this.medal_id, 0);
        iLiveAdapterPlugin.O000000o(this.status, 1);
    }

    @Override // com.qq.taf.O000000o.O0000Oo0
    public void readFrom(O0000O0o_2 JceInputStream) {
        this.medal_id = JceInputStream.O000000o(this.medal_id, 0, true);
        this.status = JceInputStream.O000000o(this.status, 1, true);
    }
}
