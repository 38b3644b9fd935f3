/*
 * Encodes and decodes a reply made of a numeric result at tag 0 and a message at tag 1. Both are
 * written with no null guard and both are required on read. errmsg must therefore stay non-null,
 * and a reply lacking either tag throws during decoding.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SsaveOuterReadProgressRsp extends JceStruct {
    public int ret = 0;
    public String errmsg = "";

    public SsaveOuterReadProgressRsp() {
    }

    @Override
    public void writeTo(JceOutputStream paramBaseAdapterPlugin) {
        paramBaseAdapterPlugin.write(this.ret, 0);
        paramBaseAdapterPlugin.write(this.errmsg, 1);
    }

    private static final long serialVersionUID = 0L;

    public SsaveOuterReadProgressRsp(int ret) {
        this.ret = ret;
    }

    public SsaveOuterReadProgressRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void readFrom(JceInputStream paramBaseData) {
        this.ret = paramBaseData.read(this.ret, 0, true);
        this.errmsg = paramBaseData.readString(1, true);
    }
}
