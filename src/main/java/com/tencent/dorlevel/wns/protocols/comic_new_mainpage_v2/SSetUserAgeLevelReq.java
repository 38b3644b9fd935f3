/*
 * Request carrying one int, ageLevel, at tag 0. writeTo always writes it, and readFrom reads it as
 * optional, keeping the current value when the tag is absent.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetUserAgeLevelReq extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public int ageLevel = 0;

    public SSetUserAgeLevelReq() {
    }

    public SSetUserAgeLevelReq(int ageLevel) {
        this.ageLevel = ageLevel;
    }

    @Override
    public void writeTo(JceOutputStream writer) {
        writer.write(this.ageLevel, 0);
    }

    @Override
    public void readFrom(JceInputStream reader) {
        this.ageLevel = reader.read(this.ageLevel, 0, false);
    }
}
