/*
 * Response carrying only a result code at tag 0 and a message at tag 1 in the JCE wire format.
 * writeTo always writes ret and writes errmsg only when non-null, and readFrom reads both as
 * optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportUserAgeOperateRsp extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errmsg = "";

    public SReportUserAgeOperateRsp() {
    }

    public SReportUserAgeOperateRsp(int ret) {
        this.ret = ret;
    }

    public SReportUserAgeOperateRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream writer) {
        writer.write(this.ret, 0);
        if (this.errmsg != null) {
            writer.write(this.errmsg, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream reader) {
        // ret passes its current value as the fallback, so a missing tag 0 leaves it unchanged.
        this.ret = reader.read(this.ret, 0, false);
        this.errmsg = reader.readString(1, false);
    }
}
