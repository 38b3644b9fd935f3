package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Holds a single iconUrl. When it is null, writeTo produces no output at all.
 */
public final class SDefaultIconStorage extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String iconUrl;

    public SDefaultIconStorage() {
        this.iconUrl = "";
    }

    public SDefaultIconStorage(String iconUrl) {
        this.iconUrl = "";
        this.iconUrl = iconUrl;
    }

    @Override
    public void writeTo(O0000OOo out) {
        if (this.iconUrl != null) {
            out.O000000o(this.iconUrl, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.iconUrl = in.O000000o(0, false);
    }
}
