package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * All six fields are written unconditionally as numbers 0 to 5, in constructor argument order:
 * bowan, voucher, voucherValidDay, currentPrice, originalPrice, type.
 */
public final class SGiftPackage extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public int bowan = 0;
    public float currentPrice = 0.0f;
    public float originalPrice = 0.0f;
    /**
     * type starts at 1, not 0, so every constructor short of the six-argument one leaves it at 1.
     * For example, new SGiftPackage(10, 2, 7) gives both prices 0.0f and type 1.
     */
    public int type = 1;
    public int voucher = 0;
    public int voucherValidDay = 0;

    public SGiftPackage() {
    }

    public SGiftPackage(int bowan) {
        this.bowan = bowan;
    }

    public SGiftPackage(int bowan, int voucher) {
        this.bowan = bowan;
        this.voucher = voucher;
    }

    public SGiftPackage(int bowan, int voucher, int voucherValidDay) {
        this.bowan = bowan;
        this.voucher = voucher;
        this.voucherValidDay = voucherValidDay;
    }

    public SGiftPackage(int bowan, int voucher, int voucherValidDay, float currentPrice) {
        this.bowan = bowan;
        this.voucher = voucher;
        this.voucherValidDay = voucherValidDay;
        this.currentPrice = currentPrice;
    }

    public SGiftPackage(int bowan, int voucher, int voucherValidDay, float currentPrice, float originalPrice) {
        this.bowan = bowan;
        this.voucher = voucher;
        this.voucherValidDay = voucherValidDay;
        this.currentPrice = currentPrice;
        this.originalPrice = originalPrice;
    }

    public SGiftPackage(int bowan, int voucher, int voucherValidDay, float currentPrice, float originalPrice, int type) {
        this.bowan = bowan;
        this.voucher = voucher;
        this.voucherValidDay = voucherValidDay;
        this.currentPrice = currentPrice;
        this.originalPrice = originalPrice;
        this.type = type;
    }

    @Override
    public void writeTo(O0000OOo os) {
        os.O000000o(this.bowan, 0);
        os.O000000o(this.voucher, 1);
        os.O000000o(this.voucherValidDay, 2);
        // Prices are carried as float on both write and read.
        os.O000000o(this.currentPrice, 3);
        os.O000000o(this.originalPrice, 4);
        os.O000000o(this.type, 5);
    }

    @Override
    public void readFrom(O0000O0o_2 is) {
        this.bowan = is.O000000o(this.bowan, 0, false);
        this.voucher = is.O000000o(this.voucher, 1, false);
        this.voucherValidDay = is.O000000o(this.voucherValidDay, 2, false);
        this.currentPrice = is.O000000o(this.currentPrice, 3, false);
        this.originalPrice = is.O000000o(this.originalPrice, 4, false);
        this.type = is.O000000o(this.type, 5, false);
    }
}
