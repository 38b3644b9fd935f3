/*
 * Response with a result code, a message and ageLevel under tags 0 to 2 in the JCE wire format.
 * The ints are always written, errmsg only when non-null, and readFrom reads every tag as
 * optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetUserAgeLevelRsp extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errmsg = "";
    public int ageLevel = 0;

    public SSetUserAgeLevelRsp() {
    }

    public SSetUserAgeLevelRsp(int ret) {
        this.ret = ret;
    }

    public SSetUserAgeLevelRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SSetUserAgeLevelRsp(int ret, String errmsg, int ageLevel) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.ageLevel = ageLevel;
    }

    @Override
    public void writeTo(JceOutputStream writer) {
        writer.write(this.ret, 0);
        if (this.errmsg != null) {
            writer.write(this.errmsg, 1);
        }

        // ageLevel is at tag 2 here, the same tag SGetUserAgeLevelRsp uses for its ageLevel, while
        // SSetUserAgeLevelReq carries it at tag 0.
        writer.write(this.ageLevel, 2);
    }

    @Override
    public void readFrom(JceInputStream reader) {
        this.ret = reader.read(this.ret, 0, false);
        this.errmsg = reader.readString(1, false);
        this.ageLevel = reader.read(this.ageLevel, 2, false);
    }
}
