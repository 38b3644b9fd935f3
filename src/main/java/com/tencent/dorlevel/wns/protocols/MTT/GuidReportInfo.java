/*
 * Wraps one byte array and moves it through a JCE stream as tag 0.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GuidReportInfo extends JceStruct {
    static byte[] cache_sGUID;
    private static final long serialVersionUID = 0;
    public byte[] sGUID;

    static {
        // One-byte sample array passed to read so tag 0 is decoded as a byte array.
        GuidReportInfo.cache_sGUID = new byte[] { 0 };
    }

    public GuidReportInfo() {
        this.sGUID = null;
    }

    public GuidReportInfo(final byte[] sGUID) {
        this.sGUID = null;
        this.sGUID = sGUID;
    }

    @Override
    public void writeTo(final JceOutputStream output) {
        output.write(this.sGUID, 0);
    }

    @Override
    public void readFrom(final JceInputStream input) {
        // True makes tag 0 required, so reading a stream that lacks it fails rather than leaving
        // the field unset.
        this.sGUID = (byte[]) input.read(GuidReportInfo.cache_sGUID, 0, true);
    }
}
