package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class SRestrict extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String beginVersion = "";
    public String endVersion = "";
    public int platId = 0;

    public SRestrict() {
    }

    public SRestrict(String beginVersion) {
        this.beginVersion = beginVersion;
    }

    public SRestrict(String beginVersion, String endVersion) {
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
    }

    public SRestrict(String beginVersion, String endVersion, int platId) {
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.platId = platId;
    }

    /**
     * Both version strings are skipped when null, so platId under tag 2 is the only tag writeTo
     * always emits.
     */
    @Override
    public void writeTo(O0000OOo output) {
        String begin = this.beginVersion;
        if (begin != null) {
            output.O000000o(begin, 0);
        }
        String end = this.endVersion;
        if (end != null) {
            output.O000000o(end, 1);
        }
        output.O000000o(this.platId, 2);
    }

    /**
     * All three tags are read with false as the last argument, and platId passes its current value
     * along with tag 2.
     */
    @Override
    public void readFrom(O0000O0o_2 input) {
        this.beginVersion = input.O000000o(0, false);
        this.endVersion = input.O000000o(1, false);
        this.platId = input.O000000o(this.platId, 2, false);
    }
}
