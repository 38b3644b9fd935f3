/*
 * Carries one string, comicInfo, at tag 0 as a JCE struct. writeTo skips it when null and readFrom
 * reads it as optional. The no-argument constructor sets it to an empty string, which is still
 * written.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SComicFavorEmotIcons extends JceStruct {
    private static final long serialVersionUID = 0;
    public String comicInfo;

    public SComicFavorEmotIcons() {
        this.comicInfo = "";
    }

    public SComicFavorEmotIcons(String comicInfo) {
        this.comicInfo = comicInfo;
    }

    @Override
    public void writeTo(JceOutputStream oOutputStream) {
        if (this.comicInfo != null) {
            oOutputStream.write(this.comicInfo, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream oInputStream) {
        this.comicInfo = oInputStream.readString(0, false);
    }
}
