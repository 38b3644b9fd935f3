/*
 * Reply carrying a result code and a message, required at tags 0 and 1, plus an optional sectionId
 * at tag 2. writeTo sends sectionId only when it is non-null. readFrom tolerates its absence, so a
 * stream holding only tags 0 and 1 still decodes. Both constructors that omit sectionId leave it
 * as an empty string, which is still written at tag 2.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SsaveOuterReadUrlProgressRsp extends JceStruct {
    public int ret = 0;
    public String errmsg = "";
    public String sectionId = "";

    public SsaveOuterReadUrlProgressRsp() {
    }

    @Override
    public void writeTo(JceOutputStream paramBaseAdapterPlugin) {
        paramBaseAdapterPlugin.write(this.ret, 0);
        paramBaseAdapterPlugin.write(this.errmsg, 1);
        if (this.sectionId != null) {
            paramBaseAdapterPlugin.write(this.sectionId, 2);
        }
    }

    private static final long serialVersionUID = 0L;

    public SsaveOuterReadUrlProgressRsp(int ret) {
        this.ret = ret;
    }

    public SsaveOuterReadUrlProgressRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SsaveOuterReadUrlProgressRsp(int ret, String errmsg, String sectionId) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.sectionId = sectionId;
    }

    @Override
    public void readFrom(JceInputStream paramBaseData) {
        this.ret = paramBaseData.read(this.ret, 0, true);
        this.errmsg = paramBaseData.readString(1, true);
        // When tag 2 is missing, sectionId becomes null and a later writeTo leaves it out.
        this.sectionId = paramBaseData.readString(2, false);
    }
}
