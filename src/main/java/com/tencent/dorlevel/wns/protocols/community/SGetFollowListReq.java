/*
 * Encodes a paged follow list request: a session struct and three long values under JCE tags 0 to
 * 3. writeTo and readFrom keep the same field-to-tag pairing. readFrom decodes the session through
 * a shared static template.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetFollowListReq extends JceStruct {

    /**
     * Read-side type template for tag 0, created when the class loads and shared by all instances.
     */
    static SUinSession cache_session = new SUinSession();
    private static final long serialVersionUID = 0;
    public SUinSession session;
    public long index;
    public long num;
    public long uin;

    /**
     * Defaults are a null session and zeros. Each longer constructor resets these and assigns one
     * more leading field, so the two-argument form leaves num and uin at 0.
     */
    public SGetFollowListReq() {
        this.session = null;
        this.index = 0;
        this.num = 0;
        this.uin = 0;
    }

    public SGetFollowListReq(SUinSession session) {
        this.session = null;
        this.index = 0;
        this.num = 0;
        this.uin = 0;
        this.session = session;
    }

    public SGetFollowListReq(SUinSession session, long index) {
        this.session = null;
        this.index = 0;
        this.num = 0;
        this.uin = 0;
        this.session = session;
        this.index = index;
    }

    public SGetFollowListReq(SUinSession session, long index, long num) {
        this.session = null;
        this.index = 0;
        this.num = 0;
        this.uin = 0;
        this.session = session;
        this.index = index;
        this.num = num;
    }

    public SGetFollowListReq(SUinSession session, long index, long num, long uin) {
        this.session = null;
        this.index = 0;
        this.num = 0;
        this.uin = 0;
        this.session = session;
        this.index = index;
        this.num = num;
        this.uin = uin;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // A null session is skipped, so tag 0 may be absent; index, num and uin are written
        // unconditionally.
        if (this.session != null) {
            out.write(this.session, 0);
        }

        out.write(this.index, 1);
        out.write(this.num, 2);
        out.write(this.uin, 3);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Every tag is read as optional, and each numeric read falls back to the field's current
        // value when its tag is missing.
        this.session = (SUinSession) in.read(cache_session, 0, false);
        this.index = in.read(this.index, 1, false);
        this.num = in.read(this.num, 2, false);
        this.uin = in.read(this.uin, 3, false);
    }
}
