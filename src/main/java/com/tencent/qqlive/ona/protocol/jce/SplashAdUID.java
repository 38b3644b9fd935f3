package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Carries orderSourceType under tag 0 and uoid under tag 1.
 */
public final class SplashAdUID extends O0000Oo0 {
    public int orderSourceType;
    public String uoid;
    public SplashAdUID() {
        this.orderSourceType = 0;
        this.uoid = "";
    }

    public SplashAdUID(int orderSourceType, String uoid) {
        this.orderSourceType = 0;
        this.uoid = "";
        this.orderSourceType = orderSourceType;
        this.uoid = uoid;
    }

    @Override
    public final void writeTo(O0000OOo output) {
        output.O000000o(this.orderSourceType, 0);
        // A null uoid is left out of the output rather than written.
        if (this.uoid != null) {
            output.O000000o(this.uoid, 1);
        }
    }

    @Override
    public final void readFrom(O0000O0o_2 input) {
        this.orderSourceType = input.O000000o(this.orderSourceType, 0, false);
        // Unlike the int read above, the string read passes no current value.
        this.uoid = input.O000000o(1, false);
    }
}
