/*
 * A response with a result code, an error message and a history flag at JCE tags 0, 1 and 2.
 * writeTo always writes both ints but leaves out a null message. readFrom reads the same tags in
 * the same order, and the int reads fall back to the values already in the fields.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetGuestReadStatusRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errmsg = "";
    public int isHistoryChanged = 0;

    public SGetGuestReadStatusRsp() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(ret, 0);
        if (errmsg != null) {
            out.write(errmsg, 1);
        }
        out.write(isHistoryChanged, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        ret = in.read(ret, 0, false);
        // Unlike the int reads, this call is given no current value to fall back on, so its result
        // replaces errmsg outright whether or not tag 1 is present.
        errmsg = in.readString(1, false);
        isHistoryChanged = in.read(isHistoryChanged, 2, false);
    }

    public SGetGuestReadStatusRsp(int ret) {
        this.ret = ret;
    }

    public SGetGuestReadStatusRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetGuestReadStatusRsp(int ret, String errmsg, int isHistoryChanged) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isHistoryChanged = isHistoryChanged;
    }
}
