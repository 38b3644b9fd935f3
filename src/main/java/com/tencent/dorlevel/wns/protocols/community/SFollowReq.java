/*
 * Builds a follow request: the caller's SUinSession, a target touin, a source id with its type,
 * and an optional string-to-string map of report parameters. writeTo and readFrom use JCE tags 0
 * and 3 through 6; tags 1 and 2 are neither written nor read here. A null session, srcId or
 * reportParams is left out of the stream.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SFollowReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    static SUinSession cache_session;
    /**
     * Both static templates are shared by all instances and only describe the types for tags 0 and
     * 6; the single empty-string entry marks the map's keys and values as String.
     */
    static Map<String, String> cache_reportParams;
    public SUinSession session = null;
    public long touin = 0;
    public String srcId = "";
    public int srcIdType = 0;
    public Map<String, String> reportParams = null;

    static {
        cache_session = new SUinSession();
        cache_reportParams = new HashMap<>();
        cache_reportParams.put("", "");
    }

    public SFollowReq() {
    }

    public SFollowReq(SUinSession session) {
        this.session = session;
    }

    public SFollowReq(SUinSession session, long touin) {
        this.session = session;
        this.touin = touin;
    }

    public SFollowReq(SUinSession session, long touin, String srcId) {
        this.session = session;
        this.touin = touin;
        this.srcId = srcId;
    }

    public SFollowReq(SUinSession session, long touin, String srcId, int srcIdType) {
        this.session = session;
        this.touin = touin;
        this.srcId = srcId;
        this.srcIdType = srcIdType;
    }

    public SFollowReq(SUinSession session, long touin, String srcId, int srcIdType, Map<String, String> reportParams) {
        this.session = session;
        this.touin = touin;
        this.srcId = srcId;
        this.srcIdType = srcIdType;
        this.reportParams = reportParams;
    }

    @Override
    public void writeTo(JceOutputStream plugin) {
        if (this.session != null) {
            plugin.write(this.session, 0);
        }
        // touin and srcIdType are primitives and so are always written, even when 0.
        plugin.write(this.touin, 3);
        if (this.srcId != null) {
            plugin.write(this.srcId, 4);
        }
        plugin.write(this.srcIdType, 5);
        if (this.reportParams != null) {
            plugin.write(this.reportParams, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.session = (SUinSession) baseData.read(cache_session, 0, false);
        this.touin = baseData.read(this.touin, 3, false);
        this.srcId = baseData.readString(4, false);
        this.srcIdType = baseData.read(this.srcIdType, 5, false);
        // Whatever the stream decodes for tag 6 is assigned to reportParams, replacing any map the
        // object held before.
        this.reportParams = (Map) baseData.read((Object) cache_reportParams, 6, false);
    }
}
