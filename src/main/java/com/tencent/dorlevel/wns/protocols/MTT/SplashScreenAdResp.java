package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class SplashScreenAdResp extends O0000Oo0 {
    public boolean bOpen = true;
    public int eRtn = 0;
    private static final long serialVersionUID = 0L;
    static int cache_eRtn = 0;

    public SplashScreenAdResp() {
    }

    public SplashScreenAdResp(boolean open) {
        this.bOpen = open;
    }

    public SplashScreenAdResp(boolean open, int rtn) {
        this.bOpen = open;
        this.eRtn = rtn;
    }

    @Override
    public void writeTo(O0000OOo out) {
        // Both primitives are always written. bOpen goes out as true unless it was changed.
        out.O000000o(this.bOpen, 0);
        out.O000000o(this.eRtn, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        // Each read is passed the field's current value, so the initializers (true and 0) go along
        // with it.
        this.bOpen = in.O000000o(this.bOpen, 0, false);
        this.eRtn = in.O000000o(this.eRtn, 1, false);
    }
}
