package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * The same fields 0 and 1 as ItemReq, with content added as field 2. All three are written with no
 * null check and read with the flag true, unlike the optional strings in ImgReq and ImgRsp.
 */
public final class ItemRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public int itemId = 0;
    public int lastUpdateTime = 0;
    public String content = "";

    public ItemRsp() {
    }

    public ItemRsp(int itemId) {
        this.itemId = itemId;
    }

    public ItemRsp(int itemId, int lastUpdateTime) {
        this.itemId = itemId;
        this.lastUpdateTime = lastUpdateTime;
    }

    public ItemRsp(int itemId, int lastUpdateTime, String content) {
        this.itemId = itemId;
        this.lastUpdateTime = lastUpdateTime;
        this.content = content;
    }

    @Override
    public void writeTo(O0000OOo out) {
        out.O000000o(this.itemId, 0);
        out.O000000o(this.lastUpdateTime, 1);
        out.O000000o(this.content, 2);
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.itemId = in.O000000o(this.itemId, 0, true);
        this.lastUpdateTime = in.O000000o(this.lastUpdateTime, 1, true);
        this.content = in.O000000o(2, true);
    }
}
