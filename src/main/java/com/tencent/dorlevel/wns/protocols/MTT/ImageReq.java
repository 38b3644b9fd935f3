/*
 * Encodes an image request for the Jce format: a UserBase, a quality value, width and height, a
 * list of picture URL strings, a referer, an extra-header string and an STSpeedStatis record,
 * tagged 0 to 7 in that order. Only sReferer is optional: writeTo skips it when null and readFrom
 * reads tag 5 with required=false, while every other tag is written unconditionally and read back
 * as required. The static cache_ objects are prototypes telling the reader which struct or element
 * type to build.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class ImageReq extends JceStruct {
    /**
     * cache_stUB and cache_sTSpeed are default instances used only as struct prototypes for tags 0
     * and 7.
     */
    static UserBase cache_stUB = new UserBase();
    /**
     * cache_eQualityType is declared but readFrom reads tag 1 with this.eQualityType as its
     * fallback instead.
     */
    static int cache_eQualityType = 0;
    static ArrayList<String> cache_vPicURLList = new ArrayList<>();
    static STSpeedStatis cache_sTSpeed;
    private static final long serialVersionUID = 0;
    public UserBase stUB = null;
    /**
     * eQualityType, iWidth and iHeight default to 0, so a request built with a shorter constructor
     * still writes 0 for each under tags 1 to 3.
     */
    public int eQualityType = 0;
    public int iWidth = 0;
    public int iHeight = 0;
    public ArrayList<String> vPicURLList = null;
    public String sReferer = "";
    public String sExtraHeader = "";
    public STSpeedStatis sTSpeed = null;

    static {
        // One sample element lets the reader decode tag 4 as a list of strings.
        cache_vPicURLList.add("");
        cache_sTSpeed = new STSpeedStatis();
    }

    public ImageReq() {
    }

    public ImageReq(UserBase stUB) {
        this.stUB = stUB;
    }

    public ImageReq(UserBase stUB, int eQualityType) {
        this.stUB = stUB;
        this.eQualityType = eQualityType;
    }

    public ImageReq(UserBase stUB, int eQualityType, int iWidth) {
        this.stUB = stUB;
        this.eQualityType = eQualityType;
        this.iWidth = iWidth;
    }

    public ImageReq(UserBase stUB, int eQualityType, int iWidth, int iHeight) {
        this.stUB = stUB;
        this.eQualityType = eQualityType;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
    }

    /**
     * Overloads add fields in tag order; stUB, vPicURLList and sTSpeed stay null unless passed,
     * and sReferer and sExtraHeader stay empty strings.
     */
    public ImageReq(UserBase stUB, int eQualityType, int iWidth, int iHeight, ArrayList<String> vPicURLList) {
        this.stUB = stUB;
        this.eQualityType = eQualityType;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.vPicURLList = vPicURLList;
    }

    public ImageReq(UserBase stUB, int eQualityType, int iWidth, int iHeight, ArrayList<String> vPicURLList, String sReferer) {
        this.stUB = stUB;
        this.eQualityType = eQualityType;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.vPicURLList = vPicURLList;
        this.sReferer = sReferer;
    }

    public ImageReq(UserBase stUB, int eQualityType, int iWidth, int iHeight, ArrayList<String> vPicURLList, String sReferer, String sExtraHeader) {
        this.stUB = stUB;
        this.eQualityType = eQualityType;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.vPicURLList = vPicURLList;
        this.sReferer = sReferer;
        this.sExtraHeader = sExtraHeader;
    }

    public ImageReq(UserBase stUB, int eQualityType, int iWidth, int iHeight, ArrayList<String> vPicURLList, String sReferer, String sExtraHeader, STSpeedStatis sTSpeed) {
        this.stUB = stUB;
        this.eQualityType = eQualityType;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.vPicURLList = vPicURLList;
        this.sReferer = sReferer;
        this.sExtraHeader = sExtraHeader;
        this.sTSpeed = sTSpeed;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.stUB, 0);
        out.write(this.eQualityType, 1);
        out.write(this.iWidth, 2);
        out.write(this.iHeight, 3);
        out.write(this.vPicURLList, 4);
        // sReferer alone is guarded, matching the optional read of tag 5; passing null to a
        // constructor is thus how a caller leaves the referer out.
        if (this.sReferer != null) {
            out.write(this.sReferer, 5);
        }
        out.write(this.sExtraHeader, 6);
        out.write(this.sTSpeed, 7);
    }

    /**
     * Tags must be read with the same numbers writeTo used; the required flags here mirror which
     * fields writeTo always emits.
     */
    @Override
    public void readFrom(JceInputStream in) {
        this.stUB = (UserBase) in.read(cache_stUB, 0, true);
        this.eQualityType = in.read(this.eQualityType, 1, true);
        this.iWidth = in.read(this.iWidth, 2, true);
        this.iHeight = in.read(this.iHeight, 3, true);
        this.vPicURLList = (ArrayList) in.read((Object) cache_vPicURLList, 4, true);
        this.sReferer = in.readString(5, false);
        this.sExtraHeader = in.readString(6, true);
        this.sTSpeed = (STSpeedStatis) in.read(cache_sTSpeed, 7, true);
    }
}
