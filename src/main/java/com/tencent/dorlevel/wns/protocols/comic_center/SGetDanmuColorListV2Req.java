/*
 * Request whose only content is the string field empty, written under tag 0 when non-null.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetDanmuColorListV2Req extends JceStruct {
    private static final long serialVersionUID = 0;
    public String empty = "";

    public SGetDanmuColorListV2Req() {
    }

    public SGetDanmuColorListV2Req(String empty) {
        this.empty = empty;
    }

    public void writeTo(JceOutputStream bodyWriter) {
        // When empty is null nothing is written, and readFrom accepts the missing tag 0 because it
        // is optional.
        if (this.empty != null) {
            bodyWriter.write(this.empty, 0);
        }
    }

    public void readFrom(JceInputStream bodyReader) {
        this.empty = bodyReader.readString(0, false);
    }
}
