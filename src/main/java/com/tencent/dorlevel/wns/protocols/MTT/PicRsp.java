/*
 * Carries a list of PicInfo entries plus an int as a JCE struct. writeTo encodes the list at tag 0
 * and the int at tag 1, and readFrom reads both as required. A shared static prototype list tells
 * the decoder how to build each element.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class PicRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    static ArrayList<PicInfo> cache_vPicInfo = new ArrayList();
    public int iPicTime;
    public ArrayList<PicInfo> vPicInfo;

    static {
        // The decoder takes the element type from this first entry, so the prototype list must
        // hold one PicInfo before any readFrom call.
        cache_vPicInfo.add(new PicInfo());
    }

    public PicRsp() {
        this.vPicInfo = null;
        this.iPicTime = 0;
    }

    public PicRsp(ArrayList<PicInfo> vPicInfo) {
        this.vPicInfo = null;
        this.iPicTime = 0;
        this.vPicInfo = vPicInfo;
    }

    public PicRsp(ArrayList<PicInfo> vPicInfo, int iPicTime) {
        this.vPicInfo = null;
        this.iPicTime = 0;
        this.vPicInfo = vPicInfo;
        this.iPicTime = iPicTime;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write((ArrayList) this.vPicInfo, 0);
        out.write(this.iPicTime, 1);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.vPicInfo = (ArrayList) in.read((Object) cache_vPicInfo, 0, true);
        // The current iPicTime value only selects the int overload; the decoded value replaces it.
        this.iPicTime = in.read(this.iPicTime, 1, true);
    }
}
