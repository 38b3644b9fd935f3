package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Request record with fifteen fields under tags 0 to 14. writeTo and readFrom must give each field
 * the same tag. Renumbering or reusing a tag changes the wire layout on both sides.
 */
public final class RelayPageReq
        extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    /**
     * Every instance shares the cache_ objects, and each readFrom call passes them as the first
     * argument. Changing them affects every later read.
     */
    static UserBase cache_stUB = new UserBase();
    static int cache_eMethod = 0;
    static byte[] cache_vPostData = (byte[]) new byte[1];
    static ArrayList<Short> cache_vLocalPicHash;
    static int cache_eQualityType;
    static STSpeedStatis cache_sTSpeed;
    static STImagePolicy cache_stImgPolicy;
    static STJSInfo cache_stJSInfo;
    /**
     * Fields are declared in tag order. Object, array and list fields start null, and string
     * fields start as "".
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
        // The array has length 1, and its only byte is 0. readFrom passes it for tag 5.
        cache_vPostData[0] = 0;

        // This shared list holds exactly one element, the Short 0. readFrom passes this list, not
        // the field, for tag 8.
        cache_vLocalPicHash = new ArrayList();
        Short localShort = Short.valueOf((short) 0);
        cache_vLocalPicHash.add(localShort);

        cache_eQualityType = 0;

        cache_sTSpeed = new STSpeedStatis();

        cache_stImgPolicy = new STImagePolicy();

        cache_stJSInfo = new STJSInfo();
    }

    /**
     * Each longer constructor repeats the one before it and adds the next field in tag order. Any
     * field not passed keeps its declared default.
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
    public void writeTo(O0000OOo out) {
        out.O000000o(this.stUB, 0);
        out.O000000o(this.eMethod, 1);
        out.O000000o(this.sUrl, 2);
        // sReferer starts as "", so it is written unless set to null.
        if (this.sReferer != null) {
            out.O000000o(this.sReferer, 3);
        }
        out.O000000o(this.sExtraHeader, 4);
        // vPostData starts null, so tag 5 is written only after it is assigned.
        if (this.vPostData != null) {
            out.O000000o(this.vPostData, 5);
        }
        out.O000000o(this.sPageOrigEncode, 6);
        out.O000000o(this.iPageSizeKB, 7);
        out.O000000o(this.vLocalPicHash, 8);
        out.O000000o(this.eQualityType, 9);
        out.O000000o(this.iWidth, 10);
        out.O000000o(this.iHeight, 11);
        out.O000000o(this.sTSpeed, 12);
        // Only tags 3, 5, 13 and 14 are skipped when null. Every other tag is written on every
        // call.
        if (this.stImgPolicy != null) {
            out.O000000o(this.stImgPolicy, 13);
        }
        if (this.stJSInfo != null) {
            out.O000000o(this.stJSInfo, 14);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        // The boolean argument follows writeTo. Tags written only when non-null (3, 5, 13, 14) are
        // read with false, and all others with true. Keep both methods in step when adding a
        // field.
        this.stUB = ((UserBase) in.O000000o(cache_stUB, 0, true));
        this.eMethod = in.O000000o(this.eMethod, 1, true);
        // String reads take only the tag and the boolean, with no prototype object.
        this.sUrl = in.O000000o(2, true);
        this.sReferer = in.O000000o(3, false);
        this.sExtraHeader = in.O000000o(4, true);
        this.vPostData = ((byte[]) in.O000000o(cache_vPostData, 5, false));
        this.sPageOrigEncode = in.O000000o(6, true);
        this.iPageSizeKB = in.O000000o(this.iPageSizeKB, 7, true);
        // ArrayList<Short> is erased at runtime, so this cast does not check the element type.
        this.vLocalPicHash = ((ArrayList) in.O000000o((Object) cache_vLocalPicHash, 8, true));
        this.eQualityType = in.O000000o(this.eQualityType, 9, true);
        this.iWidth = in.O000000o(this.iWidth, 10, true);
        this.iHeight = in.O000000o(this.iHeight, 11, true);
        this.sTSpeed = ((STSpeedStatis) in.O000000o(cache_sTSpeed, 12, true));
        this.stImgPolicy = ((STImagePolicy) in.O000000o(cache_stImgPolicy, 13, false));
        this.stJSInfo = ((STJSInfo) in.O000000o(cache_stJSInfo, 14, false));
    }
}
