/*
 * Pairs two strings at tags 0 and 1. Both are written without null checks and read with the
 * required flag set, so each must be present in the encoded form.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SComicCloudFileInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public String sVideoId;
    public String sSectionId;

    public SComicCloudFileInfo() {
        this.sVideoId = "";
        this.sSectionId = "";
    }

    /**
     * The one-argument form fills only sVideoId and leaves sSectionId as an empty string, which is
     * still written at tag 1.
     */
    public SComicCloudFileInfo(String sVideoId) {
        this.sSectionId = "";
        this.sVideoId = sVideoId;
    }

    public SComicCloudFileInfo(String sVideoId, String sSectionId) {
        this.sVideoId = sVideoId;
        this.sSectionId = sSectionId;
    }

    @Override
    public void writeTo(JceOutputStream oOutputStream) {
        oOutputStream.write(this.sVideoId, 0);
        oOutputStream.write(this.sSectionId, 1);
    }

    @Override
    public void readFrom(JceInputStream oInputStream) {
        this.sVideoId = oInputStream.readString(0, true);
        this.sSectionId = oInputStream.readString(1, true);
    }
}
