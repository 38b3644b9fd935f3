package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Image request. Numbers 0 to 7 pair each writeTo call with its readFrom call, so renumbering or
 * reordering one side alone breaks decoding.
 */
public final class ImageReq extends O0000Oo0 {
    /**
     * Static samples that give readFrom each field's type. They are a default UserBase, a
     * one-String list (element types are erased at runtime) and a default STSpeedStatis. All
     * instances share them.
     */
    static UserBase cache_stUB = new UserBase();
    static int cache_eQualityType = 0;
    static ArrayList<String> cache_vPicURLList = new ArrayList<>();
    static STSpeedStatis cache_sTSpeed;
    private static final long serialVersionUID = 0;
    public UserBase stUB = null;
    public int eQualityType = 0;
    public int iWidth = 0;
    public int iHeight = 0;
    public ArrayList<String> vPicURLList = null;
    public String sReferer = "";
    public String sExtraHeader = "";
    public STSpeedStatis sTSpeed = null;

    static {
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
    public void writeTo(O0000OOo out) {
        // Only sReferer has a null check. Every other field is written whatever it holds.
        out.O000000o(this.stUB, 0);
        out.O000000o(this.eQualityType, 1);
        out.O000000o(this.iWidth, 2);
        out.O000000o(this.iHeight, 3);
        out.O000000o(this.vPicURLList, 4);
        // sReferer is the one optional field here. It is left out when null and read with the flag
        // false.
        if (this.sReferer != null) {
            out.O000000o(this.sReferer, 5);
        }
        out.O000000o(this.sExtraHeader, 6);
        out.O000000o(this.sTSpeed, 7);
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.stUB = (UserBase) in.O000000o(cache_stUB, 0, true);
        this.eQualityType = in.O000000o(this.eQualityType, 1, true);
        this.iWidth = in.O000000o(this.iWidth, 2, true);
        this.iHeight = in.O000000o(this.iHeight, 3, true);
        this.vPicURLList = (ArrayList) in.O000000o((Object) cache_vPicURLList, 4, true);
        // Field 5 is the only one read with false, matching the null check in writeTo.
        this.sReferer = in.O000000o(5, false);
        // Fields 6 and 7 go back to the flag true, like 0 to 4.
        this.sExtraHeader = in.O000000o(6, true);
        this.sTSpeed = (STSpeedStatis) in.O000000o(cache_sTSpeed, 7, true);
    }
}
