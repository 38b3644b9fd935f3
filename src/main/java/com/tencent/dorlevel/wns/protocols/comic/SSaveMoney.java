/*
 * Holds two long counters, save_bobi_num at tag 0 and save_voucher_num at tag 1, and round-trips
 * them through a JCE stream.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSaveMoney extends JceStruct {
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
    public void writeTo(JceOutputStream _os) {
        // Both fields are primitives, so both tags are emitted unconditionally, zero values
        // included.
        _os.write(this.save_bobi_num, 0);
        _os.write(this.save_voucher_num, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value as its default, so a missing optional tag
        // leaves 0 on a fresh instance.
        this.save_bobi_num = _is.read(this.save_bobi_num, 0, false);
        this.save_voucher_num = _is.read(this.save_voucher_num, 1, false);
    }
}
