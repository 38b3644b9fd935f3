/*
 * Holds a gift package's numbers: the ints bowan, voucher, voucherValidDay and type, and the
 * floats currentPrice and originalPrice. writeTo encodes all six under JCE tags 0 to 5 with no
 * null checks, since none of them are objects. readFrom reads the same tags back, so the tag
 * numbers in both methods must stay matched.
 */
package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGiftPackage extends JceStruct {
    private static final long serialVersionUID = 0;
    public int bowan = 0;
    public float currentPrice = 0.0f;
    public float originalPrice = 0.0f;
    /**
     * type is the only field with a non-zero default, 1, and it keeps that value under every
     * constructor except the six-argument one.
     */
    public int type = 1;
    public int voucher = 0;
    public int voucherValidDay = 0;

    public SGiftPackage() {
    }

    /**
     * Each constructor sets a prefix of bowan, voucher, voucherValidDay, currentPrice,
     * originalPrice and type, in that order. For example, new SGiftPackage(5, 2) gives bowan 5,
     * voucher 2, voucherValidDay 0, both prices 0.0f and type 1.
     */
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
    public void writeTo(JceOutputStream os) {
        os.write(this.bowan, 0);
        os.write(this.voucher, 1);
        os.write(this.voucherValidDay, 2);
        os.write(this.currentPrice, 3);
        os.write(this.originalPrice, 4);
        os.write(this.type, 5);
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.bowan = is.read(this.bowan, 0, false);
        this.voucher = is.read(this.voucher, 1, false);
        this.voucherValidDay = is.read(this.voucherValidDay, 2, false);
        // The float reads at tags 3 and 4 pass the current price as the fallback, so a missing tag
        // keeps the value the field held before readFrom.
        this.currentPrice = is.read(this.currentPrice, 3, false);
        this.originalPrice = is.read(this.originalPrice, 4, false);
        this.type = is.read(this.type, 5, false);
    }
}
