/*
 * Builds a request keyed by sGuid and ucmdtaskid, carrying a numeric uin, several descriptive
 * strings, a feature name with a raw byte payload in vFeature, sMd5Feature and a timestamp, for
 * JCE encoding. writeTo and readFrom use tags 0, 1 and 3 to 10 in ascending order, and neither
 * touches tag 2. Only sGuid and ucmdtaskid are required when reading. Optional strings and the
 * byte array are left out of the output when null, while the numeric fields are always written.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PullCmdAppMsgReq extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Tag 0 and required on decode; the only other required field is ucmdtaskid at tag 1.
     */
    public String sGuid = "";

    public long ucmdtaskid = 0;

    /**
     * Encoded under tag 3. It is always written but read as optional, so it keeps its current
     * value when the tag is absent.
     */
    public long uin = 0;

    public String sQua = "";

    public String sClientIp = "";

    public String sFeaturename = "";

    /**
     * Unlike the string fields, this defaults to null, so tag 7 is left out of the output unless a
     * caller sets it. After decoding a buffer without tag 7, it is null again.
     */
    public byte[] vFeature = null;

    public long iTimestamp = 0;

    public String sMd5Feature = "";

    public String sQua2 = "";

    /**
     * Each overload assigns one more field than the last, following declaration order. For
     * example, PullCmdAppMsgReq("g", 5L) sets sGuid and ucmdtaskid, leaves uin and iTimestamp at
     * 0, leaves the strings empty and leaves vFeature null.
     */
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
     * The string defaults are empty rather than null, so a default-built request still writes tags
     * 4, 5, 6, 9 and 10; only tag 7 is absent until vFeature is set.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.sGuid, 0);
        os.write(this.ucmdtaskid, 1);
        os.write(this.uin, 3);
        if (null != this.sQua) {
            os.write(this.sQua, 4);
        }
        if (null != this.sClientIp) {
            os.write(this.sClientIp, 5);
        }
        if (null != this.sFeaturename) {
            os.write(this.sFeaturename, 6);
        }
        if (null != this.vFeature) {
            os.write(this.vFeature, 7);
        }
        os.write(this.iTimestamp, 8);
        if (null != this.sMd5Feature) {
            os.write(this.sMd5Feature, 9);
        }
        if (null != this.sQua2) {
            os.write(this.sQua2, 10);
        }
    }

    /**
     * Reads tags in the same ascending order as writeTo. Optional strings whose tags are absent
     * come back as null, and absent numeric tags keep the value the field held before the call.
     */
    @Override
    public void readFrom(JceInputStream is) {
        this.sGuid = is.readString(0, true);
        this.ucmdtaskid = is.read(this.ucmdtaskid, 1, true);
        this.uin = is.read(this.uin, 3, false);
        this.sQua = is.readString(4, false);
        this.sClientIp = is.readString(5, false);
        this.sFeaturename = is.readString(6, false);
        // The cast to byte[] relies on cacheVFeature, a one-byte sample array that tells the
        // decoder to produce a byte array for tag 7.
        this.vFeature = (byte[]) is.read(cacheVFeature, 7, false);
        this.iTimestamp = is.read(this.iTimestamp, 8, false);
        this.sMd5Feature = is.readString(9, false);
        this.sQua2 = is.readString(10, false);
    }

    /**
     * Shared static sample passed to the decoder for tag 7, set up once in the static block below.
     */
    static byte[] cacheVFeature;

    static {
        cacheVFeature = (byte[]) new byte[1];
        ((byte[]) cacheVFeature)[0] = 0;
    }
}
