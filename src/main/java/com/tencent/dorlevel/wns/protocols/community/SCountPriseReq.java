/*
 * Request record holding a session struct, two strings, two ints, a string-to-string map and a
 * long under JCE tags 0 to 6. writeTo emits them in tag order and skips null references, and
 * readFrom decodes the same tags with every read optional. The two static templates let the stream
 * know, while decoding, the session's struct type and the map's key and value types.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SCountPriseReq extends JceStruct {
    /**
     * Sample map for decoding tag 5. The static block puts one empty-string pair into it, so the
     * reader has a sample key and value from which to take the String types.
     */
    static Map<String, String> cache_reportParams;
    static SUinSession cache_session;
    private static final long serialVersionUID = 0;
    public SUinSession session = null;
    public String targetid = "";
    public int opid = 0;
    public String srcId = "";
    public int srcIdType = 0;
    /**
     * Starts null, so tag 5 is absent unless a map is supplied. An empty map is non-null and is
     * still written.
     */
    public Map<String, String> reportParams = null;
    public long touin = 0;

    public SCountPriseReq() {
    }

    public SCountPriseReq(SUinSession session) {
        this.session = session;
    }

    public SCountPriseReq(SUinSession session, String targetid) {
        this.session = session;
        this.targetid = targetid;
    }

    public SCountPriseReq(SUinSession session, String targetid, int opid) {
        this.session = session;
        this.targetid = targetid;
        this.opid = opid;
    }

    public SCountPriseReq(SUinSession session, String targetid, int opid, String srcId) {
        this.session = session;
        this.targetid = targetid;
        this.opid = opid;
        this.srcId = srcId;
    }

    public SCountPriseReq(SUinSession session, String targetid, int opid, String srcId, int srcIdType) {
        this.session = session;
        this.targetid = targetid;
        this.opid = opid;
        this.srcId = srcId;
        this.srcIdType = srcIdType;
    }

    /**
     * The map is stored by reference, not copied, so entries the caller adds after construction
     * are included in the next writeTo.
     */
    public SCountPriseReq(SUinSession session, String targetid, int opid, String srcId, int srcIdType, Map<String, String> reportParams) {
        this.session = session;
        this.targetid = targetid;
        this.opid = opid;
        this.srcId = srcId;
        this.srcIdType = srcIdType;
        this.reportParams = reportParams;
    }

    public SCountPriseReq(SUinSession session, String targetid, int opid, String srcId, int srcIdType, Map<String, String> reportParams, long touin) {
        this.session = session;
        this.targetid = targetid;
        this.opid = opid;
        this.srcId = srcId;
        this.srcIdType = srcIdType;
        this.reportParams = reportParams;
        this.touin = touin;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream out) {
        if (this.session != null) {
            out.write(this.session, 0);
        }
        if (this.targetid != null) {
            out.write(this.targetid, 1);
        }
        // opid, srcIdType and touin are primitives and are always written, as 0 when never set.
        out.write(this.opid, 2);
        if (this.srcId != null) {
            out.write(this.srcId, 3);
        }
        out.write(this.srcIdType, 4);
        if (this.reportParams != null) {
            out.write(this.reportParams, 5);
        }
        out.write(this.touin, 6);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        this.session = (SUinSession) in.read(cache_session, 0, false);
        this.targetid = in.readString(1, false);
        this.opid = in.read(this.opid, 2, false);
        this.srcId = in.readString(3, false);
        this.srcIdType = in.read(this.srcIdType, 4, false);
        // The raw (Map) cast is unchecked at compile time; the String key and value types come
        // only from the sample in cache_reportParams.
        this.reportParams = (Map) in.read((Object) cache_reportParams, 5, false);
        this.touin = in.read(this.touin, 6, false);
    }

    static {
        cache_session = new SUinSession();
        cache_reportParams = new HashMap<>();
        // Both templates are set up at class load, before any readFrom. An empty sample map would
        // give the reader no key or value from which to take the types.
        cache_reportParams.put("", "");
    }
}
