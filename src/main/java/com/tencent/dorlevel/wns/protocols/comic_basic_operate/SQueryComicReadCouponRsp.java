/*
 * Response struct holding a return code, an error message, four int fields and two long timestamps
 * under tags 0 to 7. Only errmsg can be left out of the encoding, when it is null; every numeric
 * field is written, even at zero. readFrom reads all eight tags as optional. Each numeric field
 * missing from the stream keeps its current value, while errmsg is replaced by whatever the string
 * read yields.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQueryComicReadCouponRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errmsg = "";
    /**
     * These fields use snake_case names, but only the tag numbers matter on the wire, so renaming
     * them would not change the encoding.
     */
    public int work_status = 0;
    public int section_status = 0;
    public int read_coupon_section = 0;
    public int qualification = 0;
    /**
     * Both timestamps are written and read as 64-bit values under tags 6 and 7; nothing in this
     * struct fixes their unit or epoch.
     */
    public long get_read_coupon_ts = 0;
    public long use_read_coupon_ts = 0;

    public SQueryComicReadCouponRsp() {

    }

    /**
     * Each constructor sets a prefix of the eight fields in declaration order and leaves the rest
     * at their zero or empty-string initializers.
     */
    public SQueryComicReadCouponRsp(int ret) {
        this.ret = ret;
    }

    public SQueryComicReadCouponRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SQueryComicReadCouponRsp(int ret, String errmsg, int work_status) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.work_status = work_status;
    }

    public SQueryComicReadCouponRsp(int ret, String errmsg, int work_status, int section_status) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.work_status = work_status;
        this.section_status = section_status;
    }

    public SQueryComicReadCouponRsp(int ret, String errmsg, int work_status, int section_status, int read_coupon_section) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.work_status = work_status;
        this.section_status = section_status;
        this.read_coupon_section = read_coupon_section;
    }

    public SQueryComicReadCouponRsp(int ret, String errmsg, int work_status, int section_status, int read_coupon_section, int qualification) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.work_status = work_status;
        this.section_status = section_status;
        this.read_coupon_section = read_coupon_section;
        this.qualification = qualification;
    }

    public SQueryComicReadCouponRsp(int ret, String errmsg, int work_status, int section_status, int read_coupon_section, int qualification, long get_read_coupon_ts) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.work_status = work_status;
        this.section_status = section_status;
        this.read_coupon_section = read_coupon_section;
        this.qualification = qualification;
        this.get_read_coupon_ts = get_read_coupon_ts;
    }

    public SQueryComicReadCouponRsp(int ret, String errmsg, int work_status, int section_status, int read_coupon_section, int qualification, long get_read_coupon_ts, long use_read_coupon_ts) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.work_status = work_status;
        this.section_status = section_status;
        this.read_coupon_section = read_coupon_section;
        this.qualification = qualification;
        this.get_read_coupon_ts = get_read_coupon_ts;
        this.use_read_coupon_ts = use_read_coupon_ts;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // ret is always written, so a reader sees the sender's code, even zero, instead of relying
        // on its own default.
        outputStream.write(this.ret, 0);
        if (this.errmsg != null) {
            outputStream.write(this.errmsg, 1);
        }
        outputStream.write(this.work_status, 2);
        outputStream.write(this.section_status, 3);
        outputStream.write(this.read_coupon_section, 4);
        outputStream.write(this.qualification, 5);
        outputStream.write(this.get_read_coupon_ts, 6);
        outputStream.write(this.use_read_coupon_ts, 7);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // For example, a stream holding only tag 0 = 5 and tag 1 = "x", decoded into a fresh
        // instance, gives ret 5, errmsg "x", and 0 for the other six fields.
        this.ret = inputStream.read(this.ret, 0, false);
        this.errmsg = inputStream.readString(1, false);
        this.work_status = inputStream.read(this.work_status, 2, false);
        this.section_status = inputStream.read(this.section_status, 3, false);
        this.read_coupon_section = inputStream.read(this.read_coupon_section, 4, false);
        this.qualification = inputStream.read(this.qualification, 5, false);
        this.get_read_coupon_ts = inputStream.read(this.get_read_coupon_ts, 6, false);
        this.use_read_coupon_ts = inputStream.read(this.use_read_coupon_ts, 7, false);
    }
}
