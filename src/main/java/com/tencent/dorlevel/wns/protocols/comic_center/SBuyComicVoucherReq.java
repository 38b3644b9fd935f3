/*
 * Wraps a single comic id as JCE tag 0. writeTo emits the id only when it is non-null, so a null
 * id is sent as a missing tag, and readFrom reads it back from tag 0.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBuyComicVoucherReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String comicId = "";

    public SBuyComicVoucherReq() {
    }

    public SBuyComicVoucherReq(String comicId) {
        this.comicId = comicId;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.comicId != null) {
            out.write(this.comicId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.comicId = in.readString(0, false);
    }
}
