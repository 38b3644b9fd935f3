package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Two ints, iff at number 0 and pf at number 1; readFrom must keep the same numbers.
 */
public final class SXGAtyattr extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public int iff = 0;
    public int pf = 0;

    public SXGAtyattr() {
    }

    public SXGAtyattr(int iff) {
        this.iff = iff;
    }

    public SXGAtyattr(int iff, int pf) {
        this.iff = iff;
        this.pf = pf;
    }

    @Override
    public void writeTo(O0000OOo out) {
        // Both ints are always written, even at zero.
        out.O000000o(this.iff, 0);
        out.O000000o(this.pf, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.iff = in.O000000o(this.iff, 0, false);
        this.pf = in.O000000o(this.pf, 1, false);
    }
}
