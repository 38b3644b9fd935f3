/*
 * Encodes a request with a session, a numeric uin, several int options and two strings, on tags 0
 * to 8. The constructors and the read and write methods all follow tag order, while the field
 * declarations do not. Ints and the long always go on the wire, while the session and the strings
 * are written only when non-null. Every tag is read as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetVipStatusReq extends JceStruct {
    static SUinSession cache_session = new SUinSession();
    private static final long serialVersionUID = 0;
    /**
     * The fields are declared alphabetically, but their tags run session 0, uin 1, t 2, getannual
     * 3, getqqvip 4, getadpass 5, token 6, clikey 7 and getqquvip 8.
     */
    public String clikey = "";
    public int getadpass = 0;
    public int getannual = 0;
    public int getqquvip = 0;
    public int getqqvip = 0;
    public SUinSession session = null;
    public int t = 0;
    public String token = "";
    public long uin = 0;

    public SGetVipStatusReq() {
    }

    /**
     * Each constructor extends the previous one by the next tag, so the nine-argument form ends
     * with getqquvip on tag 8. Fields that are not passed keep 0 or an empty string.
     */
    public SGetVipStatusReq(SUinSession session) {
        this.session = session;
    }

    public SGetVipStatusReq(SUinSession session, long uin) {
        this.session = session;
        this.uin = uin;
    }

    public SGetVipStatusReq(SUinSession session, long uin, int t) {
        this.session = session;
        this.uin = uin;
        this.t = t;
    }

    public SGetVipStatusReq(SUinSession session, long uin, int t, int getannual) {
        this.session = session;
        this.uin = uin;
        this.t = t;
        this.getannual = getannual;
    }

    public SGetVipStatusReq(SUinSession session, long uin, int t, int getannual, int getqqvip) {
        this.session = session;
        this.uin = uin;
        this.t = t;
        this.getannual = getannual;
        this.getqqvip = getqqvip;
    }

    public SGetVipStatusReq(SUinSession session, long uin, int t, int getannual, int getqqvip, int getadpass) {
        this.session = session;
        this.uin = uin;
        this.t = t;
        this.getannual = getannual;
        this.getqqvip = getqqvip;
        this.getadpass = getadpass;
    }

    public SGetVipStatusReq(SUinSession session, long uin, int t, int getannual, int getqqvip, int getadpass, String token) {
        this.session = session;
        this.uin = uin;
        this.t = t;
        this.getannual = getannual;
        this.getqqvip = getqqvip;
        this.getadpass = getadpass;
        this.token = token;
    }

    public SGetVipStatusReq(SUinSession session, long uin, int t, int getannual, int getqqvip, int getadpass, String token, String clikey) {
        this.session = session;
        this.uin = uin;
        this.t = t;
        this.getannual = getannual;
        this.getqqvip = getqqvip;
        this.getadpass = getadpass;
        this.token = token;
        this.clikey = clikey;
    }

    public SGetVipStatusReq(SUinSession session, long uin, int t, int getannual, int getqqvip, int getadpass, String token, String clikey, int getqquvip) {
        this.session = session;
        this.uin = uin;
        this.t = t;
        this.getannual = getannual;
        this.getqqvip = getqqvip;
        this.getadpass = getadpass;
        this.token = token;
        this.clikey = clikey;
        this.getqquvip = getqquvip;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.session = (SUinSession) jceInputStream.read(cache_session, 0, false);
        // Every numeric read passes the current value as its fallback, so tags 1 to 5 and 8 leave
        // their fields unchanged when absent.
        this.uin = jceInputStream.read(this.uin, 1, false);
        this.t = jceInputStream.read(this.t, 2, false);
        this.getannual = jceInputStream.read(this.getannual, 3, false);
        this.getqqvip = jceInputStream.read(this.getqqvip, 4, false);
        this.getadpass = jceInputStream.read(this.getadpass, 5, false);
        // token and clikey are read with readString on tags 6 and 7, which takes no fallback
        // value, unlike the numeric reads around it.
        this.token = jceInputStream.readString(6, false);
        this.clikey = jceInputStream.readString(7, false);
        this.getqquvip = jceInputStream.read(this.getqquvip, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Only session, token and clikey can be left out of the stream. A default instance still
        // sends uin 0 and zeros on tags 2 to 5 and 8.
        if (this.session != null) {
            jceOutputStream.write(this.session, 0);
        }
        jceOutputStream.write(this.uin, 1);
        jceOutputStream.write(this.t, 2);
        jceOutputStream.write(this.getannual, 3);
        jceOutputStream.write(this.getqqvip, 4);
        jceOutputStream.write(this.getadpass, 5);
        if (this.token != null) {
            jceOutputStream.write(this.token, 6);
        }
        if (this.clikey != null) {
            jceOutputStream.write(this.clikey, 7);
        }
        // getqquvip is written last on tag 8, after the two strings, so moving it would change its
        // tag and break peers reading this struct.
        jceOutputStream.write(this.getqquvip, 8);
    }
}
