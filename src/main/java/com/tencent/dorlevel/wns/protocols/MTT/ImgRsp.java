package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Image reply. When sName or sData is null it is left out, while the two ints are always written.
 * All four fields are read with the flag false.
 */
public final class ImgRsp extends O0000Oo0 {
    static byte[] cache_sData;
    private static final long serialVersionUID = 0;
    public String sName = "";
    public byte[] sData = null;
    public int iImgTime = 0;
    public int iLinkType = 0;

    static {
        // A one-byte sample array giving readFrom the type of field 1.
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

    @Override
    public void writeTo(O0000OOo out) {
        if (this.sName != null) {
            out.O000000o(this.sName, 0);
        }
        if (this.sData != null) {
            out.O000000o(this.sData, 1);
        }
        out.O000000o(this.iImgTime, 2);
        out.O000000o(this.iLinkType, 3);
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.sName = in.O000000o(0, false);
        this.sData = (byte[]) in.O000000o(cache_sData, 1, false);
        this.iImgTime = in.O000000o(this.iImgTime, 2, false);
        this.iLinkType = in.O000000o(this.iLinkType, 3, false);
    }
}
