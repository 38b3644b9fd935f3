/*
 * A request body with a single optional string at Jce tag 0. writeTo writes it only when non-null,
 * and readFrom reads it from the same tag as not required.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReActivateXingYueActReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String reserved = "";

    public SReActivateXingYueActReq() {
    }

    public SReActivateXingYueActReq(String reserved) {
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
