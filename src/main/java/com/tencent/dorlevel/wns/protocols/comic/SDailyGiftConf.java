/*
 * Holds three integer amounts for a daily gift setup, written under tags 0, 1 and 2 and read back
 * from the same tags.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDailyGiftConf extends JceStruct {
    private static final long serialVersionUID = 0;
    public int bobi_num;
    public int bodo_num;
    public int comm_voucher_num;

    public SDailyGiftConf() {
        this.bobi_num = 0;
        this.comm_voucher_num = 0;
        this.bodo_num = 0;
    }

    public SDailyGiftConf(int bobi_num) {
        this.bobi_num = 0;
        this.comm_voucher_num = 0;
        this.bodo_num = 0;
        this.bobi_num = bobi_num;
    }

    /**
     * Constructor arguments follow tag order, not field declaration order: bobi_num, then
     * comm_voucher_num, then bodo_num; any left out stay zero.
     */
    public SDailyGiftConf(int bobi_num, int comm_voucher_num) {
        this.bobi_num = 0;
        this.comm_voucher_num = 0;
        this.bodo_num = 0;
        this.bobi_num = bobi_num;
        this.comm_voucher_num = comm_voucher_num;
    }

    public SDailyGiftConf(int bobi_num, int comm_voucher_num, int bodo_num) {
        this.bobi_num = 0;
        this.comm_voucher_num = 0;
        this.bodo_num = 0;
        this.bobi_num = bobi_num;
        this.comm_voucher_num = comm_voucher_num;
        this.bodo_num = bodo_num;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // All three ints are written on every call, so a zero amount is sent rather than omitted.
        _os.write(this.bobi_num, 0);
        _os.write(this.comm_voucher_num, 1);
        _os.write(this.bodo_num, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // A missing tag keeps the field's current value, so a fresh instance reads 0 for it.
        this.bobi_num = _is.read(this.bobi_num, 0, false);
        this.comm_voucher_num = _is.read(this.comm_voucher_num, 1, false);
        this.bodo_num = _is.read(this.bodo_num, 2, false);
    }
}
