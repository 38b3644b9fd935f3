/*
 * Request with one string at tag 0, laid out the same way as SGetUserAgeLevelReq. The string is
 * written only when non-null and read back as an optional tag.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportUseAgeOperateReq extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public String empty = "";

    public SReportUseAgeOperateReq() {
    }

    public SReportUseAgeOperateReq(String empty) {
        this.empty = empty;
    }

    @Override
    public void writeTo(JceOutputStream writer) {
        if (this.empty != null) {
            writer.write(this.empty, 0);
        }

    }

    @Override
    public void readFrom(JceInputStream reader) {
        // An encoded message without tag 0 reads without error, because the tag is not required.
        this.empty = reader.readString(0, false);
    }
}
