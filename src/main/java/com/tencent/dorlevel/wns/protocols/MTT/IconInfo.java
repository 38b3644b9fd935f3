package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * An icon entry, carried in lists inside IconRsp. All three fields are written with no null check
 * and are read with the flag true, so numbers 0 to 2 must match writeTo.
 */
public final class IconInfo extends O0000Oo0 {
    static byte[] cache_vIconData;
    private static final long serialVersionUID = 0;
    public int iIconId = 0;
    public String sIconName = "";
    public byte[] vIconData = null;

    static {
        // A one-byte sample array that only gives readFrom the type of field 2.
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
    public void writeTo(O0000OOo out) {
        out.O000000o(this.iIconId, 0);
        out.O000000o(this.sIconName, 1);
        out.O000000o(this.vIconData, 2);
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        // The current iIconId is passed in as the int-typed sample.
        this.iIconId = in.O000000o(this.iIconId, 0, true);
        this.sIconName = in.O000000o(1, true);
        this.vIconData = (byte[]) in.O000000o(cache_vIconData, 2, true);
    }
}
