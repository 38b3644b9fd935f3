/*
 * Request holding a single string field under tag 0. writeTo writes it only when non-null, and
 * readFrom reads it back without requiring the tag.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetUserAgeLevelReq extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public String empty = "";

    public SGetUserAgeLevelReq() {
    }

    public SGetUserAgeLevelReq(String empty) {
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
        // Because required=false, an encoded request that lacks tag 0 still reads without error.
        this.empty = reader.readString(0, false);
    }
}
