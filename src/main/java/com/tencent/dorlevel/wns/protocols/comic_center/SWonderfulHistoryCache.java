package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Holds one JSON string under number 0. A null strJson writes nothing, so the output then has no
 * field at all.
 */
public final class SWonderfulHistoryCache extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String strJson = "";

    public SWonderfulHistoryCache() {
    }

    public SWonderfulHistoryCache(String strJson) {
        this.strJson = strJson;
    }

    @Override
    public void writeTo(O0000OOo out) {
        if (this.strJson != null) {
            out.O000000o(this.strJson, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.strJson = in.O000000o(0, false);
    }
}
