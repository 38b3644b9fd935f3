package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class SLuckyDrawStatus extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    public int draw_time = 0;

    public SLuckyDrawStatus() {
    }

    public SLuckyDrawStatus(final int draw_time) {
        this.draw_time = draw_time;
    }

    @Override
    public void writeTo(final O0000OOo _os) {
        // draw_time is always written under number 0, even when zero; readFrom passes its current
        // value.
        _os .O000000o(this.draw_time, 0);
    }

    @Override
    public void readFrom(final O0000O0o_2 _is) {
        this.draw_time = _is .O000000o(this.draw_time, 0, false);
    }
}
