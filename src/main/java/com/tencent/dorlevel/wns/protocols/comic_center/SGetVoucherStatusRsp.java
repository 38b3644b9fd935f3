/*
 * Holds a JCE reply with an int status under tag 0, a message under tag 1 and a long under tag 2.
 * Constructors fill fields left to right over defaults of 0, "" and 0. writeTo and readFrom walk
 * the same tags in the same order, so the numbering must match the other side's.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetVoucherStatusRsp extends JceStruct {

    private static final long serialVersionUID = 0L;
    public int ret;
    public String errmsg;
    public long today_expire_time;

    public SGetVoucherStatusRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.today_expire_time = 0;
    }

    /**
     * Each constructor first resets every field to its default and then overwrites only the ones
     * passed, so new SGetVoucherStatusRsp(5) yields ret 5, errmsg "" and today_expire_time 0.
     */
    public SGetVoucherStatusRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.today_expire_time = 0;
        this.ret = ret;
    }

    public SGetVoucherStatusRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.today_expire_time = 0;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetVoucherStatusRsp(int ret, String errmsg, long todayExpireTime) {
        this.ret = 0;
        this.errmsg = "";
        this.today_expire_time = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.today_expire_time = todayExpireTime;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        // Only errmsg can be null, and a null one is omitted; ret and today_expire_time are
        // primitives and are always written.
        if (this.errmsg != null) {
            jceOutputStream.write(this.errmsg, 1);
        }
        jceOutputStream.write(this.today_expire_time, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errmsg = jceInputStream.readString(1, false);
        this.today_expire_time = jceInputStream.read(this.today_expire_time, 2, false);
    }
}
