/*
 * Describes a channel and platform pair with an optional version range, encoded as JCE tags 0 to
 * 3. writeTo always writes the two ints and writes each version string only when it is non-null.
 * readFrom reads the same tags back as optional fields.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMultiChannel extends JceStruct {
    private final static long serialVersionUID = 0L;
    static int cache_channel = 0;
    public int channel = 0;
    public int platId = 0;
    /**
     * Versions are kept as plain strings, so nothing here checks their format or that beginVersion
     * comes before endVersion.
     */
    public String beginVersion = "";
    public String endVersion = "";

    public SMultiChannel() {
    }

    public SMultiChannel(int channel) {
        this.channel = channel;
    }

    public SMultiChannel(int channel, int platId) {
        this.channel = channel;
        this.platId = platId;
    }

    public SMultiChannel(int channel, int platId, String beginVersion) {
        this.channel = channel;
        this.platId = platId;
        this.beginVersion = beginVersion;
    }

    public SMultiChannel(int channel, int platId, String beginVersion, String endVersion) {
        this.channel = channel;
        this.platId = platId;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.channel, 0);
        outputStream.write(this.platId, 1);
        if (this.beginVersion != null) {
            outputStream.write(this.beginVersion, 2);
        }
        if (this.endVersion != null) {
            outputStream.write(this.endVersion, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // The current channel and platId values are the fallbacks. A missing tag 0 or 1 therefore
        // leaves them unchanged, which is 0 on a fresh object.
        this.channel = inputStream.read(this.channel, 0, false);
        this.platId = inputStream.read(this.platId, 1, false);
        this.beginVersion = inputStream.readString(2, false);
        this.endVersion = inputStream.readString(3, false);
    }
}
