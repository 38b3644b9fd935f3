/*
 * A request body with a single optional string at Jce tag 0. It is written only when non-null and
 * read back from tag 0 as not required.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQueryXingYueCardDetailReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String reserved = "";

    public SQueryXingYueCardDetailReq() {
    }

    public SQueryXingYueCardDetailReq(String reserved) {
        this.reserved = reserved;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.reserved != null) {
            out.write(this.reserved, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.reserved = in.readString(0, false);
    }
}
