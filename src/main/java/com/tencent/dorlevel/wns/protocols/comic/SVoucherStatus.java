package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * draw_voucher_time is number 0 and draw_num is number 1. This matches the constructor argument
 * order, not the field declaration order.
 */
public final class SVoucherStatus extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public int draw_num = 0;
    public int draw_voucher_time = 0;

    public SVoucherStatus() {
    }

    public SVoucherStatus(int draw_voucher_time) {
        this.draw_voucher_time = draw_voucher_time;
    }

    public SVoucherStatus(int draw_voucher_time, int draw_num) {
        this.draw_voucher_time = draw_voucher_time;
        this.draw_num = draw_num;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        // Both ints are always written, so a default object still writes two zeros.
        _os.O000000o(this.draw_voucher_time, 0);
        _os.O000000o(this.draw_num, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.draw_voucher_time = _is.O000000o(this.draw_voucher_time, 0, false);
        this.draw_num = _is.O000000o(this.draw_num, 1, false);
    }
}
