/*
 * Encodes a request that names a comic by comicID, with an optional sectionID, as a JCE struct.
 * comicID is tag 0 and is required both ways. sectionID at tag 1 is sent only when non-null and
 * may be missing on read.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SsaveOuterReadProgressReq extends JceStruct {
    public String comicID = "";
    public String sectionID = "";

    public SsaveOuterReadProgressReq() {
    }

    @Override
    public void writeTo(JceOutputStream paramBaseAdapterPlugin) {
        paramBaseAdapterPlugin.write(this.comicID, 0);
        if (this.sectionID != null) {
            paramBaseAdapterPlugin.write(this.sectionID, 1);
        }
    }

    private static final long serialVersionUID = 0L;

    public SsaveOuterReadProgressReq(String comicID) {
        this.comicID = comicID;
    }

    public SsaveOuterReadProgressReq(String comicID, String sectionID) {
        this.comicID = comicID;
        this.sectionID = sectionID;
    }

    @Override
    public void readFrom(JceInputStream paramBaseData) {
        this.comicID = paramBaseData.readString(0, true);
        // A missing tag 1 leaves sectionID null, not the empty-string initializer, so a later
        // writeTo omits it.
        this.sectionID = paramBaseData.readString(1, false);
    }
}
