/*
 * Session record nested inside many of the request structures here: uin, skey, clientip, platId,
 * clientver, keytype, from and deviceid, each bound to one JCE tag from 0 to 7. Each constructor
 * sets one more leading field than the previous one and leaves the rest at their defaults. Structs
 * that contain a session keep a static empty SUinSession and pass it to JceInputStream as the
 * template when reading it. Any change to a tag number here must be made in both writeTo and
 * readFrom, or encoded sessions stop matching their decoded fields.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUinSession extends JceStruct
{
    private static final long serialVersionUID = 0;
    /**
     * Fields are public and set directly by callers; every string starts non-null, so a fresh
     * instance writes all eight tags.
     */
    public long uin = 0;
    public String skey = "";
    public String clientip = "";
    public int platId = 0;
    public String clientver = "";
    public int keytype = 0;
    public int from = 0;
    public String deviceid = "";

    public SUinSession() {
    }

    public SUinSession(long uin) {
        this.uin = uin;
    }

    public SUinSession(long uin, String skey) {
        this.uin = uin;
        this.skey = skey;
    }

    public SUinSession(long uin, String skey, String clientip) {
        this.uin = uin;
        this.skey = skey;
        this.clientip = clientip;
    }

    public SUinSession(long uin, String skey, String clientip, int platId) {
        this.uin = uin;
        this.skey = skey;
        this.clientip = clientip;
        this.platId = platId;
    }

    public SUinSession(long uin, String skey, String clientip, int platId, String clientver) {
        this.uin = uin;
        this.skey = skey;
        this.clientip = clientip;
        this.platId = platId;
        this.clientver = clientver;
    }

    public SUinSession(long uin, String skey, String clientip, int platId, String clientver, int keytype) {
        this.uin = uin;
        this.skey = skey;
        this.clientip = clientip;
        this.platId = platId;
        this.clientver = clientver;
        this.keytype = keytype;
    }

    public SUinSession(long uin, String skey, String clientip, int platId, String clientver, int keytype, int from) {
        this.uin = uin;
        this.skey = skey;
        this.clientip = clientip;
        this.platId = platId;
        this.clientver = clientver;
        this.keytype = keytype;
        this.from = from;
    }

    public SUinSession(long uin, String skey, String clientip, int platId, String clientver, int keytype, int from, String deviceid) {
        this.uin = uin;
        this.skey = skey;
        this.clientip = clientip;
        this.platId = platId;
        this.clientver = clientver;
        this.keytype = keytype;
        this.from = from;
        this.deviceid = deviceid;
    }

    /**
     * Numeric fields (tags 0, 3, 5 and 6) are always written; string fields (tags 1, 2, 4 and 7)
     * are skipped when null.
     */
    public void writeTo(JceOutputStream out) {
        out.write(this.uin, 0);
        if (this.skey != null) {
            out.write(this.skey, 1);
        }

        if (this.clientip != null) {
            out.write(this.clientip, 2);
        }

        out.write(this.platId, 3);
        if (this.clientver != null) {
            out.write(this.clientver, 4);
        }

        out.write(this.keytype, 5);
        out.write(this.from, 6);
        if (this.deviceid != null) {
            out.write(this.deviceid, 7);
        }

    }

    /**
     * Tags are read in ascending order 0 to 7, the same order writeTo uses. All reads are
     * optional, so a session encoded with only uin and skey still decodes, and each numeric field
     * it lacks keeps its current value.
     */
    public void readFrom(JceInputStream in) {
        this.uin = in.read(this.uin, 0, false);
        this.skey = in.readString(1, false);
        this.clientip = in.readString(2, false);
        this.platId = in.read(this.platId, 3, false);
        this.clientver = in.readString(4, false);
        this.keytype = in.read(this.keytype, 5, false);
        this.from = in.read(this.from, 6, false);
        this.deviceid = in.readString(7, false);
    }
}
