/*
 * Carries a profile lookup request as a tagged JCE struct, with a session, a list of numeric ids,
 * a long and two strings on tags 0 to 4. Callers fill the public fields directly or through the
 * constructors. writeTo encodes them and readFrom decodes a received copy, and the two methods
 * must give each field the same tag or peers will misread one another.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetUserProfileReq extends JceStruct {
    /**
     * Shared by all instances and only handed to the stream as a type template when tag 0 is
     * decoded.
     */
    static SUinSession cache_session = new SUinSession();
    static ArrayList<Long> cache_vec_uids = new ArrayList<>();
    private static final long serialVersionUID = 0;
    public String access_token = "";
    public long bupdate_local = 0;
    public String openid = "";
    public SUinSession session = null;
    public ArrayList<Long> vec_uids = null;

    static {
        // The single 0L element gives the decoder the element type it should build for the list on
        // tag 1.
        cache_vec_uids.add(0L);
    }

    public SGetUserProfileReq() {
    }

    public SGetUserProfileReq(SUinSession session) {
        this.session = session;
    }

    /**
     * Each constructor sets a prefix of the fields in tag order and the rest keep their
     * initializers; for example, this two-argument form leaves bupdate_local 0 and both strings
     * empty.
     */
    public SGetUserProfileReq(SUinSession session, ArrayList<Long> vec_uids) {
        this.session = session;
        this.vec_uids = vec_uids;
    }

    public SGetUserProfileReq(SUinSession session, ArrayList<Long> vec_uids, long bupdate_local) {
        this.session = session;
        this.vec_uids = vec_uids;
        this.bupdate_local = bupdate_local;
    }

    public SGetUserProfileReq(SUinSession session, ArrayList<Long> vec_uids, long bupdate_local, String openid) {
        this.session = session;
        this.vec_uids = vec_uids;
        this.bupdate_local = bupdate_local;
        this.openid = openid;
    }

    public SGetUserProfileReq(SUinSession session, ArrayList<Long> vec_uids, long bupdate_local, String openid, String access_token) {
        this.session = session;
        this.vec_uids = vec_uids;
        this.bupdate_local = bupdate_local;
        this.openid = openid;
        this.access_token = access_token;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.session = (SUinSession) jceInputStream.read(cache_session, 0, false);
        this.vec_uids = (ArrayList) jceInputStream.read((Object) cache_vec_uids, 1, false);
        // The current value is passed as the fallback, so when tag 2 is absent bupdate_local stays
        // as it was, which is 0 on a fresh instance.
        this.bupdate_local = jceInputStream.read(this.bupdate_local, 2, false);
        this.openid = jceInputStream.readString(3, false);
        this.access_token = jceInputStream.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null references are left out of the stream, which the reader tolerates because every tag
        // is read as optional. The long on tag 2 has no null state and is always written.
        if (this.session != null) {
            jceOutputStream.write(this.session, 0);
        }
        if (this.vec_uids != null) {
            jceOutputStream.write(this.vec_uids, 1);
        }
        jceOutputStream.write(this.bupdate_local, 2);
        if (this.openid != null) {
            jceOutputStream.write(this.openid, 3);
        }
        if (this.access_token != null) {
            jceOutputStream.write(this.access_token, 4);
        }
    }
}
