/*
 * Wraps a single picture URL string for JCE encoding: writeTo emits it under tag 0 when non-null,
 * and readFrom reads tag 0 back as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SComicPicItemDetail extends JceStruct {
    private static final long serialVersionUID = 0;
    public String sPicUrl = "";

    public SComicPicItemDetail() {
    }

    public SComicPicItemDetail(String sPicUrl) {
        this.sPicUrl = sPicUrl;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.sPicUrl != null) {
            out.write(this.sPicUrl, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.sPicUrl = in.readString(0, false);
    }
}
