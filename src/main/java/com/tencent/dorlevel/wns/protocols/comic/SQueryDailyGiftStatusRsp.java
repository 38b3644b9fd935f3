/*
 * A response carrying a result code, an error message, three status values, a voucher count and an
 * optional SDailyGiftConf, encoded as Jce tags 0 to 6. writeTo and readFrom must use the same tag
 * for each field. ret goes first at tag 0 even though it is declared last. Every tag is optional
 * on read, so a message that stops early still decodes.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQueryDailyGiftStatusRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * A static prototype passed to the reader at tag 6 so it knows which struct type to decode.
     * One instance serves every response.
     */
    static SDailyGiftConf cache_conf = new SDailyGiftConf();
    public String errmsg = "";
    public int bobi_status = 0;
    public int comm_voucher_status = 0;
    public int voucher_num = 0;
    public int bodo_status = 0;
    public SDailyGiftConf conf = null;
    public int ret = 0;

    public SQueryDailyGiftStatusRsp() {
    }

    /**
     * Each longer constructor sets one more field, in tag order. Fields that are not passed keep
     * their defaults: for example, conf stays null unless the seven-argument form is used.
     */
    public SQueryDailyGiftStatusRsp(int ret) {
        this.ret = ret;
    }

    public SQueryDailyGiftStatusRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SQueryDailyGiftStatusRsp(int ret, String errmsg, int bobi_status) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.bobi_status = bobi_status;
    }

    public SQueryDailyGiftStatusRsp(int ret, String errmsg, int bobi_status, int comm_voucher_status) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.bobi_status = bobi_status;
        this.comm_voucher_status = comm_voucher_status;
    }

    public SQueryDailyGiftStatusRsp(int ret, String errmsg, int bobi_status, int comm_voucher_status, int voucher_num) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.bobi_status = bobi_status;
        this.comm_voucher_status = comm_voucher_status;
        this.voucher_num = voucher_num;
    }

    public SQueryDailyGiftStatusRsp(int ret, String errmsg, int bobi_status, int comm_voucher_status, int voucher_num, int bodo_status) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.bobi_status = bobi_status;
        this.comm_voucher_status = comm_voucher_status;
        this.voucher_num = voucher_num;
        this.bodo_status = bodo_status;
    }

    public SQueryDailyGiftStatusRsp(int ret, String errmsg, int bobi_status, int comm_voucher_status, int voucher_num, int bodo_status, SDailyGiftConf conf) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.bobi_status = bobi_status;
        this.comm_voucher_status = comm_voucher_status;
        this.voucher_num = voucher_num;
        this.bodo_status = bodo_status;
        this.conf = conf;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // The int fields are always written, even when they are 0. errmsg and conf are written
        // only when they are non-null.
        out.write(this.ret, 0);
        if (this.errmsg != null) {
            out.write(this.errmsg, 1);
        }
        out.write(this.bobi_status, 2);
        out.write(this.comm_voucher_status, 3);
        out.write(this.voucher_num, 4);
        out.write(this.bodo_status, 5);
        if (this.conf != null) {
            out.write(this.conf, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Passing the current value as the default means a missing tag leaves the field unchanged.
        // For example, decoding a message that holds only tag 0 keeps bobi_status at 0 from
        // construction.
        this.ret = in.read(this.ret, 0, false);
        // readString takes no default, so a missing tag 1 does not keep the "" initial value the
        // way the int fields keep theirs.
        this.errmsg = in.readString(1, false);
        this.bobi_status = in.read(this.bobi_status, 2, false);
        this.comm_voucher_status = in.read(this.comm_voucher_status, 3, false);
        this.voucher_num = in.read(this.voucher_num, 4, false);
        this.bodo_status = in.read(this.bodo_status, 5, false);
        // The cast is needed because the reader's struct overload returns the general JceStruct
        // type.
        this.conf = (SDailyGiftConf) in.read(cache_conf, 6, false);
    }
}
