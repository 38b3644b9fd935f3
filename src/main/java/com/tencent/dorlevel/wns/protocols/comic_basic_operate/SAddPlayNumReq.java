/*
 * Carries a single comicId on optional tag 0 for a play-count request and converts it to and from
 * the JCE tagged format. writeTo leaves the tag out when comicId is null.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAddPlayNumReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String comicId = "";

    public SAddPlayNumReq() {
    }

    public SAddPlayNumReq(String comicId) {
        this.comicId = comicId;
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.comicId = inputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.comicId != null) {
            outputStream.write(this.comicId, 0);
        }
    }
}
