/*
 * A response giving a result code, an error message and four counts, two of them monthly, as Jce
 * tags 0 to 5. The fields are declared in a different order from their tags. The tag numbers in
 * writeTo and readFrom, not the declaration order, define the wire layout.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQueryGiftStatusRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int bobi_num = 0;
    public int voucher_num = 0;
    public String errmsg = "";
    public int bobi_month_num = 0;
    public int voucher_month_num = 0;
    public int ret = 0;

    public SQueryGiftStatusRsp() {
    }

    /**
     * The overloads add one field each, in tag order, starting from ret. Counts that are not
     * passed stay 0.
     */
    public SQueryGiftStatusRsp(int ret) {
        this.ret = ret;
    }

    public SQueryGiftStatusRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SQueryGiftStatusRsp(int ret, String errmsg, int bobi_num) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.bobi_num = bobi_num;
    }

    public SQueryGiftStatusRsp(int ret, String errmsg, int bobi_num, int voucher_num) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.bobi_num = bobi_num;
        this.voucher_num = voucher_num;
    }

    public SQueryGiftStatusRsp(int ret, String errmsg, int bobi_num, int voucher_num, int bobi_month_num) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.bobi_num = bobi_num;
        this.voucher_num = voucher_num;
        this.bobi_month_num = bobi_month_num;
    }

    public SQueryGiftStatusRsp(int ret, String errmsg, int bobi_num, int voucher_num, int bobi_month_num, int voucher_month_num) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.bobi_num = bobi_num;
        this.voucher_num = voucher_num;
        this.bobi_month_num = bobi_month_num;
        this.voucher_month_num = voucher_month_num;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // ret and the four counts are written unconditionally. Only errmsg is skipped when it is
        // null.
        out.write(this.ret, 0);
        if (this.errmsg != null) {
            out.write(this.errmsg, 1);
        }
        out.write(this.bobi_num, 2);
        out.write(this.voucher_num, 3);
        out.write(this.bobi_month_num, 4);
        out.write(this.voucher_month_num, 5);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // No tag is required. A peer that sends only ret and errmsg leaves all four counts at
        // their current values, which are 0 on a fresh object.
        this.ret = in.read(this.ret, 0, false);
        // Unlike the int reads, this call passes no fallback value.
        this.errmsg = in.readString(1, false);
        this.bobi_num = in.read(this.bobi_num, 2, false);
        this.voucher_num = in.read(this.voucher_num, 3, false);
        this.bobi_month_num = in.read(this.bobi_month_num, 4, false);
        this.voucher_month_num = in.read(this.voucher_month_num, 5, false);
    }
}
