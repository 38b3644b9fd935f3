/*
 * Request to unfollow, holding a caller SUinSession, a target touin, a srcId with its srcIdType
 * and an optional string map reportParams, all encoded with JCE. The tags used are 0, 3, 4, 5 and
 * 6; tags 1 and 2 are neither written nor read here. readFrom decodes the nested session and the
 * map by handing JceInputStream the static templates built in the static block, so those templates
 * must exist before the first read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SUnFollowReq extends JceStruct
{
    static SUinSession cache_session;
    static Map<String, String> cache_reportParams;
    private static final long serialVersionUID = 0;
    public SUinSession session = null;
    public long touin = 0;
    public String srcId = "";
    public int srcIdType = 0;
    public Map<String, String> reportParams = null;

    static
    {
        // The map template holds one String-to-String entry so the JCE reader can tell the key and
        // value types of the map at tag 6.
        cache_session = new SUinSession();
        cache_reportParams = new HashMap();
        cache_reportParams.put("", "");
    }

    public SUnFollowReq() {
    }

    public SUnFollowReq(SUinSession session) {
        this.session = session;
    }

    public SUnFollowReq(SUinSession session, long touin) {
        this.session = session;
        this.touin = touin;
    }

    public SUnFollowReq(SUinSession session, long touin, String srcId) {
        this.session = session;
        this.touin = touin;
        this.srcId = srcId;
    }

    public SUnFollowReq(SUinSession session, long touin, String srcId, int srcIdType) {
        this.session = session;
        this.touin = touin;
        this.srcId = srcId;
        this.srcIdType = srcIdType;
    }

    public SUnFollowReq(SUinSession session, long touin, String srcId, int srcIdType, Map<String, String> reportParams) {
        this.session = session;
        this.touin = touin;
        this.srcId = srcId;
        this.srcIdType = srcIdType;
        this.reportParams = reportParams;
    }

    /**
     * session and reportParams are written only when non-null; touin and srcIdType always go out.
     */
    public void writeTo(JceOutputStream out) {
        if (this.session != null) {
            out.write(this.session, 0);
        }

        out.write(this.touin, 3);
        if (this.srcId != null) {
            out.write(this.srcId, 4);
        }

        out.write(this.srcIdType, 5);
        if (this.reportParams != null) {
            out.write(this.reportParams, 6);
        }

    }

    public void readFrom(JceInputStream in) {
        this.session = (SUinSession) in.read(cache_session, 0, false);
        this.touin = in.read(this.touin, 3, false);
        this.srcId = in.readString(4, false);
        this.srcIdType = in.read(this.srcIdType, 5, false);
        // The Map cast matches the template's type, and a missing tag 6 is allowed.
        this.reportParams = (Map) in.read((Object) cache_reportParams, 6, false);
    }
}
