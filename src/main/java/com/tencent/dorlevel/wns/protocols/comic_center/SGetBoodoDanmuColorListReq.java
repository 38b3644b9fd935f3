/*
 * Request with one string field, named empty, sent under JCE tag 0 when non-null and read back as
 * optional; it defaults to an empty string.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetBoodoDanmuColorListReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String empty = "";

    public SGetBoodoDanmuColorListReq() {
    }

    public SGetBoodoDanmuColorListReq(String empty) {
        this.empty = empty;
    }

    @Override
    public void writeTo(JceOutputStream baseOutputStream) {
        String str = this.empty;
        if (str != null) {
            baseOutputStream.write(str, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream baseInputStream) {
        // No fallback is passed, so the decoded value replaces the empty-string default.
        this.empty = baseInputStream.readString(0, false);
    }
}
