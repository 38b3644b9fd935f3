/*
 * Response with an int ret (JCE tag 0), a String err_msg (tag 1) and an int count (tag 2). writeTo
 * writes all three in tag order but skips err_msg when it is null. readFrom reads the ints with
 * fallbacks and err_msg through readString.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetFansCountRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String err_msg = "";
    public int count = 0;

    public GetFansCountRsp() {
    }

    public GetFansCountRsp(int ret) {
        this.ret = ret;
    }

    public GetFansCountRsp(int ret, String err_msg) {
        this.ret = ret;
        this.err_msg = err_msg;
    }

    public GetFansCountRsp(int ret, String err_msg, int count) {
        this.ret = ret;
        this.err_msg = err_msg;
        this.count = count;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        if (this.err_msg != null) {
            jceOutputStream.write(this.err_msg, 1);
        }
        jceOutputStream.write(this.count, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.ret = jceInputStream.read(this.ret, 0, false);
        // readString has no fallback, so a stream without tag 1 can leave err_msg null even though
        // it starts non-null. writeTo's null check means such an instance can still be written
        // back out.
        this.err_msg = jceInputStream.readString(1, false);
        this.count = jceInputStream.read(this.count, 2, false);
    }
}
