/*
 * Holds two integer counters for a voucher draw state, written in order under tags 0 and 1 and
 * read back from the same tags.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCommVoucherStatus extends JceStruct {
    private static final long serialVersionUID = 0;
    public int draw_comm_voucher_time;
    public int draw_num;

    public SCommVoucherStatus() {
        this.draw_comm_voucher_time = 0;
        this.draw_num = 0;
    }

    /**
     * Whichever of the two values is not supplied stays at zero.
     */
    public SCommVoucherStatus(int draw_comm_voucher_time) {
        this.draw_comm_voucher_time = 0;
        this.draw_num = 0;
        this.draw_comm_voucher_time = draw_comm_voucher_time;
    }

    public SCommVoucherStatus(int draw_comm_voucher_time, int draw_num) {
        this.draw_comm_voucher_time = 0;
        this.draw_num = 0;
        this.draw_comm_voucher_time = draw_comm_voucher_time;
        this.draw_num = draw_num;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Both ints are always written, even when zero, because primitives have no null to skip
        // on.
        _os.write(this.draw_comm_voucher_time, 0);
        _os.write(this.draw_num, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing the current value as the fallback means a stream missing tag 1 leaves draw_num
        // at whatever it held before readFrom.
        this.draw_comm_voucher_time = _is.read(this.draw_comm_voucher_time, 0, false);
        this.draw_num = _is.read(this.draw_num, 1, false);
    }
}
