/*
 * Describes one icon as an int id (tag 0), a name (tag 1) and raw image bytes (tag 2) in the Jce
 * format. All three are always written and read back as required, so every encoded IconInfo must
 * carry all three tags.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class IconInfo extends JceStruct {
    static byte[] cache_vIconData;
    private static final long serialVersionUID = 0;
    public int iIconId = 0;
    public String sIconName = "";
    public byte[] vIconData = null;

    static {
        // The single-byte array exists only so the reader decodes tag 2 as a byte array.
        byte[] data = new byte[1];
        cache_vIconData = data;
        data[0] = 0;
    }

    public IconInfo() {
    }

    public IconInfo(int iIconId) {
        this.iIconId = iIconId;
    }

    public IconInfo(int iIconId, String sIconName) {
        this.iIconId = iIconId;
        this.sIconName = sIconName;
    }

    public IconInfo(int iIconId, String sIconName, byte[] vIconData) {
        this.iIconId = iIconId;
        this.sIconName = sIconName;
        this.vIconData = vIconData;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.iIconId, 0);
        out.write(this.sIconName, 1);
        out.write(this.vIconData, 2);
    }

    /**
     * The current iIconId is passed as the read fallback, but with required=true a missing tag is
     * rejected rather than falling back.
     */
    @Override
    public void readFrom(JceInputStream in) {
        this.iIconId = in.read(this.iIconId, 0, true);
        this.sIconName = in.readString(1, true);
        this.vIconData = (byte[]) in.read(cache_vIconData, 2, true);
    }
}
