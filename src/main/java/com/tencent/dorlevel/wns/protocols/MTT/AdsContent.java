/*
 * Carries one content item: ids, text, an image name, raw image bytes, image width and height, an
 * isArmv7 value and an end time, encoded as JCE tags 0 to 8. The constructors fill a growing
 * prefix of these fields in tag order and leave the rest at their initializers (0, empty string or
 * null). writeTo always emits the six int tags and emits the two strings and the byte array only
 * when non-null. readFrom reads all nine tags as optional.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdsContent extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * One-byte array used as the type prototype for tag 4, so the stream decodes that tag as a
     * byte array. It is shared by every instance.
     */
    static byte[] cache_vImg = new byte[1];
    public int iEndTime = 0;
    public int iId = 0;
    public int iImgHeight = 0;
    public int iImgWidth = 0;
    public int iStype = 0;
    public int isArmv7 = 0;
    public String sContent = "";
    public String sImgName = "";
    /**
     * Null by default, so content built without image bytes writes no tag 4.
     */
    public byte[] vImg = null;

    public AdsContent() {
    }

    public AdsContent(int iId) {
        this.iId = iId;
    }

    public AdsContent(int iId, int iStype) {
        this.iId = iId;
        this.iStype = iStype;
    }

    public AdsContent(int iId, int iStype, String sContent) {
        this.iId = iId;
        this.iStype = iStype;
        this.sContent = sContent;
    }

    public AdsContent(int iId, int iStype, String sContent, String sImgName) {
        this.iId = iId;
        this.iStype = iStype;
        this.sContent = sContent;
        this.sImgName = sImgName;
    }

    public AdsContent(int iId, int iStype, String sContent, String sImgName, byte[] vImg) {
        this.iId = iId;
        this.iStype = iStype;
        this.sContent = sContent;
        this.sImgName = sImgName;
        this.vImg = vImg;
    }

    public AdsContent(int iId, int iStype, String sContent, String sImgName, byte[] vImg, int iImgWidth) {
        this.iId = iId;
        this.iStype = iStype;
        this.sContent = sContent;
        this.sImgName = sImgName;
        this.vImg = vImg;
        this.iImgWidth = iImgWidth;
    }

    public AdsContent(int iId, int iStype, String sContent, String sImgName, byte[] vImg, int iImgWidth, int iImgHeight) {
        this.iId = iId;
        this.iStype = iStype;
        this.sContent = sContent;
        this.sImgName = sImgName;
        this.vImg = vImg;
        this.iImgWidth = iImgWidth;
        this.iImgHeight = iImgHeight;
    }

    public AdsContent(int iId, int iStype, String sContent, String sImgName, byte[] vImg, int iImgWidth, int iImgHeight, int isArmv7) {
        this.iId = iId;
        this.iStype = iStype;
        this.sContent = sContent;
        this.sImgName = sImgName;
        this.vImg = vImg;
        this.iImgWidth = iImgWidth;
        this.iImgHeight = iImgHeight;
        this.isArmv7 = isArmv7;
    }

    public AdsContent(int iId, int iStype, String sContent, String sImgName, byte[] vImg, int iImgWidth, int iImgHeight, int isArmv7, int iEndTime) {
        this.iId = iId;
        this.iStype = iStype;
        this.sContent = sContent;
        this.sImgName = sImgName;
        this.vImg = vImg;
        this.iImgWidth = iImgWidth;
        this.iImgHeight = iImgHeight;
        this.isArmv7 = isArmv7;
        this.iEndTime = iEndTime;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        // The ints at tags 0 and 1 are written first and unconditionally. When vImg is null, the
        // stream goes straight from tag 3 to tag 5, which readFrom accepts because tag 4 is
        // optional.
        baseAdapterPlugin.write(this.iId, 0);
        baseAdapterPlugin.write(this.iStype, 1);
        if (this.sContent != null) {
            baseAdapterPlugin.write(this.sContent, 2);
        }
        if (this.sImgName != null) {
            baseAdapterPlugin.write(this.sImgName, 3);
        }
        if (this.vImg != null) {
            baseAdapterPlugin.write(this.vImg, 4);
        }
        baseAdapterPlugin.write(this.iImgWidth, 5);
        baseAdapterPlugin.write(this.iImgHeight, 6);
        baseAdapterPlugin.write(this.isArmv7, 7);
        baseAdapterPlugin.write(this.iEndTime, 8);
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.iId = baseData.read(this.iId, 0, false);
        this.iStype = baseData.read(this.iStype, 1, false);
        this.sContent = baseData.readString(2, false);
        this.sImgName = baseData.readString(3, false);
        // The cast is needed because the prototype-based read returns Object. The result replaces
        // vImg rather than filling the shared prototype.
        this.vImg = (byte[]) baseData.read(cache_vImg, 4, false);
        this.iImgWidth = baseData.read(this.iImgWidth, 5, false);
        this.iImgHeight = baseData.read(this.iImgHeight, 6, false);
        this.isArmv7 = baseData.read(this.isArmv7, 7, false);
        // Each int read passes the field's current value as the fallback, so a missing tag leaves
        // the constructor value, for example 0 for iEndTime.
        this.iEndTime = baseData.read(this.iEndTime, 8, false);
    }

    static {
        cache_vImg[0] = (byte) 0;
    }
}
