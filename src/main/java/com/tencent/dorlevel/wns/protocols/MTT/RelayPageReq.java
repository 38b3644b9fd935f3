/*
 * Holds a page-relay request as a JCE struct whose fields are encoded under numeric tags 0 to 14.
 * Callers fill the public fields directly or through one of the telescoping constructors. The JCE
 * stream then calls writeTo to encode the request and readFrom to decode it. The static cache_
 * objects are shared by every instance and act only as type prototypes handed to the input stream
 * for the struct, byte-array and list fields. Tags 3, 5, 13 and 14 are optional: writeTo skips
 * them when null and readFrom does not require them, while every other tag must be present.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class RelayPageReq
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared prototype that only tells in.read which struct type tag 0 holds; each instance keeps
     * its own reference in stUB.
     */
    static UserBase cache_stUB = new UserBase();
    static int cache_eMethod = 0;
    /**
     * One-element byte array that readFrom passes as the prototype for tag 5, so the stream
     * decodes that tag as a byte array; the static block sets its only byte to 0.
     */
    static byte[] cache_vPostData = (byte[]) new byte[1];
    /**
     * List prototype for tag 8; the static block gives it one Short element so the stream can tell
     * what type the list entries are.
     */
    static ArrayList<Short> cache_vLocalPicHash;
    static int cache_eQualityType;
    /**
     * Prototypes for the struct tags 12, 13 and 14; they start null here and are created in the
     * static block.
     */
    static STSpeedStatis cache_sTSpeed;
    static STImagePolicy cache_stImgPolicy;
    static STJSInfo cache_stJSInfo;
    /**
     * Instance fields follow tags 0 to 14 in declaration order; strings start as "" and object
     * fields start as null.
     */
    public UserBase stUB = null;
    public int eMethod = 0;
    public String sUrl = "";
    public String sReferer = "";
    public String sExtraHeader = "";
    public byte[] vPostData = null;
    public String sPageOrigEncode = "";
    public int iPageSizeKB = 0;
    public ArrayList<Short> vLocalPicHash = null;
    public int eQualityType = 0;
    public int iWidth = 0;
    public int iHeight = 0;
    public STSpeedStatis sTSpeed = null;
    public STImagePolicy stImgPolicy = null;
    public STJSInfo stJSInfo = null;

    public RelayPageReq() {}

    static {
        cache_vPostData[0] = 0;

        // A single placeholder element gives the list prototype an element type; the zero value
        // itself plays no part in decoding.
        cache_vLocalPicHash = new ArrayList();
        Short localShort = Short.valueOf((short) 0);
        cache_vLocalPicHash.add(localShort);

        cache_eQualityType = 0;

        cache_sTSpeed = new STSpeedStatis();

        cache_stImgPolicy = new STImagePolicy();

        cache_stJSInfo = new STJSInfo();
    }

    /**
     * Each constructor below sets one more field than the one before, in tag order, and leaves the
     * rest at their declared defaults; for example, the three-argument form fills tags 0 to 2 and
     * leaves sReferer as "" and vPostData as null.
     */
    public RelayPageReq(UserBase stUB) {
        this.stUB = stUB;
    }

    public RelayPageReq(UserBase stUB, int eMethod) {
        this.stUB = stUB;
        this.eMethod = eMethod;
    }

    public RelayPageReq(UserBase stUB, int eMethod, String sUrl) {
        this.stUB = stUB;
        this.eMethod = eMethod;
        this.sUrl = sUrl;
    }

    public RelayPageReq(UserBase stUB, int eMethod, String sUrl, String sReferer) {
        this.stUB = stUB;
        this.eMethod = eMethod;
        this.sUrl = sUrl;
        this.sReferer = sReferer;
    }

    public RelayPageReq(UserBase stUB, int eMethod, String sUrl, String sReferer, String sExtraHeader) {
        this.stUB = stUB;
        this.eMethod = eMethod;
        this.sUrl = sUrl;
        this.sReferer = sReferer;
        this.sExtraHeader = sExtraHeader;
    }

    public RelayPageReq(UserBase stUB, int eMethod, String sUrl, String sReferer, String sExtraHeader, byte[] vPostData) {
        this.stUB = stUB;
        this.eMethod = eMethod;
        this.sUrl = sUrl;
        this.sReferer = sReferer;
        this.sExtraHeader = sExtraHeader;
        this.vPostData = vPostData;
    }

    public RelayPageReq(UserBase stUB, int eMethod, String sUrl, String sReferer, String sExtraHeader, byte[] vPostData, String sPageOrigEncode) {
        this.stUB = stUB;
        this.eMethod = eMethod;
        this.sUrl = sUrl;
        this.sReferer = sReferer;
        this.sExtraHeader = sExtraHeader;
        this.vPostData = vPostData;
        this.sPageOrigEncode = sPageOrigEncode;
    }

    public RelayPageReq(UserBase stUB, int eMethod, String sUrl, String sReferer, String sExtraHeader, byte[] vPostData, String sPageOrigEncode, int iPageSizeKB) {
        this.stUB = stUB;
        this.eMethod = eMethod;
        this.sUrl = sUrl;
        this.sReferer = sReferer;
        this.sExtraHeader = sExtraHeader;
        this.vPostData = vPostData;
        this.sPageOrigEncode = sPageOrigEncode;
        this.iPageSizeKB = iPageSizeKB;
    }

    public RelayPageReq(UserBase stUB, int eMethod, String sUrl, String sReferer, String sExtraHeader, byte[] vPostData, String sPageOrigEncode, int iPageSizeKB, ArrayList<Short> vLocalPicHash) {
        this.stUB = stUB;
        this.eMethod = eMethod;
        this.sUrl = sUrl;
        this.sReferer = sReferer;
        this.sExtraHeader = sExtraHeader;
        this.vPostData = vPostData;
        this.sPageOrigEncode = sPageOrigEncode;
        this.iPageSizeKB = iPageSizeKB;
        this.vLocalPicHash = vLocalPicHash;
    }

    public RelayPageReq(UserBase stUB, int eMethod, String sUrl, String sReferer, String sExtraHeader, byte[] vPostData, String sPageOrigEncode, int iPageSizeKB, ArrayList<Short> vLocalPicHash, int eQualityType) {
        this.stUB = stUB;
        this.eMethod = eMethod;
        this.sUrl = sUrl;
        this.sReferer = sReferer;
        this.sExtraHeader = sExtraHeader;
        this.vPostData = vPostData;
        this.sPageOrigEncode = sPageOrigEncode;
        this.iPageSizeKB = iPageSizeKB;
        this.vLocalPicHash = vLocalPicHash;
        this.eQualityType = eQualityType;
    }

    public RelayPageReq(UserBase stUB, int eMethod, String sUrl, String sReferer, String sExtraHeader, byte[] vPostData, String sPageOrigEncode, int iPageSizeKB, ArrayList<Short> vLocalPicHash, int eQualityType, int iWidth) {
        this.stUB = stUB;
        this.eMethod = eMethod;
        this.sUrl = sUrl;
        this.sReferer = sReferer;
        this.sExtraHeader = sExtraHeader;
        this.vPostData = vPostData;
        this.sPageOrigEncode = sPageOrigEncode;
        this.iPageSizeKB = iPageSizeKB;
        this.vLocalPicHash = vLocalPicHash;
        this.eQualityType = eQualityType;
        this.iWidth = iWidth;
    }

    public RelayPageReq(UserBase stUB, int eMethod, String sUrl, String sReferer, String sExtraHeader, byte[] vPostData, String sPageOrigEncode, int iPageSizeKB, ArrayList<Short> vLocalPicHash, int eQualityType, int iWidth, int iHeight) {
        this.stUB = stUB;
        this.eMethod = eMethod;
        this.sUrl = sUrl;
        this.sReferer = sReferer;
        this.sExtraHeader = sExtraHeader;
        this.vPostData = vPostData;
        this.sPageOrigEncode = sPageOrigEncode;
        this.iPageSizeKB = iPageSizeKB;
        this.vLocalPicHash = vLocalPicHash;
        this.eQualityType = eQualityType;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
    }

    public RelayPageReq(UserBase stUB, int eMethod, String sUrl, String sReferer, String sExtraHeader, byte[] vPostData, String sPageOrigEncode, int iPageSizeKB, ArrayList<Short> vLocalPicHash, int eQualityType, int iWidth, int iHeight, STSpeedStatis sTSpeed) {
        this.stUB = stUB;
        this.eMethod = eMethod;
        this.sUrl = sUrl;
        this.sReferer = sReferer;
        this.sExtraHeader = sExtraHeader;
        this.vPostData = vPostData;
        this.sPageOrigEncode = sPageOrigEncode;
        this.iPageSizeKB = iPageSizeKB;
        this.vLocalPicHash = vLocalPicHash;
        this.eQualityType = eQualityType;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.sTSpeed = sTSpeed;
    }

    public RelayPageReq(UserBase stUB, int eMethod, String sUrl, String sReferer, String sExtraHeader, byte[] vPostData, String sPageOrigEncode, int iPageSizeKB, ArrayList<Short> vLocalPicHash, int eQualityType, int iWidth, int iHeight, STSpeedStatis sTSpeed, STImagePolicy stImgPolicy) {
        this.stUB = stUB;
        this.eMethod = eMethod;
        this.sUrl = sUrl;
        this.sReferer = sReferer;
        this.sExtraHeader = sExtraHeader;
        this.vPostData = vPostData;
        this.sPageOrigEncode = sPageOrigEncode;
        this.iPageSizeKB = iPageSizeKB;
        this.vLocalPicHash = vLocalPicHash;
        this.eQualityType = eQualityType;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.sTSpeed = sTSpeed;
        this.stImgPolicy = stImgPolicy;
    }

    public RelayPageReq(UserBase stUB, int eMethod, String sUrl, String sReferer, String sExtraHeader, byte[] vPostData, String sPageOrigEncode, int iPageSizeKB, ArrayList<Short> vLocalPicHash, int eQualityType, int iWidth, int iHeight, STSpeedStatis sTSpeed, STImagePolicy stImgPolicy, STJSInfo stJSInfo) {
        this.stUB = stUB;
        this.eMethod = eMethod;
        this.sUrl = sUrl;
        this.sReferer = sReferer;
        this.sExtraHeader = sExtraHeader;
        this.vPostData = vPostData;
        this.sPageOrigEncode = sPageOrigEncode;
        this.iPageSizeKB = iPageSizeKB;
        this.vLocalPicHash = vLocalPicHash;
        this.eQualityType = eQualityType;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.sTSpeed = sTSpeed;
        this.stImgPolicy = stImgPolicy;
        this.stJSInfo = stJSInfo;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Tags are written in ascending order, the same order in which readFrom reads them back.
        out.write(this.stUB, 0);
        out.write(this.eMethod, 1);
        out.write(this.sUrl, 2);
        // sReferer is optional: when it is null, tag 3 is left out of the stream, and a later
        // readFrom yields null for it instead of requiring it.
        if (this.sReferer != null) {
            out.write(this.sReferer, 3);
        }
        out.write(this.sExtraHeader, 4);
        // In the same way, a request with no post body can leave vPostData null, and tag 5 is then
        // omitted.
        if (this.vPostData != null) {
            out.write(this.vPostData, 5);
        }
        out.write(this.sPageOrigEncode, 6);
        out.write(this.iPageSizeKB, 7);
        out.write(this.vLocalPicHash, 8);
        out.write(this.eQualityType, 9);
        out.write(this.iWidth, 10);
        out.write(this.iHeight, 11);
        out.write(this.sTSpeed, 12);
        // Tags 13 and 14 are guarded separately, so either struct can be absent without affecting
        // the other's tag.
        if (this.stImgPolicy != null) {
            out.write(this.stImgPolicy, 13);
        }
        if (this.stJSInfo != null) {
            out.write(this.stJSInfo, 14);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Every field is overwritten here. Reads marked true expect their tag in the stream, while
        // reads marked false yield null when the tag is missing, so sReferer, vPostData,
        // stImgPolicy and stJSInfo can be null after decoding.
        this.stUB = ((UserBase) in.read(cache_stUB, 0, true));
        // For primitive fields, the current value is passed as the fallback the stream uses for an
        // absent tag, which only comes into play for optional tags.
        this.eMethod = in.read(this.eMethod, 1, true);
        this.sUrl = in.readString(2, true);
        this.sReferer = in.readString(3, false);
        this.sExtraHeader = in.readString(4, true);
        this.vPostData = ((byte[]) in.read(cache_vPostData, 5, false));
        this.sPageOrigEncode = in.readString(6, true);
        this.iPageSizeKB = in.read(this.iPageSizeKB, 7, true);
        // The list prototype's element type lets the stream decode each entry of tag 8 as a Short.
        this.vLocalPicHash = ((ArrayList) in.read((Object) cache_vLocalPicHash, 8, true));
        this.eQualityType = in.read(this.eQualityType, 9, true);
        this.iWidth = in.read(this.iWidth, 10, true);
        this.iHeight = in.read(this.iHeight, 11, true);
        this.sTSpeed = ((STSpeedStatis) in.read(cache_sTSpeed, 12, true));
        this.stImgPolicy = ((STImagePolicy) in.read(cache_stImgPolicy, 13, false));
        this.stJSInfo = ((STJSInfo) in.read(cache_stJSInfo, 14, false));
    }
}
