package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Tag 1 is not used. sGdtPosId sits at tag 2 in both writeTo and readFrom, and the two sides stay
 * in step only while that number is kept.
 */
public final class PosIdMapInfo extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public PosIdMapKey stPosIdMapKey = null;

    public String sGdtPosId = "";

    public PosIdMapInfo() {
    }

    public PosIdMapInfo(PosIdMapKey stPosIdMapKey) {
        this.stPosIdMapKey = stPosIdMapKey;
    }

    public PosIdMapInfo(PosIdMapKey stPosIdMapKey, String sGdtPosId) {
        this.stPosIdMapKey = stPosIdMapKey;
        this.sGdtPosId = sGdtPosId;
    }

    /**
     * Both fields are optional. stPosIdMapKey starts null, so a default instance writes only tag
     * 2.
     */
    @Override
    public void writeTo(O0000OOo os) {
        if (null != this.stPosIdMapKey) {
            os.O000000o(this.stPosIdMapKey, 0);
        }
        if (null != this.sGdtPosId) {
            os.O000000o(this.sGdtPosId, 2);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 is) {
        this.stPosIdMapKey = (PosIdMapKey) is.O000000o(cachePosIdMapKey, 0, false);
        this.sGdtPosId = is.O000000o(2, false);
    }

    static PosIdMapKey cachePosIdMapKey;

    static {
        cachePosIdMapKey = new PosIdMapKey();
    }
}
