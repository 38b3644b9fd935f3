/*
 * Encodes a paged fans list request: a session struct and four long values under JCE tags 0 to 4.
 * writeTo and readFrom must keep the same tag for each field. readFrom decodes the session through
 * a shared static template instance.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetFansListReq extends JceStruct {

    /**
     * Read-side type template for tag 0, built when the class loads and shared by all instances.
     */
    static SUinSession cache_session = new SUinSession();
    private static final long serialVersionUID = 0;
    public SUinSession session;
    public long index;
    public long num;
    public long uin;
    public long lastUin;

    /**
     * Defaults are a null session and zeros; a default-built object decoded from a stream missing
     * a numeric tag keeps that zero.
     */
    public SGetFansListReq() {
        this.session = null;
        this.index = 0;
        this.num = 0;
        this.uin = 0;
        this.lastUin = 0;
    }

    /**
     * Each longer constructor resets every field and then assigns one more parameter. For example,
     * the two-argument form sets session and index and leaves num, uin and lastUin at 0.
     */
    public SGetFansListReq(SUinSession session) {
        this.session = null;
        this.index = 0;
        this.num = 0;
        this.uin = 0;
        this.lastUin = 0;
        this.session = session;
    }

    public SGetFansListReq(SUinSession session, long index) {
        this.session = null;
        this.index = 0;
        this.num = 0;
        this.uin = 0;
        this.lastUin = 0;
        this.session = session;
        this.index = index;
    }

    public SGetFansListReq(SUinSession session, long index, long num) {
        this.session = null;
        this.index = 0;
        this.num = 0;
        this.uin = 0;
        this.lastUin = 0;
        this.session = session;
        this.index = index;
        this.num = num;
    }

    public SGetFansListReq(SUinSession session, long index, long num, long uin) {
        this.session = null;
        this.index = 0;
        this.num = 0;
        this.uin = 0;
        this.lastUin = 0;
        this.session = session;
        this.index = index;
        this.num = num;
        this.uin = uin;
    }

    public SGetFansListReq(SUinSession session, long index, long num, long uin, long lastUin) {
        this.session = null;
        this.index = 0;
        this.num = 0;
        this.uin = 0;
        this.lastUin = 0;
        this.session = session;
        this.index = index;
        this.num = num;
        this.uin = uin;
        this.lastUin = lastUin;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // A null session is skipped, so tag 0 may be absent; the four longs are written
        // unconditionally.
        if (this.session != null) {
            out.write(this.session, 0);
        }

        out.write(this.index, 1);
        out.write(this.num, 2);
        out.write(this.uin, 3);
        out.write(this.lastUin, 4);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Reads mirror writeTo tag for tag, with the false flag making every tag optional, and
        // each numeric read falls back to the field's current value.
        this.session = (SUinSession) in.read(cache_session, 0, false);
        this.index = in.read(this.index, 1, false);
        this.num = in.read(this.num, 2, false);
        this.uin = in.read(this.uin, 3, false);
        this.lastUin = in.read(this.lastUin, 4, false);
    }
}
