package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Two long amounts under numbers 0 and 1. Neither is ever skipped, because primitives cannot be
 * null.
 */
public final class SSaveMoney extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public long save_bobi_num = 0;
    public long save_voucher_num = 0;

    public SSaveMoney() {
    }

    public SSaveMoney(long save_bobi_num) {
        this.save_bobi_num = save_bobi_num;
    }

    public SSaveMoney(long save_bobi_num, long save_voucher_num) {
        this.save_bobi_num = save_bobi_num;
        this.save_voucher_num = save_voucher_num;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.save_bobi_num, 0);
        _os.O000000o(this.save_voucher_num, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        // Each read passes the field's current value, so any value set before readFrom goes into
        // that read.
        this.save_bobi_num = _is.O000000o(this.save_bobi_num, 0, false);
        this.save_voucher_num = _is.O000000o(this.save_voucher_num, 1, false);
    }
}
