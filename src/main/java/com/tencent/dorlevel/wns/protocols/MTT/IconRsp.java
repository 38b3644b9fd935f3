package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * A list of IconInfo entries plus iIconTime. Both fields are always written and are read with the
 * flag true.
 */
public final class IconRsp extends O0000Oo0 {
    /**
     * The sample list for readFrom. Its single default IconInfo stands in for the erased element
     * type, and every instance shares it.
     */
    static ArrayList<IconInfo> cache_vIconInfo = new ArrayList<>();
    private static final long serialVersionUID = 0;
    public ArrayList<IconInfo> vIconInfo = null;
    public int iIconTime = 0;

    static {
        IconInfo iconInfo = new IconInfo();
        cache_vIconInfo.add(iconInfo);
    }

    public IconRsp() {
    }

    public IconRsp(ArrayList<IconInfo> vIconInfo) {
        this.vIconInfo = vIconInfo;
    }

    public IconRsp(ArrayList<IconInfo> vIconInfo, int iIconTime) {
        this.vIconInfo = vIconInfo;
        this.iIconTime = iIconTime;
    }

    @Override
    public void writeTo(O0000OOo out) {
        out.O000000o(this.vIconInfo, 0);
        out.O000000o(this.iIconTime, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.vIconInfo = (ArrayList) in.O000000o((Object) cache_vIconInfo, 0, true);
        this.iIconTime = in.O000000o(this.iIconTime, 1, true);
    }
}
