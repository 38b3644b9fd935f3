/*
 * Encodes an extra-experience response: ret at tag 0, errmsg at tag 1 and extraExp at tag 2, each
 * written without a null check.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetExtraExpRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String errmsg = "";
    public int extraExp = 0;
    public int ret = 0;

    public SGetExtraExpRsp() {
    }

    public SGetExtraExpRsp(int ret) {
        this.ret = ret;
    }

    public SGetExtraExpRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetExtraExpRsp(int ret, String errmsg, int extraExp) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.extraExp = extraExp;
    }

    @Override
    public void writeTo(JceOutputStream baseOutputStream) {
        baseOutputStream.write(this.ret, 0);
        baseOutputStream.write(this.errmsg, 1);
        baseOutputStream.write(this.extraExp, 2);
    }

    @Override
    public void readFrom(JceInputStream baseInputStream) {
        // ret and errmsg are required, so a stream missing tag 0 or 1 fails to decode, while a
        // missing tag 2 leaves extraExp at its current value.
        this.ret = baseInputStream.read(this.ret, 0, true);
        this.errmsg = baseInputStream.readString(1, true);
        this.extraExp = baseInputStream.read(this.extraExp, 2, false);
    }
}
