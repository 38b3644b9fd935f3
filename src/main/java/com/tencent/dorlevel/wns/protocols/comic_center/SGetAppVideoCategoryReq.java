/*
 * Request carrying a single source string under JCE tag 0; writeTo omits the tag when source is
 * null, and readFrom reads it back as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetAppVideoCategoryReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String source = "";

    public SGetAppVideoCategoryReq() {
    }

    public SGetAppVideoCategoryReq(String source) {
        this.source = source;
    }

    @Override
    public void writeTo(JceOutputStream baseOutputStream) {
        String str = this.source;
        if (str != null) {
            baseOutputStream.write(str, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream baseInputStream) {
        // Overwrites source with readString's result rather than keeping the empty-string default.
        this.source = baseInputStream.readString(0, false);
    }
}
