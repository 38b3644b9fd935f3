/*
 * Request record carrying a session, target id, opid, source id and type, a string map of report
 * parameters and a long touin, encoded under JCE tags 0 to 6. writeTo skips the four reference
 * fields when null and always writes the three numeric ones; readFrom reads the same tags, using
 * static templates for the session struct and the map. Each longer constructor repeats the
 * previous one and adds the next field in tag order, so unset trailing fields keep their defaults.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SCollectMsgReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    static SUinSession cache_session = new SUinSession();
    /**
     * Template for tag 5; the static block gives it one "" to "" entry so the reader knows that
     * keys and values are strings.
     */
    static Map<String, String> cache_reportParams = new HashMap();
    public int opid = 0;
    /**
     * Null until set; when null it is not written, so the receiver sees no tag 5.
     */
    public Map<String, String> reportParams = null;
    public SUinSession session = null;
    public String srcId = "";
    public int srcIdType = 0;
    public String targetid = "";
    public long touin = 0;

    public SCollectMsgReq() {
    }

    public SCollectMsgReq(SUinSession session) {
        this.session = session;
    }

    public SCollectMsgReq(SUinSession session, String targetid) {
        this.session = session;
        this.targetid = targetid;
    }

    public SCollectMsgReq(SUinSession session, String targetid, int opid) {
        this.session = session;
        this.targetid = targetid;
        this.opid = opid;
    }

    public SCollectMsgReq(SUinSession session, String targetid, int opid, String srcId) {
        this.session = session;
        this.targetid = targetid;
        this.opid = opid;
        this.srcId = srcId;
    }

    public SCollectMsgReq(SUinSession session, String targetid, int opid, String srcId, int srcIdType) {
        this.session = session;
        this.targetid = targetid;
        this.opid = opid;
        this.srcId = srcId;
        this.srcIdType = srcIdType;
    }

    public SCollectMsgReq(SUinSession session, String targetid, int opid, String srcId, int srcIdType, Map<String, String> reportParams) {
        this.session = session;
        this.targetid = targetid;
        this.opid = opid;
        this.srcId = srcId;
        this.srcIdType = srcIdType;
        this.reportParams = reportParams;
    }

    /**
     * Only this constructor sets touin. For example, passing touin 123 writes 123 under tag 6,
     * while the shorter constructors leave touin at 0, which is still written.
     */
    public SCollectMsgReq(SUinSession session, String targetid, int opid, String srcId, int srcIdType, Map<String, String> reportParams, long touin) {
        this.session = session;
        this.targetid = targetid;
        this.opid = opid;
        this.srcId = srcId;
        this.srcIdType = srcIdType;
        this.reportParams = reportParams;
        this.touin = touin;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        SUinSession sUinSession = this.session;
        if (sUinSession != null) {
            _os.write(sUinSession, 0);
        }
        String str = this.targetid;
        if (str != null) {
            _os.write(str, 1);
        }
        _os.write(this.opid, 2);
        String str2 = this.srcId;
        if (str2 != null) {
            _os.write(str2, 3);
        }
        _os.write(this.srcIdType, 4);
        Map<String, String> map = this.reportParams;
        if (map != null) {
            // The whole map goes out under the single tag 5.
            _os.write(map, 5);
        }
        _os.write(this.touin, 6);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.session = (SUinSession) _is.read(cache_session, 0, false);
        this.targetid = _is.readString(1, false);
        this.opid = _is.read(this.opid, 2, false);
        this.srcId = _is.readString(3, false);
        this.srcIdType = _is.read(this.srcIdType, 4, false);
        // The unchecked cast takes the map the reader built from tag 5, typed by the template's
        // string entry.
        this.reportParams = (Map) _is.read((Object) cache_reportParams, 5, false);
        this.touin = _is.read(this.touin, 6, false);
    }

    static {
        // Filling the template here, once at class load, means every readFrom call sees a
        // non-empty map template.
        cache_reportParams.put("", "");
    }
}
