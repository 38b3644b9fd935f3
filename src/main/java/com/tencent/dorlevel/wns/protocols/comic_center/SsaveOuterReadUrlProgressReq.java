/*
 * Pairs a comicID with a url in a JCE struct at tags 0 and 1. Unlike the section-based request,
 * both fields are required on read and written without null checks. Both must therefore be
 * non-null before writeTo, and both must be present in any stream given to readFrom.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SsaveOuterReadUrlProgressReq extends JceStruct {
    public String comicID = "";
    public String url = "";

    public SsaveOuterReadUrlProgressReq() {
    }

    @Override
    public void writeTo(JceOutputStream paramBaseAdapterPlugin) {
        paramBaseAdapterPlugin.write(this.comicID, 0);
        paramBaseAdapterPlugin.write(this.url, 1);
    }

    private static final long serialVersionUID = 0L;

    public SsaveOuterReadUrlProgressReq(String comicID) {
        this.comicID = comicID;
    }

    public SsaveOuterReadUrlProgressReq(String comicID, String url) {
        this.comicID = comicID;
        this.url = url;
    }

    @Override
    public void readFrom(JceInputStream paramBaseData) {
        this.comicID = paramBaseData.readString(0, true);
        this.url = paramBaseData.readString(1, true);
    }
}
