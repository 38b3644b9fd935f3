/*
 * Wraps a list of IconInfo records (tag 0) with an int iIconTime (tag 1) for the Jce format, both
 * written unconditionally and read as required.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class IconRsp extends JceStruct {
    static ArrayList<IconInfo> cache_vIconInfo = new ArrayList<>();
    private static final long serialVersionUID = 0;
    public ArrayList<IconInfo> vIconInfo = null;
    public int iIconTime = 0;

    static {
        // The prototype list holds one default IconInfo so the reader knows to decode each element
        // of tag 0 as an IconInfo struct.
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
    public void writeTo(JceOutputStream out) {
        out.write(this.vIconInfo, 0);
        out.write(this.iIconTime, 1);
    }

    /**
     * The list cast is unchecked; element types come from the IconInfo sample in cache_vIconInfo.
     */
    @Override
    public void readFrom(JceInputStream in) {
        this.vIconInfo = (ArrayList) in.read((Object) cache_vIconInfo, 0, true);
        this.iIconTime = in.read(this.iIconTime, 1, true);
    }
}
