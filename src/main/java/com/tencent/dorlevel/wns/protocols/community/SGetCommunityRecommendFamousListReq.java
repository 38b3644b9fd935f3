/*
 * Request for recommended users. It carries an optional session, an optional list of long ids, a
 * boolean flag and an int, encoded at JCE tags 0 to 3. writeTo skips a null session or list but
 * always writes the flag and the int. readFrom reads the tags back in order, taking the session
 * type and the Long element type from the static prototypes.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCommunityRecommendFamousListReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    // Prototypes that tell the decoder which types to read.
    static SUinSession cache_session = new SUinSession();
    static java.util.ArrayList<Long> cache_idList = new java.util.ArrayList<>();
    public SUinSession session;
    public java.util.ArrayList<Long> idList;
    /**
     * Every constructor that does not take this argument sets it to true.
     */
    public boolean use_top_daren;
    public int req_from;

    static {
        // This boxed value marks the list elements as Long for the decoder.
        Long defaultId = 0L;
        cache_idList.add(defaultId);
    }

    /**
     * A default request writes only tags 2 and 3, carrying true and 0.
     */
    public SGetCommunityRecommendFamousListReq() {
        this.session = null;
        this.idList = null;
        this.use_top_daren = true;
        this.req_from = 0;
    }

    public SGetCommunityRecommendFamousListReq(SUinSession session) {
        this.session = null;
        this.idList = null;
        this.use_top_daren = true;
        this.req_from = 0;
        this.session = session;
    }

    public SGetCommunityRecommendFamousListReq(SUinSession session, java.util.ArrayList<Long> idList) {
        this.session = null;
        this.idList = null;
        this.use_top_daren = true;
        this.req_from = 0;
        this.session = session;
        this.idList = idList;
    }

    public SGetCommunityRecommendFamousListReq(SUinSession session, java.util.ArrayList<Long> idList, boolean use_top_daren) {
        this.session = null;
        this.idList = null;
        this.use_top_daren = true;
        this.req_from = 0;
        this.session = session;
        this.idList = idList;
        this.use_top_daren = use_top_daren;
    }

    public SGetCommunityRecommendFamousListReq(SUinSession session, java.util.ArrayList<Long> idList, boolean use_top_daren, int req_from) {
        this.session = null;
        this.idList = null;
        this.use_top_daren = true;
        this.req_from = 0;
        this.session = session;
        this.idList = idList;
        this.use_top_daren = use_top_daren;
        this.req_from = req_from;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.session != null) {
            out.write((JceStruct) this.session, 0);
        }
        if (this.idList != null) {
            out.write((java.util.Collection) this.idList, 1);
        }
        out.write(this.use_top_daren, 2);
        out.write(this.req_from, 3);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.session = (SUinSession) in.read((JceStruct) cache_session, 0, false);
        this.idList = (java.util.ArrayList) in.read((Object) cache_idList, 1, false);
        // The current value is passed as the fallback, so a default-built request that reads a
        // stream without tag 2 keeps use_top_daren true.
        this.use_top_daren = in.read(this.use_top_daren, 2, false);
        // req_from likewise stays 0 on a default-built request when tag 3 is absent.
        this.req_from = in.read(this.req_from, 3, false);
    }
}
