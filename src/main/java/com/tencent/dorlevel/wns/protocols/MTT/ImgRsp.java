/*
 * Holds a name (tag 0), raw image bytes (tag 1) and two ints iImgTime and iLinkType (tags 2, 3) in
 * the Jce format. sName and sData are written only when non-null, the ints always, and all four
 * tags are read as optional.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ImgRsp extends JceStruct {
    static byte[] cache_sData;
    private static final long serialVersionUID = 0;
    public String sName = "";
    public byte[] sData = null;
    public int iImgTime = 0;
    public int iLinkType = 0;

    static {
        // The one-byte array only tells the reader to decode tag 1 as a byte array.
        byte[] data = new byte[1];
        cache_sData = data;
        data[0] = 0;
    }

    public ImgRsp() {
    }

    public ImgRsp(String sName) {
        this.sName = sName;
    }

    public ImgRsp(String sName, byte[] sData) {
        this.sName = sName;
        this.sData = sData;
    }

    public ImgRsp(String sName, byte[] sData, int iImgTime) {
        this.sName = sName;
        this.sData = sData;
        this.iImgTime = iImgTime;
    }

    public ImgRsp(String sName, byte[] sData, int iImgTime, int iLinkType) {
        this.sName = sName;
        this.sData = sData;
        this.iImgTime = iImgTime;
        this.iLinkType = iLinkType;
    }

    /**
     * sData defaults to null, so an ImgRsp built with the no-arg or one-arg constructor goes out
     * without tag 1.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        if (this.sName != null) {
            out.write(this.sName, 0);
        }
        if (this.sData != null) {
            out.write(this.sData, 1);
        }
        out.write(this.iImgTime, 2);
        out.write(this.iLinkType, 3);
    }

    /**
     * Because every tag is optional, the int reads fall back to the fields' current values when
     * their tag is missing.
     */
    @Override
    public void readFrom(JceInputStream in) {
        this.sName = in.readString(0, false);
        this.sData = (byte[]) in.read(cache_sData, 1, false);
        this.iImgTime = in.read(this.iImgTime, 2, false);
        this.iLinkType = in.read(this.iLinkType, 3, false);
    }
}
