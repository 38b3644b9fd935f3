package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Pairs a uin with an int followed value at tags 0 and 1. Both are always written.
 */
public final class SFollowInfo extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    public long uin = 0;
    public int followed = 0;

    public SFollowInfo() {
    }

    public SFollowInfo(long uin) {
        this.uin = uin;
    }

    public SFollowInfo(long uin, int followed) {
        this.uin = uin;
        this.followed = followed;
    }

    @Override
    public void writeTo(O0000OOo plugin) {
        plugin.O000000o(this.uin, 0);
        plugin.O000000o(this.followed, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.uin = baseData.O000000o(this.uin, 0, false);
        this.followed = baseData.O000000o(this.followed, 1, false);
    }
}
