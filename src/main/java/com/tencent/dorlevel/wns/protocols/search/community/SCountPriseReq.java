/*
 * Request carrying a session, a target id, an operation code, a source id and its type, free-form
 * string report parameters and an account number, encoded under JCE tags 0 to 6. The static cache
 * objects are shared by all instances and serve only as templates that tell the reader which type
 * to decode for the struct and map fields.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SUinSession;

import java.util.HashMap;
import java.util.Map;

public final class SCountPriseReq extends JceStruct {
    static SUinSession cache_session = new SUinSession();
    static Map<String, String> cache_reportParams = new HashMap();

    static {
        // The single empty-string entry lets JceInputStream see that both keys and values of the
        // map are strings; an empty template would give it no element types to decode with.
        cache_reportParams.put("", "");
    }

    public SUinSession session = null;

    public String targetid = "";

    public int opid = 0;

    public String srcId = "";

    public int srcIdType = 0;

    public Map<String, String> reportParams = null;

    public long touin = 0L;

    public SCountPriseReq() {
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

    /**
     * session, targetid, srcId and reportParams are left out when null, while opid, srcIdType and
     * touin are always written.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.session) {
            _os.write(this.session, 0);
        }
        if (null != this.targetid) {
            _os.write(this.targetid, 1);
        }
        _os.write(this.opid, 2);
        if (null != this.srcId) {
            _os.write(this.srcId, 3);
        }
        _os.write(this.srcIdType, 4);
        if (null != this.reportParams) {
            _os.write(this.reportParams, 5);
        }
        _os.write(this.touin, 6);
    }

    /**
     * All tags are optional; the int and long fields pass their current value as the fallback for
     * an absent tag.
     */
    public void readFrom(JceInputStream _is) {
        this.session = (SUinSession) _is.read(cache_session, 0, false);
        this.targetid = _is.readString(1, false);
        this.opid = _is.read(this.opid, 2, false);
        this.srcId = _is.readString(3, false);
        this.srcIdType = _is.read(this.srcIdType, 4, false);
        this.reportParams = (Map) _is.read(cache_reportParams, 5, false);
        this.touin = _is.read(this.touin, 6, false);
    }
}
