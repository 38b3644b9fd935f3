/*
 * Holds three strings at JCE tags 0 to 2, all optional in both directions. writeTo skips any null
 * field, and readFrom reads each one with the required flag off, so a peer may omit any of them.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PanoramaInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String sImageClickUrl = "";
    public String sButtonText = "";
    public String sCollectImageUrl = "";

    public PanoramaInfo() {
    }

    public PanoramaInfo(String sImageClickUrl) {
        this.sImageClickUrl = sImageClickUrl;
    }

    public PanoramaInfo(String sImageClickUrl, String sButtonText) {
        this.sImageClickUrl = sImageClickUrl;
        this.sButtonText = sButtonText;
    }

    public PanoramaInfo(String sImageClickUrl, String sButtonText, String sCollectImageUrl) {
        this.sImageClickUrl = sImageClickUrl;
        this.sButtonText = sButtonText;
        this.sCollectImageUrl = sCollectImageUrl;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // These checks let a caller set a field to null to leave its tag off the wire; the
        // empty-string defaults are non-null and are still written.
        if (this.sImageClickUrl != null) {
            out.write(this.sImageClickUrl, 0);
        }
        if (this.sButtonText != null) {
            out.write(this.sButtonText, 1);
        }
        if (this.sCollectImageUrl != null) {
            out.write(this.sCollectImageUrl, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Tags are read in the same order writeTo writes them.
        this.sImageClickUrl = in.readString(0, false);
        this.sButtonText = in.readString(1, false);
        this.sCollectImageUrl = in.readString(2, false);
    }
}
