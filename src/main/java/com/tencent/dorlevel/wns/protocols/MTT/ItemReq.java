package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Item id and last update time as fields 0 and 1. Both are always written and read with the flag
 * true; ItemRsp uses the same numbers for the same fields.
 */
public final class ItemReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public int itemId = 0;
    public int lastUpdateTime = 0;

    public ItemReq() {
    }

    public ItemReq(int itemId) {
        this.itemId = itemId;
    }

    public ItemReq(int itemId, int lastUpdateTime) {
        this.itemId = itemId;
        this.lastUpdateTime = lastUpdateTime;
    }

    @Override
    public void writeTo(O0000OOo out) {
        out.O000000o(this.itemId, 0);
        out.O000000o(this.lastUpdateTime, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.itemId = in.O000000o(this.itemId, 0, true);
        this.lastUpdateTime = in.O000000o(this.lastUpdateTime, 1, true);
    }
}
