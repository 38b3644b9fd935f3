/*
 * Carries a SUinSession and a list of strings for the subscription-recommend IP tab blacklist,
 * stored with JCE at tags 0 and 1. In this struct both tags are mandatory in readFrom, and writeTo
 * writes both of them on every call.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SSetSubscRecommIpTabBlackListReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * These static templates are passed to the reader as type hints and are shared by all
     * instances. The list gets one empty string at class load so that its element type is known.
     */
    static SUinSession cache_session = new SUinSession();
    static ArrayList<String> cache_blackList = new ArrayList<>();

    static {
        cache_blackList.add("");
    }

    public ArrayList<String> blackList;

    public SUinSession session;

    public SSetSubscRecommIpTabBlackListReq() {
        this.session = null;
        this.blackList = null;
    }

    public SSetSubscRecommIpTabBlackListReq(SUinSession session) {
        this.session = null;
        this.blackList = null;
        this.session = session;
    }

    public SSetSubscRecommIpTabBlackListReq(SUinSession session, ArrayList<String> blackList) {
        this.session = null;
        this.blackList = null;
        this.session = session;
        this.blackList = blackList;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        // The true flag marks both tag 0 and tag 1 as required, so input that lacks either one
        // does not decode.
        this.session = (SUinSession) in.read(cache_session, 0, true);
        this.blackList = (ArrayList) in.read((Object) cache_blackList, 1, true);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream out) {
        out.write(this.session, 0);
        out.write(this.blackList, 1);
    }
}
