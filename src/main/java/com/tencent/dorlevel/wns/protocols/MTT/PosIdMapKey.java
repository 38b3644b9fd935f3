package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Two int fields at tags 0 and 1, written on every call. On read, both are passed false together
 * with the field's current value, which is 0 for a new instance.
 */
public final class PosIdMapKey extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    static int cache_eAdType2 = 0;

    public int iPosId = 0;

    public int eAdType2 = 0;

    public PosIdMapKey() {
    }

    public PosIdMapKey(int iPosId) {
        this.iPosId = iPosId;
    }

    public PosIdMapKey(int iPosId, int eAdType2) {
        this.iPosId = iPosId;
        this.eAdType2 = eAdType2;
    }

    @Override
    public void writeTo(O0000OOo os) {
        os.O000000o(this.iPosId, 0);
        os.O000000o(this.eAdType2, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 is) {
        this.iPosId = is.O000000o(this.iPosId, 0, false);
        this.eAdType2 = is.O000000o(this.eAdType2, 1, false);
    }
}
