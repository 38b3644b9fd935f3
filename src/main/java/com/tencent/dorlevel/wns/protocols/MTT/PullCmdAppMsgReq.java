package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Tags run 0, 1, then 3 to 10, and tag 2 is unused on both sides. New fields must get an unused
 * tag rather than one taken from their position.
 */
public final class PullCmdAppMsgReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String sGuid = "";

    public long ucmdtaskid = 0;

    public long uin = 0;

    public String sQua = "";

    public String sClientIp = "";

    public String sFeaturename = "";

    /**
     * Unlike the strings, this starts null, so a default instance writes no tag 7. The
     * constructors store the array as passed, without a copy.
     */
    public byte[] vFeature = null;

    public long iTimestamp = 0;

    public String sMd5Feature = "";

    public String sQua2 = "";

    public PullCmdAppMsgReq() {
    }

    public PullCmdAppMsgReq(String sGuid) {
        this.sGuid = sGuid;
    }

    public PullCmdAppMsgReq(String sGuid, long ucmdtaskid) {
        this.sGuid = sGuid;
        this.ucmdtaskid = ucmdtaskid;
    }

    public PullCmdAppMsgReq(String sGuid, long ucmdtaskid, long uin) {
        this.sGuid = sGuid;
        this.ucmdtaskid = ucmdtaskid;
        this.uin = uin;
    }

    public PullCmdAppMsgReq(String sGuid, long ucmdtaskid, long uin, String sQua) {
        this.sGuid = sGuid;
        this.ucmdtaskid = ucmdtaskid;
        this.uin = uin;
        this.sQua = sQua;
    }

    public PullCmdAppMsgReq(String sGuid, long ucmdtaskid, long uin, String sQua, String sClientIp) {
        this.sGuid = sGuid;
        this.ucmdtaskid = ucmdtaskid;
        this.uin = uin;
        this.sQua = sQua;
        this.sClientIp = sClientIp;
    }

    public PullCmdAppMsgReq(String sGuid, long ucmdtaskid, long uin, String sQua, String sClientIp, String sFeaturename) {
        this.sGuid = sGuid;
        this.ucmdtaskid = ucmdtaskid;
        this.uin = uin;
        this.sQua = sQua;
        this.sClientIp = sClientIp;
        this.sFeaturename = sFeaturename;
    }

    /**
     * Like the other constructors, this sets a prefix of the fields in declaration order and
     * leaves the rest at their defaults.
     */
    public PullCmdAppMsgReq(String sGuid, long ucmdtaskid, long uin, String sQua, String sClientIp, String sFeaturename, byte[] vFeature) {
        this.sGuid = sGuid;
        this.ucmdtaskid = ucmdtaskid;
        this.uin = uin;
        this.sQua = sQua;
        this.sClientIp = sClientIp;
        this.sFeaturename = sFeaturename;
        this.vFeature = vFeature;
    }

    public PullCmdAppMsgReq(String sGuid, long ucmdtaskid, long uin, String sQua, String sClientIp, String sFeaturename, byte[] vFeature, long iTimestamp) {
        this.sGuid = sGuid;
        this.ucmdtaskid = ucmdtaskid;
        this.uin = uin;
        this.sQua = sQua;
        this.sClientIp = sClientIp;
        this.sFeaturename = sFeaturename;
        this.vFeature = vFeature;
        this.iTimestamp = iTimestamp;
    }

    public PullCmdAppMsgReq(String sGuid, long ucmdtaskid, long uin, String sQua, String sClientIp, String sFeaturename, byte[] vFeature, long iTimestamp, String sMd5Feature) {
        this.sGuid = sGuid;
        this.ucmdtaskid = ucmdtaskid;
        this.uin = uin;
        this.sQua = sQua;
        this.sClientIp = sClientIp;
        this.sFeaturename = sFeaturename;
        this.vFeature = vFeature;
        this.iTimestamp = iTimestamp;
        this.sMd5Feature = sMd5Feature;
    }

    public PullCmdAppMsgReq(String sGuid, long ucmdtaskid, long uin, String sQua, String sClientIp, String sFeaturename, byte[] vFeature, long iTimestamp, String sMd5Feature, String sQua2) {
        this.sGuid = sGuid;
        this.ucmdtaskid = ucmdtaskid;
        this.uin = uin;
        this.sQua = sQua;
        this.sClientIp = sClientIp;
        this.sFeaturename = sFeaturename;
        this.vFeature = vFeature;
        this.iTimestamp = iTimestamp;
        this.sMd5Feature = sMd5Feature;
        this.sQua2 = sQua2;
    }

    /**
     * sGuid, ucmdtaskid, uin and iTimestamp are written on every call. The strings at 4, 5, 6, 9
     * and 10 and the array at 7 are written only when non-null.
     */
    @Override
    public void writeTo(O0000OOo os) {
        os.O000000o(this.sGuid, 0);
        os.O000000o(this.ucmdtaskid, 1);
        os.O000000o(this.uin, 3);
        if (null != this.sQua) {
            os.O000000o(this.sQua, 4);
        }
        if (null != this.sClientIp) {
            os.O000000o(this.sClientIp, 5);
        }
        if (null != this.sFeaturename) {
            os.O000000o(this.sFeaturename, 6);
        }
        if (null != this.vFeature) {
            os.O000000o(this.vFeature, 7);
        }
        os.O000000o(this.iTimestamp, 8);
        if (null != this.sMd5Feature) {
            os.O000000o(this.sMd5Feature, 9);
        }
        if (null != this.sQua2) {
            os.O000000o(this.sQua2, 10);
        }
    }

    /**
     * Only tags 0 and 1 are passed true. uin and iTimestamp are always written but read with
     * false, and their reads also receive the field's current value.
     */
    @Override
    public void readFrom(O0000O0o_2 is) {
        this.sGuid = is.O000000o(0, true);
        this.ucmdtaskid = is.O000000o(this.ucmdtaskid, 1, true);
        this.uin = is.O000000o(this.uin, 3, false);
        this.sQua = is.O000000o(4, false);
        this.sClientIp = is.O000000o(5, false);
        this.sFeaturename = is.O000000o(6, false);
        this.vFeature = (byte[]) is.O000000o(cacheVFeature, 7, false);
        this.iTimestamp = is.O000000o(this.iTimestamp, 8, false);
        this.sMd5Feature = is.O000000o(9, false);
        this.sQua2 = is.O000000o(10, false);
    }

    /**
     * One-element array holding 0, created once and shared by every instance. It is passed to the
     * byte-array read at tag 7, so writing into it affects all later reads.
     */
    static byte[] cacheVFeature;

    static {
        cacheVFeature = (byte[]) new byte[1];
        ((byte[]) cacheVFeature)[0] = 0;
    }
}
